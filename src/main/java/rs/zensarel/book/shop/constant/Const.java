/*
 * Holds the app's fixed server addresses, an image base path, a banner service address and two
 * identifier strings as public static constants, so every class reads the same values.
 */
package rs.zensarel.book.shop.constant;

public class Const {

    public static final String mainUrl = "https://www.bookstore.example";
    public static final String booksUrl = "https://www.bookstore.example/home/books";
    public static final String newsUrl = "https://www.bookstore.example/home/news";
    /**
     * Ends with a slash, so a file name appended to it needs no separator.
     */
    public static final String imageUrl = "https://www.bookstore.example/public/images/";
    public static final String genresUrl = "https://www.bookstore.example/home/genres";

    public static final String banerUrl = "https://banners.adservice.example/service/banners?sec_key=YOUR_SEC_KEY";

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String SENDER_ID = "YOUR_SENDER_ID";

}
