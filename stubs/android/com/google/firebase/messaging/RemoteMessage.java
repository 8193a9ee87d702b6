// Stand-in for firebase-messaging: Firebase Cloud Messaging needs Google's servers (here
// FirebaseMessaging.getInstance() fails: "Firebase Messaging component is not present", and a token needs
// the network), so this plain own implementation keeps only what the app calls.
// A message as it reaches FirebaseMessagingService: its data (every string extra whose key does not
// start with "google." or "gcm.") and its notification part ("gcm.notification.title" and
// "gcm.notification.body"), read from the Bundle of the delivering intent. Tests build one with Builder.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    static final String TITLE = "gcm.notification.title";
    static final String BODY = "gcm.notification.body";

    private final Map<String, String> data = new LinkedHashMap<>();
    private final Notification notification;

    @SuppressWarnings("deprecation") // Bundle.get: the extras' values are of any type
    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        String title = extras.getString(TITLE);
        String body = extras.getString(BODY);
        notification = title != null || body != null ? new Notification(title, body) : null;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        return notification;
    }

    @Override
    public String toString() {
        return "RemoteMessage{data=" + data + ", notification=" + notification + "}";
    }

    public static final class Notification {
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

        @Override
        public String toString() {
            return "Notification{title=" + title + ", body=" + body + "}";
        }
    }

    public static final class Builder {
        private final Bundle extras = new Bundle();

        public Builder addData(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Builder setNotification(String title, String body) {
            extras.putString(TITLE, title);
            extras.putString(BODY, body);
            return this;
        }

        /** The extras of an intent that delivers this message to the service. */
        public Bundle toBundle() {
            return new Bundle(extras);
        }

        public RemoteMessage build() {
            return new RemoteMessage(extras);
        }
    }
}
