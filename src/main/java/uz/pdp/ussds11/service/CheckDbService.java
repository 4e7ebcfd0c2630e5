/*
 * WorkManager job that, on each run, builds an API client and makes sure the "all" notification
 * channel exists on Android 8.0 and later. It then queues a request for notifications, keyed by
 * the local database version and the stored auth header. The response goes to
 * NotificationListSyncCallback together with this worker. doWork returns success as soon as the
 * request is queued, before any response comes back.
 */
package uz.pdp.ussds11.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.api.ApiClient;
import app.api.ApiService;
import app.sync.callbacks.NotificationListSyncCallback;
import app.database.DatabaseManager;
import app.prefs.AppPrefs;

public class CheckDbService extends Worker {

    public int notificationId = 505;
    public String channelId = "all";
    public static CharSequence channelName = "ussds11";
    public int importance = NotificationManager.IMPORTANCE_NONE;
    public NotificationChannel channel;
    public Context context;
    public ApiService apiService;
    public DatabaseManager dbInstance;
    public NotificationManager notificationManager;

    public CheckDbService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    @NonNull
    public Result doWork() {
        System.out.println("Service ga kirdi");
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        dbInstance = DatabaseManager.instance;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. On older versions, importance keeps its
        // initial value and channel stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importance = NotificationManager.IMPORTANCE_HIGH;
            channel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(channel);
        }

        // Throws a NullPointerException if DatabaseManager.instance has not been set by the time
        // the worker runs.
        Integer localVersion = dbInstance.getDatabaseVersion().getVersion();
        String auth = AppPrefs.getInstance(context).getAuthHeader();

        apiService.getNotificationByVersion(localVersion, auth).enqueue(new NotificationListSyncCallback(this));

        return Result.success();
    }
}
