/*
 * Robolectric tests that start MainActivity, take the WebView it set as its content view and the
 * object it registered as Android, and call that object's methods as the page would. They then
 * check the loaded URL, the started view intent, the quit dialog text and how many reloads happen.
 */
package com.telrero.followthedots;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.telrero.followthedots.classes.JavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new instance for each test, so these fields give every test a fresh activity
	 * with a reload count of zero.
	 */
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	private final ShadowWebView webView = shadowOf((WebView) shadowOf(activity).getContentView());
	private final JavaScriptInterface page = (JavaScriptInterface) webView.getJavascriptInterface("Android");

	@Test
	public void startLoadsThePage() {
		assertEquals("file:///android_asset/index.html", webView.getLastLoadedUrl());
		assertEquals(JavaScriptInterface.class, page.getClass());
	}

	@Test
	public void startVideoViewsTheVideo() {
		page.startVideo("file:///v.3gp");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("file:///v.3gp", intent.getDataString());
		assertEquals("video/3gpp", intent.getType());
	}

	@Test
	public void pauseAsksToRestartAndOnlyYesReloads() {
		// No is clicked first, so a count of exactly one shows that only Yes reloads. The looper
		// is idled so that work queued on the main thread runs before the count is read.
		page.pause();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.quit_content), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertEquals(1, webView.getReloadInvocations());
	}

	@Test
	public void errorReloadsThePage() {
		page.error();
		assertEquals(1, webView.getReloadInvocations());
	}
}
