// Stand-in for Firebase's InstanceIdResult, written for this project.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
