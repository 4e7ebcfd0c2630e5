/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a sync with the server.
 * onMessageReceived sets up the API client, the database handle and the "all" channel. It then
 * asks the server for notifications by the local database version and hands itself to
 * NotificationListLoadCallback. dispatchSync and syncAll are static helpers that take the service
 * as an argument and work through the fields onMessageReceived fills in. Fetched inserts and
 * updates go to per-table callbacks, while deletes touch only the local database.
 */
package uz.pdp.ussds11.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.api.ApiClient;
import app.api.ApiService;
import app.sync.callbacks.BannerNotificationInsertCallback;
import app.sync.callbacks.BannerNotificationUpdateCallback;
import app.sync.callbacks.ContactNotificationInsertCallback;
import app.sync.callbacks.ContactNotificationUpdateCallback;
import app.sync.callbacks.DaqiqaCategoryNotificationInsertCallback;
import app.sync.callbacks.DaqiqaCategoryNotificationUpdateCallback;
import app.sync.callbacks.DaqiqaNotificationInsertCallback;
import app.sync.callbacks.DaqiqaNotificationUpdateCallback;
import app.sync.callbacks.DatabaseVersionCallback;
import app.sync.callbacks.MenuItemStoreCallback;
import app.sync.callbacks.NetworkCategoryNotificationInsertCallback;
import app.sync.callbacks.NetworkCategoryNotificationUpdateCallback;
import app.sync.callbacks.NetworkNotificationInsertCallback;
import app.sync.callbacks.NetworkNotificationUpdateCallback;
import app.sync.callbacks.NewsNotificationInsertCallback;
import app.sync.callbacks.NewsNotificationUpdateCallback;
import app.sync.callbacks.NotificationListLoadCallback;
import app.sync.callbacks.OperatorStoreCallback;
import app.sync.callbacks.ServiceCategoryNotificationInsertCallback;
import app.sync.callbacks.ServiceCategoryNotificationUpdateCallback;
import app.sync.callbacks.ServiceNotificationInsertCallback;
import app.sync.callbacks.ServiceNotificationUpdateCallback;
import app.sync.callbacks.SmsCategoryNotificationInsertCallback;
import app.sync.callbacks.SmsCategoryNotificationUpdateCallback;
import app.sync.callbacks.SmsNotificationInsertCallback;
import app.sync.callbacks.SmsNotificationUpdateCallback;
import app.sync.callbacks.StockNotificationInsertCallback;
import app.sync.callbacks.StockNotificationUpdateCallback;
import app.sync.callbacks.SyncConfirmation;
import app.sync.callbacks.TarifStoreCallback;
import app.sync.callbacks.TarifStoreUpdateCallback;
import app.sync.callbacks.UssdNotificationSaveCallback;
import app.sync.callbacks.UssdNotificationUpdateCallback;
import app.database.DatabaseManager;
import app.prefs.AppPrefs;

public class NotificationService extends FirebaseMessagingService {

    public int notificationId = 503;
    public String channelId = "all";
    /**
     * Static and shared by every instance; it becomes the user-visible name of the "all" channel.
     */
    public static CharSequence channelName = "ussds11";
    public NotificationManager notificationManager;
    /**
     * Set to the service itself in onMessageReceived. The aksiya, sms, daqiqa, daqiqaCategory,
     * smsCategory and adds branches of dispatchSync read their auth header through it.
     */
    public Context context;
    /**
     * Rebuilt from ApiClient.getRetrofit() on every message, replacing the previous one.
     * dispatchSync and syncAll make all their requests through this field.
     */
    public ApiService apiService;
    public DatabaseManager dbInstance;

    /**
     * Every push triggers the same version-based fetch, whatever data it carries. That data is
     * only written to the log under the tag TTT.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d("TTT", "ussds11 message: " + message.getData());
        // The service is itself a Context, so this just keeps a reference for the dispatchSync
        // branches that read the context field.
        this.context = this;
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        // Reads the static instance that is set elsewhere. If it is still null, reading the
        // database version below throws a NullPointerException.
        dbInstance = DatabaseManager.instance;

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel with an id that already exists does not add a second one, so
        // repeating this on every message still leaves a single "all" channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(channel);
        }

        // The local version and the auth header from AppPrefs form the request. The callback
        // receives this service, so it can reach the apiService and dbInstance set above.
        Integer localVersion = dbInstance.getDatabaseVersion().getVersion();
        String auth = AppPrefs.getInstance(this).getAuthHeader();

        apiService.getNotificationByVersion(localVersion, auth).enqueue(new NotificationListLoadCallback(this));

    }

    /**
     * Firebase calls this when pending messages were dropped before delivery. Here it only prints
     * a marker and starts no sync.
     */
    @Override
    public void onDeletedMessages() {
        System.out.println("ondeletemessage");
    }

    /**
     * Firebase calls this when the registration token changes. The token is only printed to
     * standard output and is not stored or sent anywhere in this code.
     */
    @Override
    public void onNewToken(String token) {

        System.out.println(token);
    }

    /**
     * Applies one change, given by table name, action and id. Insert and update fetch the row by
     * id and differ only in which callback handles it. Delete works only on the local database and
     * makes no request. Precondition: apiService and dbInstance are already set by
     * onMessageReceived. Otherwise every branch throws on a null field. confirmation counts each
     * fetch.
     */
    public static void dispatchSync(NotificationService service, SyncConfirmation confirmation, String action, String id, String table) {
        // Prints action, id and table on separate lines, in that order, before any branching.
        System.out.println(action);
        System.out.println(id);
        System.out.println(table);
        // Switching on a null table throws a NullPointerException. A table string that matches no
        // case, including one in another letter case such as "Contact", falls through and does
        // nothing. Within a case, an action other than insert, update or delete is ignored, and a
        // null action throws when equals is called on it.
        switch (table) {
            // Contact ids stay strings for both the request and the local delete; for example,
            // "42" reaches getContactById and deleteContact unchanged.
            case "contact":
                if (action.equals("insert")) {
                    // The auth header is read afresh on each call to dispatchSync, so a header
                    // changed in AppPrefs between pushes is picked up.
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    // enqueue returns at once, so dispatchSync ends before the response arrives.
                    // Whatever is done with the fetched contact happens later in the tracked
                    // callback.
                    service.apiService.getContactById(auth, id).enqueue(confirmation.track(new ContactNotificationInsertCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getContactById(auth, id).enqueue(confirmation.track(new ContactNotificationUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    // The delete runs immediately on the calling thread, while fetches queued
                    // earlier finish later. For the same id, an earlier insert's callback can
                    // therefore run after this delete.
                    service.dbInstance.deleteContact(id);
                }
                break;
            // Menu rows can only be updated: insert and delete actions for this table are ignored,
            // and the fetched item goes to MenuItemStoreCallback.
            case "menu":
                if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getMenuById(auth, id).enqueue(confirmation.track(new MenuItemStoreCallback(service)));
                }
                break;
            case "network":
                if (action.equals("insert")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getNetworkById(auth, id).enqueue(confirmation.track(new NetworkNotificationInsertCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getNetworkById(auth, id).enqueue(confirmation.track(new NetworkNotificationUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    service.dbInstance.deleteNetwork(id);
                }
                break;
            // The case label is camel case and must match exactly, so "networkcategory" reaches no
            // case.
            case "networkCategory":
                if (action.equals("insert")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getNetworkCategoryById(auth, id).enqueue(confirmation.track(new NetworkCategoryNotificationInsertCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getNetworkCategoryById(auth, id).enqueue(confirmation.track(new NetworkCategoryNotificationUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    service.dbInstance.deleteNetworkCategory(id);
                }
                break;
            case "news":
                if (action.equals("insert")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getNewsById(auth, id).enqueue(confirmation.track(new NewsNotificationInsertCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getNewsById(auth, id).enqueue(confirmation.track(new NewsNotificationUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    service.dbInstance.deleteNews(id);
                }
                break;
            // Like menu, operator accepts only update, and the fetched row goes to
            // OperatorStoreCallback.
            case "operator":
                if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getOperatorById(auth, id).enqueue(confirmation.track(new OperatorStoreCallback(service)));
                }
                break;
            case "service":
                if (action.equals("insert")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getServiceById(auth, id).enqueue(confirmation.track(new ServiceNotificationInsertCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getServiceById(auth, id).enqueue(confirmation.track(new ServiceNotificationUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    service.dbInstance.deleteService(id);
                }
                break;
            case "serviceCategory":
                if (action.equals("insert")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getServiceCategoryById(auth, id).enqueue(confirmation.track(new ServiceCategoryNotificationInsertCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getServiceCategoryById(auth, id).enqueue(confirmation.track(new ServiceCategoryNotificationUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    service.dbInstance.deleteServiceCategory(id);
                }
                break;
            // Insert here uses TarifStoreCallback rather than a callback with Notification in its
            // name, and update uses TarifStoreUpdateCallback.
            case "tarif":
                if (action.equals("insert")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getTarifById(auth, id).enqueue(confirmation.track(new TarifStoreCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getTarifById(auth, id).enqueue(confirmation.track(new TarifStoreUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    service.dbInstance.deleteTarif(id);
                }
                break;
            // Insert goes to UssdNotificationSaveCallback and update to
            // UssdNotificationUpdateCallback. The delete keeps the id as a string.
            case "ussd":
                if (action.equals("insert")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getUssdById(auth, id).enqueue(confirmation.track(new UssdNotificationSaveCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service).getAuthHeader();
                    service.apiService.getUssdById(auth, id).enqueue(confirmation.track(new UssdNotificationUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    service.dbInstance.deleteUssd(id);
                }
                break;
            // From this case on, AppPrefs is given service.context instead of service. After
            // onMessageReceived has run, these are the same object.
            case "aksiya":
                if (action.equals("insert")) {
                    String auth = AppPrefs.getInstance(service.context).getAuthHeader();
                    service.apiService.getStockById(auth, id).enqueue(confirmation.track(new StockNotificationInsertCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service.context).getAuthHeader();
                    service.apiService.getStockById(auth, id).enqueue(confirmation.track(new StockNotificationUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    // The id is parsed to an Integer only for deletes: "17" becomes 17, while a
                    // non-numeric id such as "17a" throws NumberFormatException out of
                    // dispatchSync before anything is deleted. Insert and update still send the
                    // raw string.
                    service.dbInstance.deleteStock(Integer.valueOf(id));
                }
                break;
            case "sms":
                if (action.equals("insert")) {
                    String auth = AppPrefs.getInstance(service.context).getAuthHeader();
                    service.apiService.getSmsById(auth, id).enqueue(confirmation.track(new SmsNotificationInsertCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service.context).getAuthHeader();
                    service.apiService.getSmsById(auth, id).enqueue(confirmation.track(new SmsNotificationUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    // The parsing is the same as for aksiya. A leading plus sign is accepted, so
                    // "+5" deletes row 5, but surrounding spaces make it throw.
                    service.dbInstance.deleteSms(Integer.valueOf(id));
                }
                break;
            case "daqiqa":
                if (action.equals("insert")) {
                    String auth = AppPrefs.getInstance(service.context).getAuthHeader();
                    service.apiService.getDaqiqaById(auth, id).enqueue(confirmation.track(new DaqiqaNotificationInsertCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service.context).getAuthHeader();
                    service.apiService.getDaqiqaById(auth, id).enqueue(confirmation.track(new DaqiqaNotificationUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    // Integer.valueOf also throws for values beyond Integer.MAX_VALUE.
                    // "2147483648" fails here, even though the insert branch would send it
                    // unchanged.
                    service.dbInstance.deleteDaqiqa(Integer.valueOf(id));
                }
                break;
            case "daqiqaCategory":
                if (action.equals("insert")) {
                    String auth = AppPrefs.getInstance(service.context).getAuthHeader();
                    service.apiService.getDaqiqaCategoryById(auth, id).enqueue(confirmation.track(new DaqiqaCategoryNotificationInsertCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service.context).getAuthHeader();
                    service.apiService.getDaqiqaCategoryById(auth, id).enqueue(confirmation.track(new DaqiqaCategoryNotificationUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    service.dbInstance.deleteDaqiqaCategory(Integer.valueOf(id));
                }
                break;
            case "smsCategory":
                if (action.equals("insert")) {
                    String auth = AppPrefs.getInstance(service.context).getAuthHeader();
                    service.apiService.getSmsCategoryById(auth, id).enqueue(confirmation.track(new SmsCategoryNotificationInsertCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service.context).getAuthHeader();
                    service.apiService.getSmsCategoryById(auth, id).enqueue(confirmation.track(new SmsCategoryNotificationUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    service.dbInstance.deleteSmsCategory(Integer.valueOf(id));
                }
                break;
            // The table name "adds" maps to the banner endpoint and the banner callbacks. Its
            // delete parses the id like the other integer-keyed tables.
            case "adds":
                if (action.equals("insert")) {
                    String auth = AppPrefs.getInstance(service.context).getAuthHeader();
                    service.apiService.getBannerById(auth, id).enqueue(confirmation.track(new BannerNotificationInsertCallback(service)));
                } else if (action.equals("update")) {
                    String auth = AppPrefs.getInstance(service.context).getAuthHeader();
                    service.apiService.getBannerById(auth, id).enqueue(confirmation.track(new BannerNotificationUpdateCallback(service)));
                } else if (action.equals("delete")) {
                    service.dbInstance.deleteBanner(Integer.valueOf(id));
                }
                break;
        }
    }

    /**
     * Requests the version list from getDatabaseVersions with the current auth header and hands
     * the service to DatabaseVersionCallback; nothing is compared or written here. It needs
     * apiService to be set, so calling it on a service that has not yet received a message throws
     * a NullPointerException.
     */
    public static void syncAll(NotificationService service) {
        String auth = AppPrefs.getInstance(service).getAuthHeader();
        service.apiService.getDatabaseVersions(auth).enqueue(new DatabaseVersionCallback(service));
    }
}
