/*
 * Shows a short toast with the WebView's error description when a page on the detail screen fails
 * to load, then leaves the default handling to WebViewClient.
 */
package com.talladex.core.news.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class NewsDetailWebViewClient extends WebViewClient {
    final NewsDetailFragment detailFragment;

    NewsDetailWebViewClient(NewsDetailFragment fragment){
        this.detailFragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(detailFragment.getActivity(), "Oupsss! An error occured while loading content : " + description, Toast.LENGTH_SHORT).show();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
