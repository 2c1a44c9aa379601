/*
 * Callback interface receiving the id of a selected item.
 */
package com.talladex.core.news.fragment;

public interface ItemSelectionListener {
    void onItemSelected(int itemId);
}
