/*
 * Caches the title, icon and separator views of one inflated drawer row, so NavigationAdapter can
 * store it as the row's tag and skip view lookups on reuse.
 */
package com.talladex.core.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class NavigationViewHolder {

	public TextView titleView;
	public ImageView iconView;
	public View separatorView;
	final NavigationAdapter owner;
	
	public NavigationViewHolder(NavigationAdapter navigationAdapter, TextView tv, ImageView iv, View v) {
		owner = navigationAdapter;
		titleView = tv;
		iconView = iv;
		separatorView = v;
	}
	
}
