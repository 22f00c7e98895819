/*
 * Keeps the app's loaded catalog in memory: news, genres, several book lists, authors, publishers
 * and banner books, plus the one book picked for preview. One shared instance is reached through
 * getInstance, which builds it on first call, and setInstance can replace it. The constructor
 * starts every list empty and the preview as a blank Book, so getters return null only after a
 * setter is given null. Setters store the list passed in rather than a copy, so the caller and the
 * container share that list object.
 */
package rs.zensarel.book.shop.datacontainer;

import java.util.ArrayList;
import java.util.List;

import rs.zensarel.book.shop.data.Author;
import rs.zensarel.book.shop.data.Book;
import rs.zensarel.book.shop.data.Genre;
import rs.zensarel.book.shop.data.News;
import rs.zensarel.book.shop.data.Publisher;

public class DataContainer {

    private List<News> newsList;
    private List<Genre> genreList;
    private List<Book> allBooksList;

    private List<Book> freeBooksList;
    private List<Book> topCharBooksList;
    private List<Book> newBooksList;
    private List<Author> authorList;

    private List<Publisher> publisherList;

    /**
     * ListAdapterBook sets this to the tapped book right before it starts the book preview page;
     * it starts as an empty Book, not null.
     */
    private Book bookPreview;

    private List<Book> banerList;

    public List<Publisher> getPublisherList() {
        return publisherList;
    }

    public void setPublisherList(List<Publisher> publisherList) {
        this.publisherList = publisherList;
    }

    public List<Author> getAuthorList() {
        return authorList;
    }

    public void setAuthorList(List<Author> authorList) {
        this.authorList = authorList;
    }

    public List<Book> getNewBooksList() {
        return newBooksList;
    }

    public void setNewBooksList(List<Book> newBooksList) {
        this.newBooksList = newBooksList;
    }

    public List<Book> getTopCharBooksList() {
        return topCharBooksList;
    }

    public void setTopCharBooksList(List<Book> topCharBooksList) {
        this.topCharBooksList = topCharBooksList;
    }

    public List<Book> getFreeBooksList() {
        return freeBooksList;
    }

    public void setFreeBooksList(List<Book> freeBooksList) {
        this.freeBooksList = freeBooksList;
    }

    public List<News> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<News> newsList) {
        this.newsList = newsList;
    }

    public List<Genre> getGenreList() {
        return genreList;
    }

    public Book getBookPreview() {
        return bookPreview;
    }

    public void setBookPreview(Book bookPreview) {
        this.bookPreview = bookPreview;
    }

    public void setGenreList(List<Genre> genreList) {
        this.genreList = genreList;
    }

    public List<Book> getAllBooksList() {
        return allBooksList;
    }

    public void setAllBooksList(List<Book> allBooksList) {
        this.allBooksList = allBooksList;
    }

    public List<Book> getBanerList() {
        return banerList;
    }

    public void setBanerList(List<Book> banerList) {
        this.banerList = banerList;
    }

    /**
     * Null until the first getInstance call, or until setInstance supplies a container.
     */
    private static DataContainer instance;

    /**
     * Replaces the shared container for every later getInstance caller; passing null makes the
     * next getInstance build a fresh empty one.
     */
    public static void setInstance(DataContainer instance) {
        DataContainer.instance = instance;
    }

    public static DataContainer getInstance() {
        if (instance == null) {
            instance = new DataContainer();
        }
        return instance;
    }

    public DataContainer(){
        newsList = new ArrayList<News>();
        genreList = new ArrayList<Genre>();
        allBooksList = new ArrayList<Book>();

        freeBooksList = new ArrayList<Book>();
        topCharBooksList = new ArrayList<Book>();
        newBooksList = new ArrayList<Book>();
        authorList = new ArrayList<Author>();
        publisherList = new ArrayList<Publisher>();

        bookPreview = new Book();
        banerList = new ArrayList<Book>();
    }

    /**
     * Empties the eight lists in place with clear() instead of replacing them, so any code still
     * holding one of these list objects, such as an adapter built from it, sees it empty. The
     * preview book and the banner list are left as they are.
     */
    public void clearAllData(){
        newsList.clear();
        genreList.clear();
        allBooksList.clear();

        freeBooksList.clear();
        topCharBooksList.clear();
        newBooksList.clear();
        authorList.clear();
        publisherList.clear();
    }

}
