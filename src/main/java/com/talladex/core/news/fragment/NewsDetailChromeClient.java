/*
 * Drives the detail screen's progress bar from WebView load progress. When a page finishes, it
 * hides the bar, turns the toggle button into a clickable 'show less' and removes the source/url
 * pair that NewsDetailFragment stored in the application.
 */
package com.talladex.core.news.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talladex.core.news.IdResources;
import com.talladex.core.news.NewsApplication;
import com.talladex.core.news.StringResources;

class NewsDetailChromeClient extends WebChromeClient {

    final NewsDetailFragment fragment;
    final ProgressBar progressBar;

    NewsDetailChromeClient(NewsDetailFragment fragment, ProgressBar progressBar) {
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only forward steps count: ViewAllClickListener resets webProgress to 0 before each load,
        // so reports of 30, 20, 100 move the bar to 30, skip 20 and finish at 100; once 100 is
        // stored, later reports fail this test, so the finishing branch runs once per load.
        if (newProgress > fragment.webProgress) {
            fragment.webProgress = newProgress;
            if(fragment.webProgress < 100) {
                progressBar.setProgress(newProgress);
            } else {
                progressBar.setVisibility(View.GONE);
                final TextView tv = (TextView) fragment.rootView.findViewById(IdResources.news_detail_view_all);
                tv.setText(StringResources.detail_new_show_less);
                // Undoes the setClickable(false) that ViewAllClickListener applied when the load
                // began.
                tv.setClickable(true);

                // Updates shared info
                ((NewsApplication) fragment.getActivity().getApplication()).removeValue(fragment.source, fragment.url);
            }
        }
    }
}
