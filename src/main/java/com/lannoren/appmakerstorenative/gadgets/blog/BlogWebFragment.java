/*
 * Shows the URL passed to newInstance in a full-screen WebView created in code.
 */
package com.lannoren.appmakerstorenative.gadgets.blog;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page from a blog post's link inside the app.
 */
public class BlogWebFragment extends Fragment {

    private static final String ARG_URL = "url";

    public static BlogWebFragment newInstance(String url) {
        BlogWebFragment fragment = new BlogWebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // With a WebViewClient set, links the page follows open inside this WebView and are not
        // handed to a browser app.
        webView.setWebViewClient(new WebViewClient());
        // The URL comes only from the arguments that newInstance sets.
        webView.loadUrl(getArguments().getString(ARG_URL));
        return webView;
    }
}
