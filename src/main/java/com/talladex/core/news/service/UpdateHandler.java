/*
 * Receives messages sent to the service's Messenger. Code 1 records the sender's replyTo and
 * starts an update whose count comes back as code 2; other codes are ignored.
 */
package com.talladex.core.news.service;

import android.os.Handler;
import android.os.Message;

final class UpdateHandler extends Handler {

    final NewsUpdateService service;
    UpdateHandler(NewsUpdateService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                service.replyTo = msg.replyTo;
                FeedUpdateTask task = new FeedUpdateTask(service);
                task.execute(service.getSources());
            break;
        }
    }
}
