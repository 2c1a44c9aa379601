/*
 * Binds each row of a news cursor to an inflated news layout: CursorAdapter calls newView to
 * inflate a row and bindView to fill it from the current cursor position. Columns are looked up by
 * name, so the cursor must carry title, description, source, time and isnew. The description is
 * cut at its first '<'. The info line joins the source with a relative date from DateUtils, and a
 * marker shows when isnew is 1.
 */
package com.talladex.core.news.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talladex.core.news.IdResources;
import com.talladex.core.news.LayoutResources;
import com.talladex.core.news.schedule.DateUtils;

public class NewsCursorAdapter extends CursorAdapter {

    public NewsCursorAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(LayoutResources.core_item_news, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView titleView = (TextView) view.findViewById(IdResources.news_row_title);
        titleView.setText(cursor.getString(cursor.getColumnIndex("title")));
        String description = cursor.getString(cursor.getColumnIndex("description"));

        // Keeps only the text before the first tag: "Rain today<br/>more" shows "Rain today", and
        // a description that starts with a tag becomes empty.
        int tagIndex = description.indexOf("<");
        if (tagIndex >= 0) {
            description = description.substring(0, tagIndex);
        }

        TextView descriptionView = (TextView) view.findViewById(IdResources.news_row_description);
        descriptionView.setText(description);
        // An empty description gets a tiny text size so its blank line takes little room.
        if (description.length() == 0) descriptionView.setTextSize(8);
        else descriptionView.setTextSize(18);

        TextView authorDate = (TextView) view.findViewById(IdResources.news_row_infos);

        authorDate.setText(String.format(
                "%1$s - %2$s ",
                cursor.getString(cursor.getColumnIndex("source")),
                DateUtils.formatRelativeDate(
                        context,
                        cursor.getLong(cursor.getColumnIndex("time")))
        ));

        TextView isNewIndicator = (TextView) view.findViewById(IdResources.news_row_is_new);
        // Only the value 1 shows the marker; 0 or any other value hides it.
        isNewIndicator.setVisibility(cursor.getInt(cursor.getColumnIndex("isnew")) == 1
                ? View.VISIBLE : View.GONE);

    }

}
