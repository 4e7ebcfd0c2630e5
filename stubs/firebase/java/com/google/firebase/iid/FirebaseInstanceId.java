// Stand-in for Firebase's instance id service, written for this project. The real one needs the
// maker's google-services configuration and Google's servers, neither of which can be had, so
// this one answers as a device that cannot reach them: the id request fails and no token is
// stored, which sends the app down its own fallback.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(null);
    }

    public String getToken() {
        return null;
    }
}
