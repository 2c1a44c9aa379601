/*
 * Callback receiving the zero-based position of the list row the user picked.
 */
package com.talladex.core.news.preferences;

interface ItemSelectListener {
    void onItemSelected(int position);
}
