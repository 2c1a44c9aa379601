/*
 * Downloads and parses every enabled feed on a background thread and stores the parsed items
 * through the content provider at AppConfig's URI. doInBackground hands the sources to fetchFeeds,
 * which returns the number of items saved. onPostExecute passes that count to deliverResult on the
 * main thread. There the count goes to the Messenger that asked for the update, if
 * NewsUpdateService holds one, or otherwise becomes a notification. The service's replyTo field is
 * state shared with UpdateHandler, which sets it before starting a task.
 */
package com.talladex.core.news.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Message;
import android.os.RemoteException;

import com.talladex.core.news.activity.AppConfig;
import com.talladex.core.news.adapter.NewsItem;
import com.talladex.core.news.adapter.NewsSource;
import com.talladex.core.news.db.CoreNewsContentProvider;
import com.talladex.core.news.feed.FeedParser;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

final class FeedUpdateTask extends AsyncTask {

    final NewsUpdateService service;
    FeedUpdateTask(NewsUpdateService service) {
        this.service = service;
    }

    protected final Integer fetchFeeds(NewsSource... params) {

        // Running total of parsed items across all sources.
        int r = 0;
        int len = params.length;

        SharedPreferences pref = service.getSharedPreferences(
                "NEWS_PREFERENCES", Context.MODE_PRIVATE);

        for (int i = 0; i < len; ++i) {

            NewsSource source = params[i];
            // The display name is used as the query's selection argument and is handed to the
            // parser.
            String sourceName = service.getString(source.getNameResId());

            // A source runs unless its on/off preference is false; a missing key counts as on.
            if (pref.getBoolean(service.getString(source.getPrefKeyResId()), true)) {

                FeedParser feedParser = null;
                try {
                    // Set up the parser
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    SAXParser parser = factory.newSAXParser();
                    XMLReader xmlreader = parser.getXMLReader();

                    URL url = new URL(source.getUrl());

                    // get the last published date
                    Cursor cursor = service.getContentResolver().query(
                            AppConfig.INSTANCE.getContentUri(),
                            CoreNewsContentProvider.SORT_COLUMNS,
                            CoreNewsContentProvider.SELECTION_SOURCE,
                            new String[]{sourceName},
                            CoreNewsContentProvider.DEFAULT_SORT_ORDER
                    );

                    // Stays 0 when the source has no stored rows; otherwise it is the first column
                    // of the first row in the provider's default sort order.
                    long lastKnownTime = 0;
                    if (cursor.moveToFirst()) {
                        lastKnownTime = cursor.getLong(0);
                    }
                    cursor.close();

                    // The parser is created before parsing starts, so items collected before a
                    // parse error are still saved below.
                    feedParser = new FeedParser(
                            sourceName,
                            lastKnownTime,
                            source.getKeywords(),
                            source.getDatePattern()
                    );

                    xmlreader.setContentHandler(feedParser);
                    // Remote feeds must not pull in external entities
                    xmlreader.setEntityResolver(new EntityResolver() {
                        @Override
                        public InputSource resolveEntity(String publicId, String systemId) {
                            return new InputSource(new StringReader(""));
                        }
                    });

                    // Set up the input
                    InputStream stream = url.openStream();
                    InputSource inputSource = new InputSource();
                    // A byte stream is decoded by the encoding the feed declares.
                    inputSource.setByteStream(stream);

                    // Parse the input, then close the stream whether it parsed or not
                    try {
                        xmlreader.parse(inputSource);
                    } finally {
                        stream.close();
                    }
                } catch (Exception ignored) { }

                // Any exception, whether from a bad URL, a failed query, or a network or XML
                // error, ends that source's work silently. A null parser means nothing is saved
                // for that source.
                if (feedParser != null) {
                    List<NewsItem> listItems = feedParser.getItems();
                    for (NewsItem item : listItems) {
                        // save them into the database
                        ContentValues cv = new ContentValues();
                        cv.put("title", item.getTitle());
                        cv.put("description", item.getDescription());
                        cv.put("url", item.getUrl());
                        cv.put("source", item.getSource());
                        cv.put("time", item.getTime());
                        // Every inserted row is marked new, which NewsCursorAdapter shows as an
                        // indicator.
                        cv.put("isnew", 1);

                        service.getContentResolver().insert(AppConfig.INSTANCE.getContentUri(), cv);
                    }
                    // The total counts parsed items, not inserts confirmed by the provider.
                    r += listItems.size();
                }
            }
        }

        return r;
    }

    protected final void deliverResult(Integer result) {
        if (service.replyTo != null) {
            // Reply code 2 carries the count in arg1.
            Message reply = Message.obtain(null, 2, result, 0);
            try {
                service.replyTo.send(reply);
            } catch (RemoteException e) { }
            // Cleared so that a later run with no requester notifies instead of replying to this
            // Messenger again.
            service.replyTo = null;
        } else {
            // An unrequested run notifies only when at least one item was parsed.
            if (result > 0) {
                service.notifyNewArticles(result);
            }
        }
    }


    @Override
    protected Object doInBackground(Object[] params) {
        // execute received the NewsSource[] itself as its varargs array, so this cast holds.
        return fetchFeeds((NewsSource[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Integer) result);
    }
}
