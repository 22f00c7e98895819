package rs.zensarel.book.shop.parser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import android.util.Log;

/**
 * Fetches a JSON document with an HTTP GET. Callers run it off the UI thread; a failed fetch is
 * logged and gives null.
 */
public class JSONParser {

	public JSONArray getJSONArrayFromUrl(String url) {
		try {
			return new JSONArray(get(url));
		} catch (Exception e) {
			Log.e("JSONParser", "Cannot read " + url, e);
			return null;
		}
	}

	public JSONObject getJSONFromUrl(String url) {
		try {
			return new JSONObject(get(url));
		} catch (Exception e) {
			Log.e("JSONParser", "Cannot read " + url, e);
			return null;
		}
	}

	private String get(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
