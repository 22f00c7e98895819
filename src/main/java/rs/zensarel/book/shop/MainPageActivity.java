/*
 * Main menu screen of the shop. onCreate inflates the layout, looks up the views, attaches the
 * click handlers and builds one shared scale animation; inicComponent has to run before
 * onComponentClick because the handlers read the fields it fills. Each onResume shows a banner
 * picked at random that opens its link when tapped. A menu button first plays the shared grow
 * animation, and only when it ends does the page open (or the email composer, for contact). The
 * search button slides a search bar in or out, and the keyboard's search action sends the typed
 * text to the search page.
 */
package rs.zensarel.book.shop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

import rs.zensarel.book.shop.datacontainer.DataContainer;
import rs.zensarel.book.shop.datacontainer.ImageContainer;
import rs.zensarel.book.shop.pages.AllBooksPageActivity;
import rs.zensarel.book.shop.pages.AuthorPageActivity;
import rs.zensarel.book.shop.pages.FreeBookPageActivity;
import rs.zensarel.book.shop.pages.GenrePageActivity;
import rs.zensarel.book.shop.pages.NewBookPageActivity;
import rs.zensarel.book.shop.pages.NewsPageActivity;
import rs.zensarel.book.shop.pages.PublisherPageActivity;
import rs.zensarel.book.shop.pages.SearchPageActivity;
import rs.zensarel.book.shop.pages.TopCharPageActivity;

public class MainPageActivity extends Activity {

	ImageButton newsButton;
	ImageButton contactButton;
	ImageButton allBooksButton;
	ImageButton freeBookButton;
	ImageButton genreButton;
	ImageButton authorButton;
	ImageButton publisherButton;
	ImageButton newBookButton;
	ImageButton topCharButton;
	ImageButton searchButton;
	/**
	 * Every menu button uses this one animation and set, so each click replaces the set's listener
	 * with one for the button just tapped.
	 */
	Animation scale;
	AnimationSet animSet;
	DisplayMetrics metrics;
	LinearLayout searchLayout;
	EditText searchEditText;
	ImageView banerImageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		this.inicComponent();
		this.onComponentClick();

		this.inicAnimation();

	}

	@Override
	protected void onResume() {
		super.onResume();
		this.fillData();
	}

	/**
	 * Called on each resume, so a new banner may be drawn each time the menu comes back into view.
	 */
	private void fillData() {

		Random rand = new Random();
		// nextInt(3) gives 0, 1 or 2, so the banner list needs at least three entries or get
		// throws IndexOutOfBoundsException. Because number is final, the click listener below
		// opens the link of the same banner whose image was loaded.
		final int number = rand.nextInt(3);

		ImageContainer.getInstance().getImageDownloader()
				.download(DataContainer.getInstance().getBanerList().get(number).getImage(), banerImageView);

		// Replaces the listener set on the previous resume, so a tap always follows the banner now
		// shown.
		banerImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DataContainer.getInstance().getBanerList().get(number).getLink()));
				startActivity(intent);
			}
		});

	}

	public void inicAnimation() {
		// Grows the view from 1.0 to 1.1 on both axes around its centre, since both pivots are
		// half of the view's own size; a 100 px wide button becomes 110 px wide, 5 px on each
		// side.
		scale = new ScaleAnimation(1.f, 1.1f, 1.f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		// The true argument makes the animations in the set share its interpolator.
		animSet = new AnimationSet(true);
		scale.setDuration(150);

		// Fill-after keeps the button at its enlarged size when the animation ends, instead of
		// snapping back before the next screen opens.
		animSet.setFillEnabled(true);
		animSet.setFillAfter(true);

		animSet.addAnimation(scale);
	}

	private void inicComponent() {
		allBooksButton = (ImageButton) this.findViewById(R.id.imageButtonAllBooks);
		contactButton = (ImageButton) this.findViewById(R.id.imageButtonContact);
		genreButton = (ImageButton) this.findViewById(R.id.imageButtonGenre);
		authorButton = (ImageButton) this.findViewById(R.id.imageButtonAuthor);
		publisherButton = (ImageButton) this.findViewById(R.id.imageButtonPublisher);
		topCharButton = (ImageButton) this.findViewById(R.id.imageButtonTopChart);
		freeBookButton = (ImageButton) this.findViewById(R.id.imageButtonFreeBook);
		newBookButton = (ImageButton) this.findViewById(R.id.imageButtonNewBooks);
		newsButton = (ImageButton) this.findViewById(R.id.imageButtonNews);
		searchButton = (ImageButton) this.findViewById(R.id.imageButtonSearch);
		searchLayout = (LinearLayout) this.findViewById(R.id.linearLayoutSearch);
		searchEditText = (EditText) this.findViewById(R.id.editTextSearch);
		banerImageView = (ImageView) this.findViewById(R.id.imageViewBaner);

		// Fills metrics with the size and density of the default display.
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

	private void onComponentClick() {
		this.allBooksButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				view.startAnimation(animSet);

				// The new page opens from onAnimationEnd, so it starts only after the 150 ms grow
				// has finished.
				animSet.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						startActivity(new Intent(view.getContext(), AllBooksPageActivity.class));
						// Fill-after stays off from here on, so later clicks on any button let it
						// return to normal size when the animation ends.
						animSet.setFillAfter(false);
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationStart(Animation animation) {
					}

				});
			}
		});

		contactButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {

				view.startAnimation(animSet);

				animSet.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						Intent intentEmail = new Intent(Intent.ACTION_SEND);
						// The message/rfc822 type limits the chooser to apps that can send email;
						// EXTRA_EMAIL takes an array of recipient addresses.
						intentEmail.setType("message/rfc822");
						intentEmail.putExtra(Intent.EXTRA_EMAIL, new String[] { "office@shop.example" });
						startActivity(intentEmail);
						animSet.setFillAfter(false);
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationStart(Animation animation) {
					}

				});
			}
		});

		genreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				view.startAnimation(animSet);

				animSet.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						startActivity(new Intent(view.getContext(), GenrePageActivity.class));
						animSet.setFillAfter(false);
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationStart(Animation animation) {
					}

				});
			}
		});

		authorButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				view.startAnimation(animSet);

				animSet.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						startActivity(new Intent(view.getContext(), AuthorPageActivity.class));
						animSet.setFillAfter(false);
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationStart(Animation animation) {
					}

				});
			}
		});

		publisherButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				view.startAnimation(animSet);

				animSet.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						startActivity(new Intent(view.getContext(), PublisherPageActivity.class));
						animSet.setFillAfter(false);
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationStart(Animation animation) {
					}

				});
			}
		});

		topCharButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				view.startAnimation(animSet);

				animSet.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						startActivity(new Intent(view.getContext(), TopCharPageActivity.class));
						animSet.setFillAfter(false);
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationStart(Animation animation) {
					}

				});
			}
		});

		newsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				view.startAnimation(animSet);

				animSet.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						startActivity(new Intent(view.getContext(), NewsPageActivity.class));
						animSet.setFillAfter(false);
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationStart(Animation animation) {
					}

				});
			}
		});

		newBookButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				view.startAnimation(animSet);

				animSet.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						startActivity(new Intent(view.getContext(), NewBookPageActivity.class));
						animSet.setFillAfter(false);
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationStart(Animation animation) {
					}

				});
			}
		});

		freeBookButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				view.startAnimation(animSet);

				animSet.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						startActivity(new Intent(view.getContext(), FreeBookPageActivity.class));
						animSet.setFillAfter(false);
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationStart(Animation animation) {
					}

				});
			}
		});

		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {

				// The bar only slides in when it is INVISIBLE; any other state, GONE included,
				// takes the hide branch.
				if (searchLayout.getVisibility() == View.INVISIBLE) {
					searchLayout.setVisibility(View.VISIBLE);
					// Starts one bar height above its place and moves down to it: with a height of
					// 80 px it goes from -80 to 0 over 150 ms.
					TranslateAnimation animation = new TranslateAnimation(0, 0, -(searchLayout.getHeight()), 0);
					animation.setDuration(150);
					searchLayout.startAnimation(animation);
				} else {
					// Visibility is set before the animation starts, and the animation still draws
					// the bar sliding up, from 0 to minus its height.
					searchLayout.setVisibility(View.INVISIBLE);
					TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -(searchLayout.getHeight()));
					animation.setDuration(150);
					searchLayout.startAnimation(animation);
				}

			}
		});

		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView textView, int action, KeyEvent event) {

				// Only the keyboard's search action is handled; other editor actions fall through
				// untouched.
				if (action == EditorInfo.IME_ACTION_SEARCH) {
					Intent i = new Intent(MainPageActivity.this, SearchPageActivity.class);
					// SearchPageActivity reads the query from the "text" extra.
					i.putExtra("text", searchEditText.getText().toString());
					startActivity(i);
					// The field is cleared and the bar hidden with no slide, so the menu is reset
					// when the user comes back from the results.
					searchEditText.setText("");
					searchLayout.setVisibility(View.INVISIBLE);
				}

				// Returning false leaves the action unconsumed, so the editor's default handling
				// still runs after the search page is started.
				return false;
			}
		});

	}
}
