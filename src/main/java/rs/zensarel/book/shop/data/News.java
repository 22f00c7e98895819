/*
 * Holds one news item's fields as the strings the server sent. The news page shows the title, date
 * and description, and an item may arrive with an empty title and date, which the page then hides.
 */
package rs.zensarel.book.shop.data;

/**
 * One news item from the shop server.
 */
public class News {

    private String id;
    private String title;
    private String date;
    private String description;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
