package com.talladex.core.news.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.talladex.core.news.ColorResources;
import com.talladex.core.news.IdResources;
import com.talladex.core.news.LayoutResources;
import com.talladex.core.news.StringResources;
import com.talladex.core.news.activity.AppConfig;
import com.talladex.core.news.activity.CoreMainActivity;
import com.talladex.core.news.adapter.NewsCursorAdapter;
import com.talladex.core.news.adapter.NewsSource;
import com.talladex.core.news.db.CoreNewsContentProvider;

/**
 * Lists news from the provider for enabled sources, newest first. Loader 0 is unfiltered; loader 1
 * also filters by searchQuery.
 */
public class NewsListFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    NewsCursorAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    private String searchQuery;

    public static final NewsListFragment newInstance() {
        return new NewsListFragment();
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int pLoaderId, final Bundle pArgs) {
        // A source counts as enabled when its preference is missing. The enabled names build a
        // selection such as source IN ('A','B'); with none enabled, "0" selects no row.
        final SharedPreferences sp = getActivity().getSharedPreferences("NEWS_PREFERENCES", Context.MODE_PRIVATE);
        final StringBuffer properties = new StringBuffer("source").append(" IN (");
        boolean isAtLeastOneSource = false;

        // Load News from the ContentProvider
        // Getting ON sources
        for (NewsSource s : NewsSource.sources) {
            if (sp.getBoolean(getActivity().getString(s.getPrefKeyResId()), true)) {
                properties.append("'").append(getActivity().getString(s.getNameResId())).append("',");
                isAtLeastOneSource = true; //At least one source selected : a request is possible
            }
        }

        // Changes comma of the final part of the request by a closing parenthesis
        properties.replace(properties.length()-1, properties.length(), ")");
        if (!isAtLeastOneSource)
            Toast.makeText(getActivity().getApplicationContext(), StringResources.no_source_selected, Toast.LENGTH_SHORT).show();

        //Filter News based on search query
        if (pLoaderId == 1) {
            // Wraps the query in % for a substring LIKE; sqlEscapeString also quotes it, so goal
            // becomes '%goal%'. Loader 1 only starts for a non-null query.
            final String pattern = DatabaseUtils.sqlEscapeString("%" + searchQuery + "%");
            properties.append(" AND (").append("title").append(" LIKE ").append(pattern).append(" OR ").append("description").append(" LIKE ").append(pattern).append(")");
        }

        // Start the loading of data
        return new CursorLoader(
                // context
                getActivity(),
                // uri
                AppConfig.INSTANCE.getContentUri(),
                // columns
                CoreNewsContentProvider.PROJECTION,
                // query
            isAtLeastOneSource ? properties.toString() : "0",
                // params
                null,
                // order
                CoreNewsContentProvider.SORT_ORDER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new NewsCursorAdapter(getActivity(), null, 0);
        final View rootView = inflater.inflate(LayoutResources.fragment_main_news, container, false);

        // Adjust views and listeners
        final ListView lvNews = (ListView) rootView.findViewById(IdResources.core_list_news);
        lvNews.setAdapter(adapter);
        lvNews.setOnItemClickListener(new NewsItemClickListener(this));
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(IdResources.swipe_refresh_news);
        swipeRefresh.setColorSchemeColors(getResources().getColor(ColorResources.color_team_dark), getResources().getColor(ColorResources.color_team));
        swipeRefresh.setOnRefreshListener(new NewsRefreshListener(this));
        // Turns the refresh indicator on after 123 ms.
        new Handler().postDelayed(new RefreshRunnable(this), 123);

        // Starts the loading of data from database
        filterNews(null);
        return rootView;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Data are not available anymore, delete reference
        adapter.changeCursor(null);
    }

    public void updateCursor(Loader<Cursor> loader, Cursor data) {
        adapter.changeCursor(data);
        // Every finished load stops the refresh indicator.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> pLoader, Cursor pCursor) {
        updateCursor(pLoader, pCursor);
    }

    public final void filterNews(final String pQuery) {
        searchQuery = pQuery;
        swipeRefresh.setRefreshing(true);
        //Starts the loading of data with filter
        if (pQuery == null) {
            // Both loaders feed the one adapter, so the other one is dropped: a late result of it
            // would replace this one.
            getLoaderManager().destroyLoader(1);
            // initLoader is used on first use and restartLoader afterwards, so onCreateLoader
            // rebuilds the selection with the current query and source preferences.
            if (getLoaderManager().getLoader(0) == null)
                getLoaderManager().initLoader(0, null, this);
            else
                getLoaderManager().restartLoader(0, null, this);
        } else {
                getLoaderManager().destroyLoader(0);
                if (getLoaderManager().getLoader(1) == null)
                    getLoaderManager().initLoader(1, null, this);
                else
                    getLoaderManager().restartLoader(1, null, this);
        }
    }

    public final void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(((CoreMainActivity) getActivity()).getConfig().getTitleResId());
        // Reloads with the last query on each resume, so changed source preferences take effect.
        filterNews(searchQuery);
    }
}
