// Stand-in for Firebase's FirebaseMessagingService, written for this project. Google's push
// servers can't be had; on a device Firebase calls these methods when a push arrives, here the
// caller (a test or the start) does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
