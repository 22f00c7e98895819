package rs.zensarel.book.shop;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int main_screen_button_animation = 0x7f010000;
        public static final int splashcreen_animation = 0x7f010001;
    }

    public static final class drawable {
        private drawable() {}

        public static final int back = 0x7f020000;
        public static final int bg = 0x7f020001;
        public static final int bg_book_list = 0x7f020002;
        public static final int bg_splash = 0x7f020003;
        public static final int book_autori = 0x7f020004;
        public static final int book_besp_knjige = 0x7f020005;
        public static final int book_izdavaci = 0x7f020006;
        public static final int book_kontakt = 0x7f020007;
        public static final int book_nove_knjige = 0x7f020008;
        public static final int book_novosti = 0x7f020009;
        public static final int book_sve_knjige = 0x7f02000a;
        public static final int book_top_chart = 0x7f02000b;
        public static final int book_zanrovi = 0x7f02000c;
        public static final int btn_buy = 0x7f02000d;
        public static final int btn_buy_select = 0x7f02000e;
        public static final int buy_button_drawable = 0x7f02000f;
        public static final int drawable_action_bar = 0x7f020010;
        public static final int drawable_bg_book_list = 0x7f020011;
        public static final int drawable_search_bar = 0x7f020012;
        public static final int icon = 0x7f020013;
        public static final int search = 0x7f020014;
        public static final int shelf = 0x7f020015;
        public static final int splash_icon = 0x7f020016;
        public static final int splashscreen = 0x7f020017;
    }

    public static final class id {
        private id() {}

        public static final int FrameLayout01 = 0x7f030000;
        public static final int FrameLayout02 = 0x7f030001;
        public static final int FrameLayout1 = 0x7f030002;
        public static final int ImageView01 = 0x7f030003;
        public static final int ImageView02 = 0x7f030004;
        public static final int LinearLayout01 = 0x7f030005;
        public static final int LinearLayout02 = 0x7f030006;
        public static final int LinearLayout03 = 0x7f030007;
        public static final int LinearLayout1 = 0x7f030008;
        public static final int View01 = 0x7f030009;
        public static final int View02 = 0x7f03000a;
        public static final int editTextSearch = 0x7f03000b;
        public static final int frameLayout1 = 0x7f03000c;
        public static final int frameLayout2 = 0x7f03000d;
        public static final int frameLayout3 = 0x7f03000e;
        public static final int frameLayout4 = 0x7f03000f;
        public static final int frameLayout5 = 0x7f030010;
        public static final int imageButtonAllBooks = 0x7f030011;
        public static final int imageButtonAuthor = 0x7f030012;
        public static final int imageButtonBack = 0x7f030013;
        public static final int imageButtonBuy = 0x7f030014;
        public static final int imageButtonContact = 0x7f030015;
        public static final int imageButtonFreeBook = 0x7f030016;
        public static final int imageButtonGenre = 0x7f030017;
        public static final int imageButtonNewBooks = 0x7f030018;
        public static final int imageButtonNews = 0x7f030019;
        public static final int imageButtonPublisher = 0x7f03001a;
        public static final int imageButtonSearch = 0x7f03001b;
        public static final int imageButtonTopChart = 0x7f03001c;
        public static final int imageView = 0x7f03001d;
        public static final int imageView1 = 0x7f03001e;
        public static final int imageViewBaner = 0x7f03001f;
        public static final int linearLayout1 = 0x7f030020;
        public static final int linearLayout2 = 0x7f030021;
        public static final int linearLayout3 = 0x7f030022;
        public static final int linearLayout4 = 0x7f030023;
        public static final int linearLayout5 = 0x7f030024;
        public static final int linearLayoutSearch = 0x7f030025;
        public static final int listView = 0x7f030026;
        public static final int progressBar1 = 0x7f030027;
        public static final int refreshFrame = 0x7f030028;
        public static final int scrollView1 = 0x7f030029;
        public static final int textView = 0x7f03002a;
        public static final int textView1 = 0x7f03002b;
        public static final int textViewAuthor = 0x7f03002c;
        public static final int textViewAuthorName = 0x7f03002d;
        public static final int textViewAuthorNumber = 0x7f03002e;
        public static final int textViewDate = 0x7f03002f;
        public static final int textViewDescription = 0x7f030030;
        public static final int textViewGenreNumber = 0x7f030031;
        public static final int textViewGenreTitle = 0x7f030032;
        public static final int textViewHeader = 0x7f030033;
        public static final int textViewPrice = 0x7f030034;
        public static final int textViewPublisher = 0x7f030035;
        public static final int textViewPublisherNumber = 0x7f030036;
        public static final int textViewPublisherTitle = 0x7f030037;
        public static final int textViewTitle = 0x7f030038;
        public static final int textViewType = 0x7f030039;
        public static final int videoView = 0x7f03003a;
        public static final int view1 = 0x7f03003b;
    }

    public static final class layout {
        private layout() {}

        public static final int list_item_author = 0x7f040000;
        public static final int list_item_book = 0x7f040001;
        public static final int list_item_genre = 0x7f040002;
        public static final int list_item_news = 0x7f040003;
        public static final int list_item_publisher = 0x7f040004;
        public static final int main = 0x7f040005;
        public static final int page_all_books = 0x7f040006;
        public static final int page_author = 0x7f040007;
        public static final int page_author_preview_book = 0x7f040008;
        public static final int page_free_book = 0x7f040009;
        public static final int page_genre = 0x7f04000a;
        public static final int page_genre_preview_book = 0x7f04000b;
        public static final int page_new_book = 0x7f04000c;
        public static final int page_news = 0x7f04000d;
        public static final int page_preview_book = 0x7f04000e;
        public static final int page_publisher = 0x7f04000f;
        public static final int page_publisher_preview_book = 0x7f040010;
        public static final int page_search = 0x7f040011;
        public static final int page_top_char = 0x7f040012;
        public static final int splashscreen = 0x7f040013;
    }

    public static final class raw {
        private raw() {}

        public static final int logo = 0x7f050000;
    }

    public static final class string {
        private string() {}

        public static final int all_books = 0x7f060000;
        public static final int app_name = 0x7f060001;
        public static final int author = 0x7f060002;
        public static final int book = 0x7f060003;
        public static final int contact = 0x7f060004;
        public static final int error = 0x7f060005;
        public static final int free_book = 0x7f060006;
        public static final int genre = 0x7f060007;
        public static final int hello = 0x7f060008;
        public static final int negative_internet_button = 0x7f060009;
        public static final int new_book = 0x7f06000a;
        public static final int news = 0x7f06000b;
        public static final int positive_internet_button = 0x7f06000c;
        public static final int publisher = 0x7f06000d;
        public static final int search = 0x7f06000e;
        public static final int start_dialog_string = 0x7f06000f;
        public static final int top_char = 0x7f060010;
    }

    public static final class xml {
        private xml() {}

        public static final int network_security_config = 0x7f070000;
    }
}
