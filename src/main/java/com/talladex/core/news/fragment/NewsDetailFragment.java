/*
 * Shows one news row: onCreateView reads the row id from the arguments, sets up the WebView and
 * its clients, and starts loader 1, whose query on CoreNewsContentProvider selects that id. When
 * the cursor arrives, bindNews fills the title, summary and site views and keeps url and source in
 * package fields that NewsDetailChromeClient and ViewAllClickListener read. These helpers also
 * share webProgress and isSummaryVisible with this fragment. The source/url pair is stored in the
 * application on load, removed when the full page finishes loading and updated after sharing.
 */
package com.talladex.core.news.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talladex.core.news.ColorResources;
import com.talladex.core.news.IdResources;
import com.talladex.core.news.LayoutResources;
import com.talladex.core.news.NewsApplication;
import com.talladex.core.news.StringResources;
import com.talladex.core.news.activity.AppConfig;
import com.talladex.core.news.activity.CoreMainActivity;
import com.talladex.core.news.db.CoreNewsContentProvider;

public class NewsDetailFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final String EXTRA_ID = "EXTRA_ID";
    /**
     * Zero means no id was given; the view is then left empty and no loader starts.
     */
    private int itemId;
    View rootView;
    WebView webView;
    int webProgress = 0;
    /**
     * True while the summary block is shown and the WebView hidden; ViewAllClickListener flips it.
     */
    boolean isSummaryVisible = true;
    /**
     * Null until bindNews reads a row, which keeps the toggle button inactive.
     */
    String url, source;

    /**
     * Bind data to the UI.
     */
    private final void bindNews(final Cursor pCursor) {
        // Anything other than exactly one row, e.g. none for an id that no longer exists, leaves
        // the views unchanged.
        if (pCursor.getCount() == 1) {
            if (pCursor.moveToFirst()) {
                // Parses news summary
                String news_desc = pCursor.getString(pCursor.getColumnIndex("description"));
                // The summary keeps only the text before the first '<', so "Match won<br/>More"
                // shows "Match won", while a description starting with markup is cut to empty and
                // replaced by the placeholder.
                final int i = news_desc.indexOf("<");
                if (i >= 0) news_desc = news_desc.substring(0, i);
                if (news_desc.length() == 0) news_desc = getString(StringResources.detail_new_no_description);

                // Associates database values
                ((TextView) rootView.findViewById(IdResources.news_detail_title)).setText(pCursor.getString(pCursor.getColumnIndex("title")));
                ((TextView) rootView.findViewById(IdResources.news_detail_description)).setText(news_desc);
                url = pCursor.getString(pCursor.getColumnIndex("url"));
                source = pCursor.getString(pCursor.getColumnIndex("source"));
                ((TextView) rootView.findViewById(IdResources.news_detail_site)).setText(pCursor.getString(pCursor.getColumnIndex("source")));

                // Updates shared info
                ((NewsApplication) getActivity().getApplication()).storeValue(source, url);
            }
        }
    }

    /**
     * The id travels in the arguments bundle so it survives the fragment being recreated.
     */
    public static final NewsDetailFragment newInstance(int newsId) {
        final NewsDetailFragment fragment = new NewsDetailFragment();
        final Bundle args = new Bundle();
        args.putInt(EXTRA_ID, newsId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Selects the single row whose _id equals itemId; one row needs no sort order.
     */
    @Override
    public Loader<Cursor> onCreateLoader(final int pLoaderId, final Bundle pArgs) {
        // Load News from the ContentProvider
        return new CursorLoader(
                // context
                getActivity(),
                // uri
                AppConfig.INSTANCE.getContentUri(),
                // columns
                CoreNewsContentProvider.PROJECTION,
                // query
                CoreNewsContentProvider.SELECTION_ID,
                // params
                new String[] { String.valueOf(itemId) },
                // order
                null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        itemId = getArguments().getInt(EXTRA_ID, 0);
        rootView = inflater.inflate(LayoutResources.layout_detail_news, container, false);
        if (itemId == 0)
            return rootView;

        //// Progress loader initialization
        final ProgressBar pb = (ProgressBar) rootView.findViewById(IdResources.news_detail_progress);
        // SRC_IN keeps the drawable's shape but paints it in the team color.
        pb.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(getActivity().getResources().getColor(ColorResources.color_team), PorterDuff.Mode.SRC_IN));

        // WebView initialization
        webView = (WebView) rootView.findViewById(IdResources.news_detail_webview);
        webView.setWebViewClient(new NewsDetailWebViewClient(this));
        // The WebView stays hidden until the toggle button loads url into it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new NewsDetailChromeClient(this, pb));

        // Click listener for 'viewAll' / 'viewLess' button
        rootView.findViewById(IdResources.news_detail_view_all).setOnClickListener(new ViewAllClickListener(this, pb));

        // Start the loading of data
        getLoaderManager().initLoader(1, null, this);
        return rootView;
    }

    /**
     * Builds a plain-text share intent from the views bindNews filled and the stored url, so it
     * carries real content only after the row has loaded.
     */
    public final void shareNews() {
        final Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");

        String description = ((TextView) rootView.findViewById(IdResources.news_detail_description)).getText().toString();
        // The placeholder shown for an empty summary is dropped, so it is not sent as if it were
        // the article text.
        if (description.equals(getString(StringResources.detail_new_no_description)))
            description = "";

        // share_news_text receives, in order, the summary, the site name, the url, the app name
        // and an SMS line built from share_news_sms and the package name.
        i.putExtra(Intent.EXTRA_TEXT, String.format(getString(StringResources.share_news_text),
                description,
                ((TextView) rootView.findViewById(IdResources.news_detail_site)).getText().toString(),
                url, getString(StringResources.app_name), String.format(getString(StringResources.share_news_sms), getActivity().getPackageName()))
        );
        i.putExtra(Intent.EXTRA_SUBJECT, String.format(getString(StringResources.share_news_subject),
                getString(StringResources.app_name), ((TextView) rootView.findViewById(IdResources.news_detail_title)).getText().toString()));
        startActivity(Intent.createChooser(i, getResources().getString(StringResources.share_news_title)));

        ((NewsApplication) getActivity().getApplication()).updateValue(source, url);
    }

    /**
     * Nothing to release: bindNews copies the values into views and fields and keeps no cursor.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * The loader is not used; the one loader's cursor goes straight to bindNews.
     */
    public void bindCursor(Loader<Cursor> loader, Cursor data) {
        bindNews(data);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> pLoader, Cursor pCursor) {
        bindCursor(pLoader, pCursor);
    }

    @Override
    public void onDestroyView() {
        // webView is null when itemId was 0, as onCreateView returned before looking it up; it is
        // destroyed before the view hierarchy is torn down.
        if (webView != null) webView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be CoreMainActivity; its config gives the title, and the options menu is
        // rebuilt for this screen.
        getActivity().setTitle(((CoreMainActivity) getActivity()).getConfig().getTitleResId());
        getActivity().supportInvalidateOptionsMenu();
    }
}
