/*
 * Downloads a JSON document from the given URL and turns each object in its "data" array into a
 * Book used as a banner. The resulting list is then stored in DataContainer.
 */
package rs.zensarel.book.shop.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rs.zensarel.book.shop.data.Book;
import rs.zensarel.book.shop.datacontainer.DataContainer;

public class ParserBaner {

	
	public static void parse(String url) {
		
		List<Book> baners = new ArrayList<Book>();

		
		JSONParser jParser = new JSONParser();
        

		JSONObject json = jParser.getJSONFromUrl(url);

		
		try {
		
			JSONArray jBaners = json.getJSONArray("data");
			
			for(int i = 0; i < jBaners.length(); i++){
			
				JSONObject jBaner = jBaners.getJSONObject(i);
				
				Book baner = new Book();
				baner.setId(jBaner.getString("id"));
				baner.setLink(jBaner.getString("url"));
				baner.setImage(jBaner.getString("phone").replace("http://", "https://"));
				baner.setAndroidLink(jBaner.getString("pad").replace("http://", "https://"));
				
				baners.add(baner);
				
			}
			
			
		} catch (JSONException e){
		
			
		}
		
		
		// Also reached after a JSONException, so banners parsed before the bad entry are still
		// stored, and an empty list replaces the old one when "data" is missing.
		DataContainer.getInstance().setBanerList(baners);
		
		
	}
	

}
