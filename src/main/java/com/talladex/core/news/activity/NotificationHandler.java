/*
 * Handles the service's replies to requestUpdate on the thread that created it, the main thread
 * here, since CoreMainActivity builds it in a field initializer. Only what == 2 is acted on: it
 * stops the list's refresh indicator, then toasts how many items arrived, or that none did.
 */
package com.talladex.core.news.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talladex.core.news.StringResources;
import com.talladex.core.news.IdResources;
import com.talladex.core.news.fragment.NewsListFragment;

final class NotificationHandler extends Handler {

    final CoreMainActivity activity;

    NotificationHandler(CoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                if (activity.getSupportFragmentManager().findFragmentById(IdResources.container_main_fragment) != null) {
                    ((NewsListFragment) activity.getMainFragment()).stopRefreshing();
                    // arg1 carries the count of new items: 1 picks the singular string and more
                    // pick the plural, each formatted with the app name and the count.
                    if (msg.arg1 > 0) {
                        Toast.makeText(
                                activity.getApplicationContext(),
                                String.format(
                                        activity.getString(msg.arg1 > 1 ? StringResources.toast_notif_news : StringResources.toast_notif_new),
                                        activity.getString(StringResources.app_name), msg.arg1), Toast.LENGTH_SHORT).show();
                    } else {
                        // A launch from a notification skips the "no news" toast once; the flag is
                        // cleared on the first empty reply, so later empty refreshes toast as
                        // usual.
                        if (activity.launchedFromNotification) {
                            activity.launchedFromNotification = false;
                        } else {
                            Toast.makeText(
                                    activity.getApplicationContext(),
                                    String.format(activity.getString(StringResources.toast_no_notif_news),
                                            activity.getString(StringResources.app_name)), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }
                break;
        }
    }
}
