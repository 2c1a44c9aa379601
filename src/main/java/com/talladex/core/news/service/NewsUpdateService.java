/*
 * Abstract service that subclasses complete by supplying the feed list through getSources. Each
 * start command, and each bound request with code 1, runs a FeedUpdateTask over those sources. The
 * task either replies to the bound client through replyTo or calls notifyNewArticles. The
 * notification's text, sound and vibration come from resources and NEWS_PREFERENCES, and tapping
 * it opens AppConfig's activity class with the extra ALFN set.
 */
package com.talladex.core.news.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.Messenger;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.NotificationCompat;

import com.talladex.core.news.DrawableResources;
import com.talladex.core.news.StringResources;
import com.talladex.core.news.activity.AppConfig;
import com.talladex.core.news.adapter.NewsSource;

public abstract class NewsUpdateService extends Service {

    /**
     * Messenger of the client awaiting a reply; UpdateHandler sets it and FeedUpdateTask clears it
     * after replying.
     */
    Messenger replyTo;
    /**
     * The handler is created along with the service on the main thread, so requests are handled
     * there.
     */
    final Messenger messenger = new Messenger(new UpdateHandler(this));

    public abstract NewsSource[] getSources();

    final void notifyNewArticles(int count) {
        if (count != 0) {
            // Two or more articles use the count-formatted string; exactly one uses the singular
            // text.
            String notificationText =
                    count > 1
                    ? getString(StringResources.notif_news, count)
                    : getString(StringResources.notif_new);

            Intent intent = new Intent(this, AppConfig.INSTANCE.getActivityClass());
            intent.putExtra("ALFN", true);
            PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 0);

            Notification notif = new NotificationCompat.Builder(getApplicationContext())
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentTitle(getString(StringResources.app_name))
                    .setContentText(notificationText)
                    .setSmallIcon(DrawableResources.ic_news)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                            DrawableResources.ic_launcher))
                    .setCategory("recommendation")
                    .setContentIntent(pi)
                    .build();

            notif.defaults |= Notification.DEFAULT_LIGHTS;
            notif.flags |= Notification.FLAG_SHOW_LIGHTS;
            notif.flags |= Notification.FLAG_AUTO_CANCEL;

            SharedPreferences preferences = getSharedPreferences(
                    "NEWS_PREFERENCES", Context.MODE_PRIVATE);

            if (preferences.getBoolean(
                    getString(StringResources.preference_key_notification_sound), true)) {
                notif.defaults |= Notification.DEFAULT_SOUND;
            }

            if (preferences.getBoolean(
                    getString(StringResources.preference_key_notification_vibrate), true)) {
                notif.defaults |= Notification.DEFAULT_VIBRATE;
            }

            // The fixed id 1 replaces any earlier news notification rather than adding another.
            NotificationManagerCompat.from(getApplicationContext()).notify(1, notif);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FeedUpdateTask task = new FeedUpdateTask(this);
        task.execute(this.getSources());

        // A sticky restart calls this again with a null intent; the intent is unused here, so a
        // restart just runs another update.
        return Service.START_STICKY;
    }
}
