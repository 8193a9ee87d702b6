// Stand-in for firebase-messaging: Firebase Cloud Messaging needs Google's servers (here
// FirebaseMessaging.getInstance() fails: "Firebase Messaging component is not present", and a token needs
// the network), so this plain own implementation keeps only what the app calls.
// A message reaches the service by deliver(message), or by an intent with action
// "com.google.firebase.MESSAGING_EVENT" whose extras are the message (see RemoteMessage); an intent with
// action "com.google.firebase.messaging.NEW_TOKEN" and extra "token" reaches onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /** Hands the message to onMessageReceived, as an arriving push would. */
    public void deliver(RemoteMessage message) {
        onMessageReceived(message);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            deliver(new RemoteMessage(extras != null ? extras : new Bundle()));
        } else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
