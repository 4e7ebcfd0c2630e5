/*
 * Checks that one sync copies every server-side change into the local database. Each test starts
 * the app with firstStart(), then edits every table on the server through changeEveryTable(). It
 * then starts a sync either by setting up MainActivity or by delivering a push to
 * NotificationService. Next it polls the local tables and the stored database version until they
 * match the server. The success paths also expect exactly one notification, which announces the
 * inserted news row.
 */
package uz.pdp.ussds11;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import app.database.DatabaseManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import uz.pdp.ussds11.activities.MainActivity;
import uz.pdp.ussds11.service.NotificationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SyncTest extends AppTestBase {

    /** Server table, local table, a text column. */
    private static final String[][] TABLES = {{"news", "news", "name"}, {"ussd", "ussd", "name"},
            {"tarif", "tarif", "name"}, {"aksiya", "stock", "name"}, {"adds", "adds", "image"},
            {"contact", "contact", "description"}, {"networkCategory", "networkCategory", "name"},
            {"network", "network", "name"}, {"serviceCategory", "serviceCategory", "name"},
            {"service", "service", "name"}, {"smsCategory", "smsCategory", "name"}, {"sms", "sms", "name"},
            {"daqiqaCategory", "daqiqaCategory", "name"}, {"daqiqa", "daqiqa", "name"},
            {"operator", "operator", "name"}, {"menu", "menu", "info"}};

    @Test
    public void workerAppliesEveryTablesChangesRecordsVersionAndNotifiesNews() throws Exception {
        firstStart();
        changeEveryTable();
        // Setting up MainActivity is the only trigger here; the sync may run asynchronously, so
        // the assertions that follow poll rather than check once.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertAllApplied();
        assertNewsNotificationOpensMainScreen();
    }

    @Test
    public void pushAppliesEveryTablesChangesRecordsVersionAndNotifiesNews() throws Exception {
        firstStart();
        changeEveryTable();

        // The push carries an empty data Bundle, so the service must sync without reading any
        // field of the message.
        Robolectric.buildService(NotificationService.class).create().get()
                .onMessageReceived(new RemoteMessage(new Bundle()));

        assertAllApplied();
        assertNewsNotificationOpensMainScreen();
    }

    @Test
    public void failedRowFetchKeepsTheVersionSoTheNextSyncAppliesTheChange() throws Exception {
        firstStart();
        changeEveryTable();
        // Only the fetch of news row 100 fails, so every other table's insert still succeeds and
        // news is the only incomplete table.
        failRequestsTo("/api/news/byId/100");

        Robolectric.buildActivity(MainActivity.class).setup();
        // After the first sync, the news insert is missing and so is the version; the stored
        // version must stay behind so the next sync asks for the same changes again.
        assertOnlyFailedFetchAndVersionMissingAfter(1);
        NotificationService push = Robolectric.buildService(NotificationService.class).create().get();
        push.onMessageReceived(new RemoteMessage(new Bundle()));
        // A second sync hits the same failure and raises the count to 2, which shows the pending
        // change was kept rather than dropped.
        assertOnlyFailedFetchAndVersionMissingAfter(2);

        // With the failure cleared, the third sync has to apply the news insert and finally store
        // the server's version.
        failingPath = null;
        push.onMessageReceived(new RemoteMessage(new Bundle()));
        assertAllApplied();
    }

    private void assertOnlyFailedFetchAndVersionMissingAfter(int failed) throws InterruptedException {
        // Also waiting for the client to have no running calls keeps the check from reading the
        // database while a request is still in flight.
        waitUntil(() -> failures.get() == failed && client.dispatcher().runningCallsCount() == 0);
        // The entries follow TABLES order with version last, so news's insert comes before
        // "version".
        assertEquals(List.of("news insert", "version"), unapplied());
    }

    /** Updates row 1 of every table; all but operator and menu also get row 100 inserted and row 2 deleted. */
    private void changeEveryTable() {
        for (String[] t : TABLES) {
            JsonObject row = server.row(t[0], 1);
            row.addProperty(t[2], "changed");
            server.update(t[0], row);
            if (t[0].equals("operator") || t[0].equals("menu")) {
                continue;
            }
            // The updated row object is reused as the insert, so row 100 carries row 1's other
            // columns, with id 100 and the text "new"; for news, row 1 gets name='changed', row
            // 100 gets name='new', and row 2 is removed.
            row.addProperty("id", 100);
            row.addProperty(t[2], "new");
            server.insert(t[0], row);
            server.delete(t[0], 2);
        }
    }

    private List<String> unapplied() {
        List<String> missing = new ArrayList<>();
        for (String[] t : TABLES) {
            // For aksiya this builds "SELECT COUNT(*) FROM stock WHERE id=", and the update check
            // completes it as "...id=1 AND name='changed'".
            String rows = "SELECT COUNT(*) FROM " + t[1] + " WHERE id=";
            if (count(rows + "1 AND " + t[2] + "='changed'") != 1) {
                missing.add(t[0] + " update");
            }
            if (!t[0].equals("operator") && !t[0].equals("menu")) {
                if (count(rows + "100 AND " + t[2] + "='new'") != 1) {
                    missing.add(t[0] + " insert");
                }
                // Row 2 was deleted on the server, so any local row with id 2 means the delete was
                // not applied.
                if (count(rows + "2") != 0) {
                    missing.add(t[0] + " delete");
                }
            }
        }
        // The local version must equal the server's version after all the edits, not the version
        // it had at first start.
        if (DatabaseManager.instance.getDatabaseVersion().getVersion() != server.version()) {
            missing.add("version");
        }
        return missing;
    }

    private void assertAllApplied() throws InterruptedException {
        try {
            waitUntil(() -> unapplied().isEmpty());
        } catch (AssertionError timedOut) {
            assertEquals(List.of(), unapplied());
        }
    }

    private static void assertNewsNotificationOpensMainScreen() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The news table had an insert, an update and a delete, yet only one notification is
        // expected.
        assertEquals(1, shown.size());
        // The title "new" is the text given to inserted news row 100 in changeEveryTable().
        assertEquals("new", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The saved intent is the one wrapped by the notification's PendingIntent, that is, what a
        // tap would launch.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("news", false));
    }
}
