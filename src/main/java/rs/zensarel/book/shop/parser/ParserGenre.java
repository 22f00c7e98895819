/*
 * Reads genres from a JSON array and counts, for each one, how many loaded books name it as their
 * primary or secondary genre, so books must be parsed first. parseBook filters those same books by
 * genre id.
 */
package rs.zensarel.book.shop.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rs.zensarel.book.shop.data.Book;
import rs.zensarel.book.shop.data.Genre;
import rs.zensarel.book.shop.datacontainer.DataContainer;

public class ParserGenre {

	public static List<Genre> parse(String url) {
		List<Genre> genres = new ArrayList<Genre>();

		JSONArray jGenres = new JSONParser().getJSONArrayFromUrl(url);

		try {
			for (int i = 0; i < jGenres.length(); i++) {
				JSONObject jObj = jGenres.getJSONObject(i);

				Genre genre = new Genre();
				genre.setId(jObj.getString("id"));
				genre.setName(jObj.getString("name"));

				int bookCount = 0;
				// Matching ignores case, and a book whose two genre ids both equal this genre
				// still counts once.
				for (Book book : DataContainer.getInstance().getAllBooksList()) {
					if (book.getGenreId().equalsIgnoreCase(genre.getId())
							|| book.getGenre2Id().equalsIgnoreCase(
									genre.getId())) {
						bookCount++;
					}
				}
				genre.setNumber(Integer.toString(bookCount));

				genres.add(genre);
			}
		}
		catch (JSONException e) {

		}

		return genres;
	}

	public static List<Book> parseBook(String genreId) {

		List<Book> books = new ArrayList<Book>();

		for (Book b : DataContainer.getInstance().getAllBooksList()) {
			if (b.getGenreId().equalsIgnoreCase(genreId)) {
				books.add(b);
			}
			else if (b.getGenre2Id().equalsIgnoreCase(genreId)) {
				books.add(b);
			}
		}

		return books;
	}

}
