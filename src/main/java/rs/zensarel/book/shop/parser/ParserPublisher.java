/*
 * Builds a list of publishers with per-publisher book counts from the books in DataContainer,
 * matching names case-insensitively. parseBook filters books by publisher name.
 */
package rs.zensarel.book.shop.parser;

import java.util.ArrayList;
import java.util.List;

import rs.zensarel.book.shop.data.Book;
import rs.zensarel.book.shop.data.Publisher;
import rs.zensarel.book.shop.datacontainer.DataContainer;

public class ParserPublisher {

	private static List<Publisher> publisherList = new ArrayList<Publisher>();

	public static void getPublisherList() {

		publisherList = new ArrayList<Publisher>();
		// Example: publishers A, B and a give A with count 2 and B with count 1, and the first
		// spelling seen is kept as the name.
		for (Book b : DataContainer.getInstance().getAllBooksList()) {

			Publisher publisher = new Publisher();
			// An empty list has nothing to match, so the first book goes straight to the else
			// branch.
			if (publisherList.size() > 0) {
				int count = 1;
				for (int i = 0; i < publisherList.size(); i++) {
					if (publisherList.get(i).getName().equalsIgnoreCase(
							b.getPublisher())) {

						// A match raises count to at least 2, which stops a second entry from
						// being added for this publisher.
						count = publisherList.get(i).getBookCount() + 1;

						publisherList.get(i).setBookCount(count);
					}
				}
				// count still 1 means the publisher was not listed yet
				if (count == 1) {
					publisher.setBookCount(count);
					publisher.setName(b.getPublisher());

					publisherList.add(publisher);
				}
			}
			else {
				publisher.setBookCount(1);
				publisher.setName(b.getPublisher());

				publisherList.add(publisher);
			}
		}

		DataContainer.getInstance().setPublisherList(publisherList);
	}

	public static List<Book> parseBook(String publisher) {

		List<Book> books = new ArrayList<Book>();

		for (Book b : DataContainer.getInstance().getAllBooksList()) {
			if (b.getPublisher().equalsIgnoreCase(publisher)) {
				books.add(b);
			}
		}

		return books;
	}

}
