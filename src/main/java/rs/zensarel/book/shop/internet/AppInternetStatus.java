/*
 * Reports whether the device has an active network that is both available and connected. The one
 * instance is created eagerly. Each getInstance call overwrites the shared static context, so
 * isOnline always queries through whichever context was passed last.
 */
package rs.zensarel.book.shop.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppInternetStatus {

	private static AppInternetStatus instance = new AppInternetStatus();
	private static Context context;

	private boolean connected = false;
	private ConnectivityManager connectivityManager;
	private NetworkInfo mobileInfo;
	private NetworkInfo wifiInfo;

	// Singleton
	public static AppInternetStatus getInstance(Context ctx) {
		context = ctx;
		return instance;
	}

	public Boolean isOnline() {
		try {
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();

			if (networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected()) {
				connected = true;
			} else
				connected = false;

			return connected;

		} catch (Exception e) {
			// On any exception, returns the result of the previous check, or false if no check has
			// finished yet.
			return connected;
		}
	}
}
