/*
 * Supplies rows for a navigation drawer list from a list of NavigationItem objects. A row layout
 * is inflated only when no recycled view is given, and its subviews are cached in a
 * NavigationViewHolder stored as the view's tag. Items with icon resource 0 are drawn as dimmed,
 * clickable headers with a separator. Other items show their icon, and are tinted with the
 * selected colour when their position equals the stored selected position. When
 * setSelectedPosition stores a position it invalidates the data set, so visible rows are bound
 * again.
 */
package com.talladex.core.news.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talladex.core.news.ColorResources;
import com.talladex.core.news.IdResources;
import com.talladex.core.news.LayoutResources;

import java.util.List;

public class NavigationAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;
	private int selectedColor;
	private int unselectedColor;
	/**
	 * SRC_IN keeps the icon's shape and alpha but replaces its pixels with the selected colour.
	 */
	private PorterDuffColorFilter selectedColorFilter;
	private int selectedPosition;
	
	public NavigationAdapter(Context context, List items) {
		super();
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE
				);
		Resources res = context.getResources();
		selectedColor = res.getColor(ColorResources.drawer_color_selected);
		unselectedColor = res.getColor(ColorResources.drawer_color_unselected);
		selectedColorFilter = new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
	}
	
	public NavigationItem getNavigationItem(int position) {
		// The list is raw, so any element that is not a NavigationItem fails here with a
		// ClassCastException.
		return (NavigationItem) items.get(position);
	}
	
	public final void setSelectedPosition(int position) {
		if (position == 0) {
			selectedPosition = position;
			notifyDataSetInvalidated();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getNavigationItem(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			
		NavigationViewHolder holder;
		
		if (convertView == null) {
			
			convertView = inflater.inflate(
					   LayoutResources.core_item_navigation_drawer,
					   parent, 
					   false
					   );
			
			holder = new NavigationViewHolder(
				this, 
				(TextView) convertView.findViewById(IdResources.item_navigation_title),
				(ImageView) convertView.findViewById(IdResources.item_navigation_icon),
				convertView.findViewById(IdResources.item_navigation_separator)
				);
			
		} else {
			
			// The holder was attached as the tag when this view was first bound below.
			holder = (NavigationViewHolder) convertView.getTag();
			
		}
		
		NavigationItem item = getNavigationItem(position);
		
		// An icon resource of 0 marks a header row.
		if (item.getIconRes() == 0) {
			holder.titleView.setAlpha(0.54f);
			holder.iconView.setVisibility(View.GONE);
			// A clickable row view handles taps itself, so the list's item-click listener is not
			// reached for headers.
			convertView.setClickable(true);
			holder.separatorView.setVisibility(View.VISIBLE);
		} else {
			convertView.setClickable(false);
			holder.titleView.setAlpha(0.87f);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.setImageResource(item.getIconRes());
			holder.separatorView.setVisibility(View.GONE);
			if (selectedPosition == position) {
				holder.iconView.setAlpha(0.87f);
				// The tint goes on the drawable just set; the else branch clears it because a
				// recycled row may still carry the tint from an earlier binding.
				holder.iconView.getDrawable().setColorFilter(selectedColorFilter);
				holder.titleView.setTextColor(selectedColor);
			} else {
				holder.iconView.setAlpha(0.54f);
				holder.iconView.getDrawable().setColorFilter(null);
				holder.titleView.setTextColor(unselectedColor);
			}

		}

		holder.titleView.setText(item.getTitleRes());
		
		convertView.setTag(holder);
		
		return convertView;
	}

}
