// The start: plays the device's part, which Robolectric hosts here. It starts the API server's
// stand-in (stubs/apiserver) on this machine with the sample data, points the app's address
// settings at it, and runs the app as Android would: the application, WorkManager's start-up
// provider, then the launcher activity, following each screen the app opens by itself. Every
// screen reached is printed with the texts it shows and saved as a PNG.
package launcher;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.impl.WorkManagerInitializer;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import app.database.DatabaseManager;
import uz.pdp.ussds11.activities.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    static int toasts;

    public static void main(String[] args) throws Exception {
        ApiServer server = ApiServer.start(Paths.get(args[0]), 0);
        System.setProperty("ussd.api.url", server.url());
        System.setProperty("ussd.ads.url", server.url());
        // The run below happens in Robolectric's own class loader: it reads the folder from here.
        System.setProperty("launcher.screens", args[1]);
        new File(args[1]).mkdirs();
        System.out.println("API server stand-in: " + server.url());
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        while (activity != null) {
            show(activity);
            Intent next = waitForNext(activity);
            if (next == null) {
                break;
            }
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
        }
        System.out.println("Database rows:");
        for (String table : new String[]{"operator", "news", "menu", "ussd", "tarif", "network", "networkCategory",
                "service", "serviceCategory", "contact", "daqiqa", "daqiqaCategory", "sms", "smsCategory", "stock",
                "adds", "databaseVersion"}) {
            Cursor cursor = DatabaseManager.instance.database.rawQuery("SELECT COUNT(*) FROM " + table, null);
            cursor.moveToFirst();
            System.out.println("  " + table + ": " + cursor.getInt(0));
            cursor.close();
        }
    }

    /** Lets the main looper run, as a device would, until the screen opens another or closes (20 s at most). */
    static Intent waitForNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (toasts < ShadowToast.shownToastCount()) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            if (activity.isFinishing()) {
                System.out.println("  " + activity.getClass().getSimpleName() + " closed");
                return null;
            }
            Thread.sleep(10);
        }
        return null;
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("launcher.screens"), activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + png);
    }

    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
