// Stand-in for Google Play services' Task (not served on Maven Central), written for this project:
// only the members the app calls. A task here is already complete when it is handed out.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return result != null;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        executor.execute(() -> listener.onComplete(this));
        return this;
    }
}
