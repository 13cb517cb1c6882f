/*
 * Builds a WebView with JavaScript on, hands the page a JavaScriptInterface under the name
 * Android, then loads the bundled index.html and shows the view full screen.
 */
package com.telrero.followthedots;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.telrero.followthedots.classes.JavaScriptInterface;

/** Hosts the game page */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// The object must be added before loadUrl, because the page only sees interfaces that were
		// added before it loaded.
		webView.addJavascriptInterface(new JavaScriptInterface(this, webView), "Android");
		webView.loadUrl("file:///android_asset/index.html");
		setContentView(webView);
	}
}
