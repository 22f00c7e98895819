/*
 * Holds one catalogue entry as the server sent it, with every field a String. On top of the plain
 * fields it adds two behaviours: a case-insensitive match of a query against title and author, and
 * a natural ordering by chart rank. That ordering lets a list of books be sorted with the best
 * rank first.
 */
package rs.zensarel.book.shop.data;

/**
 * One book of the shop's catalogue, or one banner (ParserBaner reuses it). Every field is kept as
 * the String the server sent.
 */
public class Book implements Comparable<Book> {

    private String id;
    private String name;
    private String description;
    /**
     * Holds a whole number as text, such as "3"; compareTo parses it, so every book put into a
     * sorted chart needs one.
     */
    private String topRank;
    private String image;
    private String genreId;
    private String genre2Id;
    private String author;
    private String publisher;
    private String isbn;
    private String link;
    private String androidLink;
    private String price;

    /**
     * True when text occurs in the title or the author, ignoring case; an empty text matches
     * every book.
     */
    public boolean search(String text) {
        // Lowering both sides makes the match ignore case: the query "Stone" becomes "stone" and
        // matches a title holding "stone" or "STONE".
        String query = text.toLowerCase();
        // The author is checked only when the title does not match; both fields must be set, since
        // each is lowered before contains is called.
        return name.toLowerCase().contains(query) || author.toLowerCase().contains(query);
    }

    /**
     * Orders a chart by top_rank as a number, so rank 1 comes first.
     */
    @Override
    public int compareTo(Book other) {
        // Compares numbers, not text: ranks "2" and "10" give -1, so 2 sorts first, where String
        // order would put "10" first. A rank that is not a decimal integer makes parseInt throw
        // NumberFormatException.
        return Integer.compare(Integer.parseInt(topRank), Integer.parseInt(other.topRank));
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTopRank() {
        return topRank;
    }

    public void setTopRank(String topRank) {
        this.topRank = topRank;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGenreId() {
        return genreId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public String getGenre2Id() {
        return genre2Id;
    }

    public void setGenre2Id(String genre2Id) {
        this.genre2Id = genre2Id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAndroidLink() {
        return androidLink;
    }

    public void setAndroidLink(String androidLink) {
        this.androidLink = androidLink;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
