// Stand-in for Firebase Messaging's RemoteMessage: a push message whose "title" and "body" entries are its notification.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Null for a data-only message, which has neither a title nor a body. */
    public Notification getNotification() {
        if (!bundle.containsKey("title") && !bundle.containsKey("body"))
            return null;
        return new Notification(bundle.getString("title"), bundle.getString("body"));
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
