package com.telrero.followthedots.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telrero.followthedots.R;

/**
 * Contains JS methods. Also controls WebView
 */
public class JavaScriptInterface {

	/** This activity */
	private Activity activity;

	/** Interstitial ad */
	private InterstitialAd mInterstitialAd;

	/** The WebView */
	private WebView webView;

	/**
	 * Initializes the JS interface
	 * @param activity
	 * @param webView
	 */
	public JavaScriptInterface(Activity activity, WebView webView) {
		this.activity = activity;
		this.webView = webView;
		/* Add avertisements */
		mInterstitialAd = new InterstitialAd(activity);
		mInterstitialAd.setAdUnitId(activity.getString(R.string.hash));
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Loads the next ad as soon as one is closed, so a later loadInterstitial call has
				// one ready.
				requestNewInterstitial();
			}
		});
		// Starts the first load at once; until it finishes, loadInterstitial shows nothing.
		requestNewInterstitial();
	}

	/**
	 * Start the video
	 * @param address
	 */
	@JavascriptInterface
	public void startVideo(final String address) {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(address), "video/3gpp");
		/* Start activity */
		try {
			activity.startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			/* No app plays it: the game goes on */
		}
	}

	/** Request a new intersitial */
	private void requestNewInterstitial() {
		/* Load a new AD */
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/** Show the intersitial if it is loaded */
	public void loadInterstitial() {
		/* Check if ready */
		if (mInterstitialAd.isLoaded()) {
			// If no ad is loaded yet, this call does nothing and is not retried.
			mInterstitialAd.show();
		}
	}

	/** Show the pause dialog */
	@JavascriptInterface
	public void pause() {
		/* JS calls arrive off the UI thread */
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showAlertDialog();
			}
		});
	}

	/** Gets called from JS on an error; reloads the page */
	@JavascriptInterface
	public void error() {
		// WebView methods must run on the UI thread, and JS interface calls arrive on a background
		// thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.reload();
				loadInterstitial();
			}
		});
	}

	/**
	 * Shows a popup to the player.
	 * If he wants to restart.
	 */
	private void showAlertDialog() {
		new AlertDialog.Builder(activity)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setMessage(R.string.quit_content)
				.setPositiveButton(android.R.string.yes,  new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Restarting reloads the page, then shows an ad if one is ready.
								webView.reload();
								loadInterstitial();
							}
						});
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
