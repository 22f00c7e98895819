package rs.zensarel.book.shop;

public final class BuildConfig {
    public final static boolean DEBUG = false;
    public final static String APPLICATION_ID = "rs.zensarel.book.shop";
    public final static String BUILD_TYPE = "release";
    public final static int VERSION_CODE = 11;
    public final static String VERSION_NAME = "2.4";
}
