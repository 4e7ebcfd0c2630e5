/*
 * Applies a server list of row-change notifications to the local database. Each entry is routed by
 * its table name and change kind. Deletes go straight to the matching dbInstance delete method.
 * Inserts and updates fetch the full row by id with the stored auth header and hand it to a
 * table-specific callback that writes it. Those fetch callbacks pass through one SyncConfirmation
 * per response, whose whenAllStored hook then queues a database-version request answered by
 * DatabaseVersionCheckDbCallback; the CheckDbService given to the constructor supplies the
 * context, API client and database used by every branch.
 */
package app.sync.callbacks;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.prefs.AppPrefs;
import uz.pdp.ussds11.models.Notification;
import uz.pdp.ussds11.models.api.NotificationList;
import uz.pdp.ussds11.service.CheckDbService;

/**
 * Retrofit callback for the notification-list request. It keeps no per-sync state, because the
 * SyncConfirmation is created inside onResponse, so one instance can serve any number of
 * responses.
 */
public class NotificationListSyncCallback implements Callback<NotificationList> {

    /**
     * Source of the context (for AppPrefs), apiService (for fetches) and dbInstance (for deletes).
     * It is also handed on to every per-row callback created below.
     */
    public final CheckDbService service;

    /**
     * Keeps the service for onResponse and for the row callbacks it builds; each handled branch
     * dereferences it.
     */
    public NotificationListSyncCallback(CheckDbService service) {
        this.service = service;
    }

    /**
     * Entries are processed in list order, but only deletes take effect in that order. Inserts and
     * updates take effect whenever their own fetch returns, so two fetches for the same row can
     * finish in either order.
     */
    @Override
    public void onResponse(Call<NotificationList> call, Response<NotificationList> response) {
        // With a null body nothing is applied and the version confirmation is never sent.
        if(response.body() != null){
            // One confirmation per response, so the whenAllStored step below covers only the
            // fetches tracked for this list.
            SyncConfirmation confirmation = new SyncConfirmation();
            // Each entry names a changed table row and whether it was inserted, updated or deleted
            for (Notification n : response.body().getList()){
                // type is tested with equals and tableName with a String switch, so both must be
                // non-null. A null tableName makes the switch throw NullPointerException, leaving
                // later entries unapplied and whenAllStored never reached.
                String type = n.getType();
                // The id becomes a String because every fetch call takes a string id. The
                // Integer-based delete methods further down parse it back, e.g. 42 becomes "42"
                // and then 42 again.
                String tableId = String.valueOf(n.getTableId());
                String tableName = n.getTableName();
                // Debug output only: the three fields go to standard output and the table name
                // also to logcat under tag TTT, none of which affects the sync.
                System.out.println(type);
                System.out.println(tableId);
                System.out.println(tableName);
                Log.d("TTT", "table: " + tableName);
                // Every case ends in continue, which moves on to the next notification. Removing
                // one would let control fall through into the next case's branches. Within a known
                // table, a type other than insert, update or delete changes nothing.
                switch (tableName) {
                    case "contact":
                        // Insert and update send the same getContactById request and differ only
                        // in which callback receives the result.
                        if (type.equals("insert")) {
                            // The auth header is read from AppPrefs anew for each fetch rather
                            // than once per list, so each request carries whatever header is
                            // stored when it is built.
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            // The callback is passed through confirmation.track before enqueue,
                            // which ties this fetch to the whenAllStored step at the end.
                            service.apiService.getContactById(token, tableId).enqueue(confirmation.track(new ContactCheckDbInsertCallback(service)));
                            // The type checks are separate ifs, not else-if, so this continue is
                            // what keeps the update and delete tests from running for an insert
                            // entry.
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getContactById(token, tableId).enqueue(confirmation.track(new ContactCheckDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            // Deletes need no fetch and are not tracked. They run immediately
                            // inside this loop, while the tracked fetches complete later.
                            service.dbInstance.deleteContact(tableId);
                        }
                        continue;
                    // Menu rows are only ever updated here. Insert and delete notifications for
                    // menu reach the continue and are ignored.
                    case "menu":
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            // The result goes to MenuItemDbCallback, because MenuItemStoreCallback
                            // is built for a NotificationService rather than the CheckDbService
                            // held here.
                            service.apiService.getMenuById(token, tableId).enqueue(confirmation.track(new MenuItemDbCallback(service)));
                        }
                        continue;
                    // network, networkCategory, news, service, serviceCategory, tarif and ussd
                    // follow the contact pattern: a fetch for insert or update and an immediate
                    // delete by string id.
                    case "network":
                        if (type.equals("insert")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getNetworkById(token, tableId).enqueue(confirmation.track(new NetworkCheckDbInsertCallback(service)));
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getNetworkById(token, tableId).enqueue(confirmation.track(new NetworkCheckDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            service.dbInstance.deleteNetwork(tableId);
                        }
                        continue;
                    case "networkCategory":
                        if (type.equals("insert")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getNetworkCategoryById(token, tableId).enqueue(confirmation.track(new NetworkCategoryCheckDbInsertCallback(service)));
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getNetworkCategoryById(token, tableId).enqueue(confirmation.track(new NetworkCategoryCheckDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            service.dbInstance.deleteNetworkCategory(tableId);
                        }
                        continue;
                    case "news":
                        if (type.equals("insert")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getNewsById(token, tableId).enqueue(confirmation.track(new NewsCheckDbInsertCallback(service)));
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getNewsById(token, tableId).enqueue(confirmation.track(new NewsCheckDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            service.dbInstance.deleteNews(tableId);
                        }
                        continue;
                    // As with menu, operator entries other than update are skipped.
                    case "operator":
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            // OperatorDbCallback takes the CheckDbService, whereas
                            // OperatorStoreCallback needs a NotificationService and cannot be used
                            // here.
                            service.apiService.getOperatorById(token, tableId).enqueue(confirmation.track(new OperatorDbCallback(service)));
                        }
                        continue;
                    case "service":
                        if (type.equals("insert")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getServiceById(token, tableId).enqueue(confirmation.track(new ServiceCheckDbInsertCallback(service)));
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getServiceById(token, tableId).enqueue(confirmation.track(new ServiceCheckDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            service.dbInstance.deleteService(tableId);
                        }
                        continue;
                    case "serviceCategory":
                        if (type.equals("insert")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getServiceCategoryById(token, tableId).enqueue(confirmation.track(new ServiceCategoryCheckDbInsertCallback(service)));
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getServiceCategoryById(token, tableId).enqueue(confirmation.track(new ServiceCategoryCheckDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            service.dbInstance.deleteServiceCategory(tableId);
                        }
                        continue;
                    // TarifDbInsertCallback and TarifDbUpdateCallback store the fetched TarifData
                    // with insertTarif and updateTarif, and skip a null body.
                    case "tarif":
                        if (type.equals("insert")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getTarifById(token, tableId).enqueue(confirmation.track(new TarifDbInsertCallback(service)));
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getTarifById(token, tableId).enqueue(confirmation.track(new TarifDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            service.dbInstance.deleteTarif(tableId);
                        }
                        continue;
                    // UssdDbInsertCallback and UssdDbUpdateCallback write the fetched UssdData
                    // with insertUssd and updateUssd. They store nothing when the fetch fails.
                    case "ussd":
                        if (type.equals("insert")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getUssdById(token, tableId).enqueue(confirmation.track(new UssdDbInsertCallback(service)));
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getUssdById(token, tableId).enqueue(confirmation.track(new UssdDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            service.dbInstance.deleteUssd(tableId);
                        }
                        continue;
                    // aksiya rows go through the stock endpoint and callbacks. From here through
                    // adds, the delete methods take an Integer id instead of the string.
                    case "aksiya":
                        if (type.equals("insert")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getStockById(token, tableId).enqueue(confirmation.track(new StockCheckDbInsertCallback(service)));
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getStockById(token, tableId).enqueue(confirmation.track(new StockCheckDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            // Integer.valueOf parses the string made earlier, e.g. "17" to 17. A
                            // value that is not a plain int would throw NumberFormatException here
                            // and stop the loop.
                            service.dbInstance.deleteStock(Integer.valueOf(tableId));
                        }
                        continue;
                    case "sms":
                        if (type.equals("insert")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getSmsById(token, tableId).enqueue(confirmation.track(new SmsCheckDbInsertCallback(service)));
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getSmsById(token, tableId).enqueue(confirmation.track(new SmsCheckDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            service.dbInstance.deleteSms(Integer.valueOf(tableId));
                        }
                        continue;
                    case "daqiqa":
                        if (type.equals("insert")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getDaqiqaById(token, tableId).enqueue(confirmation.track(new DaqiqaCheckDbInsertCallback(service)));
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getDaqiqaById(token, tableId).enqueue(confirmation.track(new DaqiqaCheckDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            service.dbInstance.deleteDaqiqa(Integer.valueOf(tableId));
                        }
                        continue;
                    case "daqiqaCategory":
                        if (type.equals("insert")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getDaqiqaCategoryById(token, tableId).enqueue(confirmation.track(new DaqiqaCategoryCheckDbInsertCallback(service)));
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getDaqiqaCategoryById(token, tableId).enqueue(confirmation.track(new DaqiqaCategoryCheckDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            service.dbInstance.deleteDaqiqaCategory(Integer.valueOf(tableId));
                        }
                        continue;
                    case "smsCategory":
                        if (type.equals("insert")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getSmsCategoryById(token, tableId).enqueue(confirmation.track(new SmsCategoryCheckDbInsertCallback(service)));
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getSmsCategoryById(token, tableId).enqueue(confirmation.track(new SmsCategoryCheckDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            service.dbInstance.deleteSmsCategory(Integer.valueOf(tableId));
                        }
                        continue;
                    // adds rows are handled through the banner endpoint and banner callbacks.
                    case "adds":
                        if (type.equals("insert")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getBannerById(token, tableId).enqueue(confirmation.track(new BannerCheckDbInsertCallback(service)));
                            continue;
                        }
                        if (type.equals("update")) {
                            String token = AppPrefs.getInstance(service.context).getAuthHeader();
                            service.apiService.getBannerById(token, tableId).enqueue(confirmation.track(new BannerCheckDbUpdateCallback(service)));
                            continue;
                        }
                        if (type.equals("delete")) {
                            service.dbInstance.deleteBanner(Integer.valueOf(tableId));
                        }
                        continue;
                    // Unknown table names are skipped, with no fetch and no delete, and with
                    // nothing logged beyond the debug lines above.
                    default:
                        continue;
                }
            }
            // The version is recorded only after every fetch has stored its row; after a failed
            // one it stays, so the next sync asks for these changes again.
            confirmation.whenAllStored(() -> {
                // The header is read when the hook runs, so it reflects the value stored at that
                // moment; the loop's tokens are scoped to their own branches.
                String token = AppPrefs.getInstance(service.context).getAuthHeader();
                // The version callback is not passed through track, so nothing in this class waits
                // on its completion.
                service.apiService.getDatabaseVersions(token).enqueue(new DatabaseVersionCheckDbCallback(service));
            });
        }
    }

    /**
     * A failed list request is dropped silently: no entry is applied, no confirmation is created
     * and no version request is sent.
     */
    @Override
    public void onFailure(Call<NotificationList> call, Throwable t) {

    }
}
