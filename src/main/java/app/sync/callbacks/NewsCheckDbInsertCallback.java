/*
 * Turns a NewsData reply into a visible notification and a stored news row, reading context,
 * notificationManager, notificationId and channelId from CheckDbService. The notification opens
 * MainActivity with a "news" extra. Because the id comes from service.notificationId, posting with
 * an id that is already showing replaces that notification rather than adding a second one.
 */
package app.sync.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.prefs.AppPrefs;

import uz.pdp.ussds11.R;
import uz.pdp.ussds11.activities.MainActivity;
import uz.pdp.ussds11.models.NewsData;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Posts a news notification in the saved language, then stores the news with insertNews. A null
 * response.body() does nothing.
 */
public class NewsCheckDbInsertCallback implements Callback<NewsData> {
    public final CheckDbService service;

    public NewsCheckDbInsertCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<NewsData> call, Response<NewsData> response) {
        if (response.body() != null) {
            NewsData newsData = response.body();
            // The language is read on every reply, so a change in AppPrefs applies to the next
            // news item.
            String currentLang = AppPrefs.getInstance(service.context).getLang();

            // The title and long text are both picked by currentLang.
            String nameByLang = newsData.getNameByLang(currentLang);
            String descByLang = newsData.getDescByLang(currentLang);


            NotificationManager notificationManager = service.notificationManager;
            NotificationCompat.Builder builder;
            int notificationId = service.notificationId;

            // This is a vibration pattern in milliseconds that alternates off and on: wait 500,
            // vibrate 500, wait 500, vibrate 500.
            long[] vibration = {500, 500, 500, 500};

            // From Android 8.0 (API 26) a notification must name a channel, so the channelId
            // constructor is used there; older versions use the context-only constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new NotificationCompat.Builder(service.context, service.channelId);
            } else {
                //noinspection deprecation
                builder = new NotificationCompat.Builder(service.context);
            }
            builder.setVibrate(vibration);
            builder.setDefaults(new Notification().defaults);
            // BigTextStyle shows the full descByLang when the notification is expanded, beyond the
            // single line of content text.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(descByLang)).build();

            builder.setContentTitle(nameByLang).setContentText(descByLang);
            builder.setSmallIcon(R.mipmap.ic_launcher).setWhen(0);

            Intent intent = new Intent(service.context, MainActivity.class);
            // This marks the launch with a boolean "news" extra set to true.
            intent.putExtra("news", true);
            // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and finishes
            // any activities already in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT makes each news item reuse one PendingIntent
            // and overwrite its extras instead of creating another.
            builder.setContentIntent(PendingIntent.getActivity(service.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

            builder.setAutoCancel(true);
            // setOngoing stops the user from swiping the notification away, while the
            // setAutoCancel call above still clears it when tapped.
            Notification notification = builder.setOngoing(true).build();
            notificationManager.notify(notificationId, notification);

            // The row is inserted after notify, so the notification is already posted even if
            // insertNews throws.
            service.dbInstance.insertNews(response.body());
        }
    }

    /**
     * A failure posts nothing and stores nothing.
     */
    @Override
    public void onFailure(Call<NewsData> call, Throwable t) {
    }
}
