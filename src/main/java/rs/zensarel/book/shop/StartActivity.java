package rs.zensarel.book.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.internet.AppInternetStatus;
import rs.zensarel.book.shop.parser.ParserBaner;
import rs.zensarel.book.shop.parser.ParserBooks;
import rs.zensarel.book.shop.parser.ParserGenre;

public class StartActivity extends Activity {
	
	ImageView imageView;
	VideoView videoView;

	private Thread thread;
	private final int ALERT_DIALOG = 1;
	boolean broadcastPush = true;
	/**
	 * Shared by the loader thread and the video listener, which check and set it while holding this
	 * activity's lock. The first of them to finish only clears this flag; the second opens the main
	 * page.
	 */
	boolean nothingFinished = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.splashscreen);
		
		imageView = (ImageView) this.findViewById(R.id.imageView1);
		videoView = (VideoView) this.findViewById(R.id.videoView);
		
		// Points the video view at the bundled raw logo resource of this package.
		Uri uri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.logo);
		videoView.setVideoURI(uri);
		videoView.start();

		// When offline, no loading starts and the retry dialog is shown instead.
		if (AppInternetStatus.getInstance(this).isOnline()) {

			thread = new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						
						// Empties the shared container before loading. The book and banner parsers
						// store their results in it themselves; the genre result is stored here.
						DataContainer.getInstance().clearAllData();
						ParserBooks.parse("https://shop.example/home/books");
						DataContainer.getInstance().setGenreList(ParserGenre.parse("https://shop.example/home/genres"));
						ParserBaner.parse("https://banners.example/service/banners?sec_key=YOUR_SECRET_KEY");

					} catch (Exception ex) {
						// A failed load is logged and told to the user. The finally block still
						// counts loading as finished, so the main page opens anyway.
						ex.printStackTrace();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								showMessage(getString(R.string.error));
							}
						});
					} finally {

						// Whichever of loading and the intro video finishes second opens the main page
						synchronized (StartActivity.this) {
							if (nothingFinished) {
								nothingFinished = false;
							} else {

								finish();
								startActivity(new Intent(StartActivity.this,
										MainPageActivity.class));
							}
						}

					}
				}
			});
			thread.start();
			
			videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		         @Override
		         public void onCompletion(MediaPlayer mp) {
		        	 synchronized (StartActivity.this) {
		        		 if (nothingFinished) {
		        			 nothingFinished = false;
		        		 } else {

		        			 finish();
		        			 startActivity(new Intent(StartActivity.this,
		        					 MainPageActivity.class));
		        		 }
		        	 }
		         }
		     });
		}

		else
			showDialog(ALERT_DIALOG);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	private void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == ALERT_DIALOG) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Not cancelable, so back cannot close it. Retry finishes this screen and starts a
			// fresh one, which checks the connection again.
			builder.setMessage(R.string.start_dialog_string).setCancelable(
					false).setPositiveButton(R.string.positive_internet_button,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							finish();
							startActivity(new Intent(StartActivity.this,
									StartActivity.class));
						}
					}).setNegativeButton(R.string.negative_internet_button,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finish();
						}
					});
			AlertDialog alert = builder.create();

			alert.setIcon(R.drawable.icon);
			alert.setTitle(R.string.error);
			alert.show();
		}
		// The dialog is shown here and not returned, so showDialog keeps no reference to it.
		return null;
	}

}
