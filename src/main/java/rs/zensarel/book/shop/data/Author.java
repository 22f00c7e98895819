package rs.zensarel.book.shop.data;

/**
 * An author's name and how many books of the catalogue carry it.
 */
public class Author {

    private String name;
    private int bookCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }
}
