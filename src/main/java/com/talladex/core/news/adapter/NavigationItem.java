/*
 * Immutable pair of a title resource and an icon resource; an icon of 0 marks a header row.
 */
package com.talladex.core.news.adapter;

public class NavigationItem {

	private int titleRes;
	private int iconRes;

	public NavigationItem(int titleRes, int iconRes) {
		this.titleRes = titleRes;
		this.iconRes = iconRes;
	}

	public final int getTitleRes() {
		return titleRes;
	}
	
	public final int getIconRes() {
		return iconRes;
	}

}
