/*
 * Downloads a JSON array of news items, copies each item's id, title, date and description into a
 * News object and stores the list in DataContainer.
 */
package rs.zensarel.book.shop.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rs.zensarel.book.shop.data.News;
import rs.zensarel.book.shop.datacontainer.DataContainer;

public class ParserNews {

	public static void parse(String url) {
		List<News> newsList = new ArrayList<News>();

		JSONArray jNews = new JSONParser().getJSONArrayFromUrl(url);

		try {
			for (int i = 0; i < jNews.length(); i++) {
				JSONObject jObj = jNews.getJSONObject(i);

				News news = new News();
				news.setId(jObj.getString("id"));
				news.setTitle(jObj.getString("title"));
				news.setDate(jObj.getString("date"));
				news.setDescription(jObj.getString("description"));

				newsList.add(news);
			}
		}
		catch (JSONException e) {

		}
		// This still runs after a malformed entry, storing the items read before it.
		DataContainer.getInstance().setNewsList(newsList);
	}

}
