// Stand-in for firebase-messaging: Firebase Cloud Messaging needs Google's servers (here
// FirebaseMessaging.getInstance() fails: "Firebase Messaging component is not present", and a token needs
// the network), so this plain own implementation keeps only what the app calls.
// The token is a random id made once per install and kept in the app's SharedPreferences (file
// "push_stand_in", key "token"), found through ActivityThread.currentApplication() (which Robolectric
// serves); without an application at hand the token lives for the process only.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String processToken;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** A task already holding this install's token. */
    public Task<String> getToken() {
        return Tasks.forResult(token());
    }

    private synchronized String token() {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            if (processToken == null) processToken = newToken();
            return processToken;
        }
        SharedPreferences prefs = app.getSharedPreferences("push_stand_in", Application.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = newToken();
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
    }
}
