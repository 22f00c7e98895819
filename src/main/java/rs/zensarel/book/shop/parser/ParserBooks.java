/*
 * Downloads a JSON array of books, turns each entry into a Book and stores the list in the shared
 * DataContainer, then derives the new, free and top-chart lists from it. parse must run first,
 * because the other methods read the list it stores, and getTopCharBookList reads this class's own
 * bookList field, which only parse fills.
 */
package rs.zensarel.book.shop.parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rs.zensarel.book.shop.data.Book;
import rs.zensarel.book.shop.datacontainer.DataContainer;

public class ParserBooks {

	private static List<Book> bookList = new ArrayList<Book>();
	private static List<Book> freeBookList = new ArrayList<Book>();
	private static List<Book> topCharBookList = new ArrayList<Book>();
	private static List<Book> newBookList = new ArrayList<Book>();

	public static void parse(String url) {

		// A fresh list on each call, so a list stored earlier does not receive the new books.
		bookList = new ArrayList<Book>();
		JSONArray jBooks = new JSONParser().getJSONArrayFromUrl(url);

		try {
			for (int i = 0; i < jBooks.length(); i++) {
				JSONObject jObj = jBooks.getJSONObject(i);

				Book book = new Book();
				book.setId(jObj.getString("id"));
				book.setName(jObj.getString("name"));
				book.setDescription(jObj.getString("description"));
				book.setTopRank(jObj.getString("top_rank"));
				// The JSON holds only an image file name, and a fixed base address is put in front
				// of it.
				book.setImage("https://www.bookshop.example/public/images/"
						+ jObj.getString("image"));
				book.setGenreId(jObj.getString("genre_id"));
				book.setGenre2Id(jObj.getString("genre2_id"));
				book.setAuthor(jObj.getString("author"));
				book.setPublisher(jObj.getString("publisher"));
				book.setIsbn(jObj.getString("isbn"));
				book.setLink(jObj.getString("link"));
				book.setAndroidLink(jObj.getString("android_link"));
				book.setPrice(jObj.getString("price"));

				bookList.add(book);

			}
		}
		catch (JSONException e) {
			// a malformed entry stops parsing; books read so far are kept
		}
		DataContainer.getInstance().setAllBooksList(bookList);

	}

	public static void getNewBookList() {

		// There is no filtering: whatever getAllBooksList returns is stored unchanged as the
		// new-books list.
		newBookList = DataContainer.getInstance().getAllBooksList();
		DataContainer.getInstance().setNewBooksList(newBookList);

	}

	public static void getFreeBookList() {

		freeBookList = new ArrayList<Book>();
		for (Book b : DataContainer.getInstance().getAllBooksList()) {
			// Prices are compared as text, so a book is free only when its price is the word
			// besplatno, in any letter case.
			if (b.getPrice().equalsIgnoreCase("besplatno")) {
				freeBookList.add(b);
			}
		}
		DataContainer.getInstance().setFreeBooksList(freeBookList);
	}

	public static void getTopCharBookList() {

		topCharBookList = new ArrayList<Book>();
		for (Book b : bookList) {
			// top_rank must parse as an integer, or a NumberFormatException ends the method, and a
			// rank of 0 or below keeps a book off the chart.
			if (Integer.parseInt(b.getTopRank()) > 0) {
				topCharBookList.add(b);
			}
		}

		// Uses Book's natural ordering, so Book must implement Comparable.
		Collections.sort(topCharBookList);
		DataContainer.getInstance().setTopCharBooksList(topCharBookList);
	}

}
