package app.sync.callbacks;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds back a sync's version confirmation until every row fetch of its change list has been
 * answered. A fetch that fails, or that the server answers with an error other than 404 (the row
 * is gone, and a later delete in the list covers it), drops the confirmation, so the next sync asks
 * for the same changes again.
 */
public class SyncConfirmation {

    private int pending = 1;
    private boolean failed;
    private Runnable confirm;

    /** Counts a row fetch; its callback runs as before. */
    public synchronized <T> Callback<T> track(Callback<T> callback) {
        pending++;
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onResponse(call, response);
                finished(!response.isSuccessful() && response.code() != HttpURLConnection.HTTP_NOT_FOUND);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(call, t);
                finished(true);
            }
        };
    }

    /** Called once the whole list has been gone through; confirm runs after the last fetch. */
    public void whenAllStored(Runnable confirm) {
        synchronized (this) {
            this.confirm = confirm;
        }
        finished(false);
    }

    private void finished(boolean failure) {
        Runnable run;
        synchronized (this) {
            failed |= failure;
            run = --pending == 0 && !failed ? confirm : null;
        }
        if (run != null) {
            run.run();
        }
    }
}
