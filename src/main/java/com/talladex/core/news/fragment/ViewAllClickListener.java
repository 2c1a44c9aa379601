/*
 * Toggles the detail screen between the summary and the full article in the WebView. Showing the
 * article loads url each time and disables the button until NewsDetailChromeClient sees the load
 * reach 100. Going back hides the WebView and restores the 'show all' label.
 */
package com.talladex.core.news.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talladex.core.news.IdResources;
import com.talladex.core.news.StringResources;

class ViewAllClickListener implements View.OnClickListener {
    final NewsDetailFragment fragment;
    final ProgressBar progressBar;

    ViewAllClickListener(NewsDetailFragment fragment, ProgressBar progressBar){
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(final View v) {
        // url stays null until bindNews has read the row, so taps before that do nothing.
        if (fragment.url != null) {
            if (fragment.isSummaryVisible) {
                // Resets the shared progress so NewsDetailChromeClient accepts the new load's
                // values from the start.
                fragment.webProgress = 0;
                progressBar.setVisibility(View.VISIBLE);
                fragment.rootView.findViewById(IdResources.news_detail_layout_view).setVisibility(View.GONE);
                fragment.webView.setVisibility(View.VISIBLE);
                fragment.webView.loadUrl(fragment.url);
                v.setClickable(false);
                fragment.isSummaryVisible = false;
            } else {
                fragment.rootView.findViewById(IdResources.news_detail_layout_view).setVisibility(View.VISIBLE);
                fragment.webView.setVisibility(View.GONE);
                ((TextView) v).setText(StringResources.detail_new_show_all);
                fragment.isSummaryVisible = true;
            }
        }
    }
}
