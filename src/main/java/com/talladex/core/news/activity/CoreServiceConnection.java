/*
 * Hands the bound service's binder to CoreMainActivity as a Messenger and requests an update at
 * once, so a fresh bind ends with the same request that bindNewsService sends directly when
 * already connected.
 */
package com.talladex.core.news.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

class CoreServiceConnection implements ServiceConnection {

    final CoreMainActivity activity;

    CoreServiceConnection(CoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name,
                                         IBinder serviceBinder) {
        activity.serviceMessenger = new Messenger(serviceBinder);
        activity.requestUpdate();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // A null messenger makes bindNewsService bind again.
        activity.serviceMessenger = null;
    }
}
