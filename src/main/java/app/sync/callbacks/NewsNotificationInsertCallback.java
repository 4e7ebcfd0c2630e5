/*
 * Stores a NewsData reply with insertNews, then shows it as a notification in the language saved
 * in AppPrefs. NotificationService itself serves as the Context, along with its
 * notificationManager, notificationId and channelId. It matches NewsCheckDbInsertCallback except
 * in two ways. The row is written before the notification is posted. Auto-cancel is set on the
 * built Notification's flags.
 */
package app.sync.callbacks;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.prefs.AppPrefs;
import uz.pdp.ussds11.R;
import uz.pdp.ussds11.activities.MainActivity;
import uz.pdp.ussds11.models.NewsData;
import uz.pdp.ussds11.service.NotificationService;

public class NewsNotificationInsertCallback implements Callback<NewsData> {

    public final NotificationService service;

    public NewsNotificationInsertCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<NewsData> call, Response<NewsData> response) {
        if(response.body() != null){
            NewsData newsData = response.body();
            // The row is written first, so the news is stored even if building or posting the
            // notification throws afterwards.
            service.dbInstance.insertNews(newsData);
            // The language is read on every reply, so a newer AppPrefs setting applies to the next
            // item.
            String lang = AppPrefs.getInstance(service).getLang();
            String title = newsData.getNameByLang(lang);
            String text = newsData.getDescByLang(lang);
            NotificationManager manager = service.notificationManager;
            // notify with an id that is already showing replaces that notification instead of
            // adding another.
            int notificationId = service.notificationId;
            // The pattern is in milliseconds, alternating off and on: wait 500, vibrate 500, wait
            // 500, vibrate 500.
            long[] vibration = {500L, 500L, 500L, 500L};
            NotificationCompat.Builder builder;
            // API 26 and above require a channel, so channelId is passed only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new NotificationCompat.Builder(service, service.channelId);
            } else {
                builder = new NotificationCompat.Builder(service);
            }
            builder.setVibrate(vibration);
            builder.setDefaults(new Notification().defaults);
            // BigTextStyle lets the full text show when the notification is expanded.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text)).build();
            builder.setContentTitle(title).setContentText(text);
            builder.setSmallIcon(R.mipmap.ic_launcher).setWhen(0L);
            Intent intent = new Intent(service, MainActivity.class);
            intent.putExtra("news", true);
            // NEW_TASK plus CLEAR_TASK opens MainActivity in a fresh task and clears any
            // activities already in it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
            // extras for each new item.
            builder.setContentIntent(PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            Notification notification = builder.setOngoing(true).build();
            // ORing FLAG_AUTO_CANCEL into flags after build still removes the ongoing notification
            // when tapped, just as setAutoCancel(true) would.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            manager.notify(notificationId, notification);
        }
    }

    /**
     * This is empty, so nothing is stored or shown on failure.
     */
    @Override
    public void onFailure(Call<NewsData> call, Throwable t) {

    }
}
