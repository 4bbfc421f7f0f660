/*
 * Loads HTML strings into a WebView against a base URL, and supplies a client that hands each link
 * the page follows to another activity instead of navigating inside the view.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewUtils {

    public static void loadDataWithBaseUrl(WebView webView, String baseUrl, String html) {
        // Relative links and images in the HTML resolve against baseUrl; the history URL is left
        // null.
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Links followed from the page open outside the app, in whatever app views them.
     */
    public static class OpenLinkExternalWebViewClient extends WebViewClient {

        private final Activity activity;

        public OpenLinkExternalWebViewClient(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                activity.startActivity(LauncherUtils.getLaunchIntent(url));
            } catch (ActivityNotFoundException e) {
                TagLog.i(this, "No app opens " + url);
            }
            // Returning true keeps the WebView on its current page, even when no app could open
            // the link.
            return true;
        }
    }
}
