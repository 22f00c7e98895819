package rs.zensarel.book.shop.parser;

import java.util.ArrayList;
import java.util.List;

import rs.zensarel.book.shop.data.Author;
import rs.zensarel.book.shop.data.Book;
import rs.zensarel.book.shop.datacontainer.DataContainer;

/**
 * Derives authors and their book counts from all books in DataContainer.
 */
public class ParserAuthor {

	
	/**
	 * Made anew on each call, so a second call counts the books afresh. This same list object is
	 * handed to DataContainer.
	 */
	private static List<Author> authorList = new ArrayList<Author>();
	
	public static void getAuthorList(){
		
		authorList = new ArrayList<Author>();
		// Example: books by A, B, A give A with count 2 and B with count 1.
		for(Book b : DataContainer.getInstance().getAllBooksList()){
			Author a = new Author();
			if(authorList.size() > 0){
			int bookCount = 1;
				for (int i = 0; i < authorList.size(); i++) {
					// Names match ignoring case, so "abc" and "ABC" are one author. The spelling
					// seen first is kept.
					if (authorList.get(i).getName().equalsIgnoreCase(b.getAuthor())) {
						bookCount = authorList.get(i).getBookCount() + 1;
						authorList.get(i).setBookCount(bookCount);
					}
				}
				// a count still at 1 means the author was not found in the list
				if (bookCount == 1) {
					a.setBookCount(bookCount);
					a.setName(b.getAuthor());
					authorList.add(a);
				}
				
			} else {
				a.setBookCount(1);
				a.setName(b.getAuthor());
				authorList.add(a);
				
			}
		
		}
		
		DataContainer.getInstance().setAuthorList(authorList);
		
	
   }



   /**
    * Returns books whose author equals name ignoring case, or an empty list when none match.
    */
   public static List<Book> parseBook(String name){
			
			List<Book> bookList = new ArrayList<Book>();
			
			for(Book b : DataContainer.getInstance().getAllBooksList()){
				
				if(b.getAuthor().equalsIgnoreCase(name)){
					bookList.add(b);
				}
				
				
			}
			
			return bookList;
			
		}
		
		
	
	
	
	
}
