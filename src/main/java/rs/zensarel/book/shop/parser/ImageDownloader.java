package rs.zensarel.book.shop.parser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

/**
 * Loads an image off the UI thread and shows it on the UI thread. A view that is asked for
 * another image before an earlier download ends keeps the image asked for last.
 */
public class ImageDownloader {

	private final Handler handler = new Handler(Looper.getMainLooper());

	public void download(final String url, final ImageView imageView) {
		// The view remembers the address asked for last; an older download finds another one.
		imageView.setTag(url);
		imageView.setImageDrawable(null);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = fetch(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null && url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		}).start();
	}

	private Bitmap fetch(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = connection.getInputStream();
				return BitmapFactory.decodeStream(in);
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			Log.e("ImageDownloader", "Cannot load " + url, e);
			return null;
		}
	}
}
