/*
 * Keeps a local SQLite copy of the data the API delivers. The read side turns rows into model
 * objects, and the write side inserts, updates or deletes one row per call. Each write builds its
 * ContentValues through a matching *Values helper, so those helpers are where model fields meet
 * column names. Every method works through the public database field, which the constructor leaves
 * unset, so a caller must assign an open SQLiteDatabase before any other call. Deleting a category
 * also deletes its items, but only when the category row existed.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ussd.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import uz.pdp.ussds11.models.Banner;
import uz.pdp.ussds11.models.ContactData;
import uz.pdp.ussds11.models.DatabaseVersion;
import uz.pdp.ussds11.models.NetworkPagerData;
import uz.pdp.ussds11.models.NewsData;
import uz.pdp.ussds11.models.OperatorData;
import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.models.StockData;
import uz.pdp.ussds11.models.TarifData;
import uz.pdp.ussds11.models.UssdData;
import uz.pdp.ussds11.models.api.MenuItem;

public class DatabaseManager {

    /**
     * Created by the constructor; no method in this class calls it.
     */
    public DatabaseHelper dbHelper;
    /**
     * Every query and write goes through this handle. It stays null until a caller assigns it, so
     * calling any method before that throws NullPointerException.
     */
    public SQLiteDatabase database;
    public static DatabaseManager instance;


    /**
     * Only builds the helper: it neither opens a database nor sets database or instance.
     */
    public DatabaseManager(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Reads every operator row. On an empty table, moveToFirst leaves the cursor after the last
     * row, so the loop is skipped and an empty list is returned.
     */
    public List<OperatorData> getOperators() {
        String selectQuery = "SELECT * FROM operator";
        Cursor cursor = database.rawQuery(selectQuery, null);
        ArrayList<OperatorData> list = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Arguments are positional, so this column order must follow the OperatorData
            // constructor's parameters. These are the columns operatorValues writes; for example,
            // smsUssd holds what getSmsQoldiq returned.
            OperatorData item = new OperatorData(
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("description")),
                    cursor.getString(cursor.getColumnIndex("descriptionRu")),
                    cursor.getString(cursor.getColumnIndex("descriptionKr")),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("balansUssd")),
                    cursor.getString(cursor.getColumnIndex("networkUssd")),
                    cursor.getString(cursor.getColumnIndex("smsUssd")),
                    cursor.getString(cursor.getColumnIndex("daqiqaUssd")),
                    cursor.getString(cursor.getColumnIndex("cabinet")));
            list.add(item);
            cursor.moveToNext();
        }
        // The cursor is closed after the loop so it is released before the list is returned.
        cursor.close();
        return list;
    }

    public List<Banner> getBanners(int operator) {
        // The operator number is written into the SQL text; for example, operator 2 gives WHERE
        // operator = 2. Being an int, it can add only digits and a sign.
        String selectQuery = "SELECT * FROM adds WHERE operator = " + operator;
        Cursor cursor = database.rawQuery(selectQuery, null);
        ArrayList<Banner> list = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Banner item = new Banner(
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("image")),
                    cursor.getInt(cursor.getColumnIndex("operator")));
            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Starts from an empty DatabaseVersion, so an empty table returns that object unchanged. Each
     * row overwrites id and version, so with several rows the last one read wins.
     */
    public DatabaseVersion getDatabaseVersion() {
        DatabaseVersion version = new DatabaseVersion();
        String selectQuery = "SELECT * FROM databaseVersion";
        Cursor cursor = database.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            version.setId(cursor.getInt(cursor.getColumnIndex("id")));
            version.setVersion(cursor.getInt(cursor.getColumnIndex("version")));
            cursor.moveToNext();
        }
        cursor.close();
        return version;
    }


    /**
     * SQLiteDatabase.insert returns the new row id, or -1 on error. Here that result is not
     * returned, so the caller cannot tell whether the row was added.
     */
    public void insertNews(NewsData newsData) {
        ContentValues values = newsValues(newsData);
        database.insert("news", null, values);
    }

    /**
     * Matches the row by the id written into the SQL text. If no row has that id, nothing changes
     * and no row is inserted. The id column is also written again, with the same value, from
     * newsValues.
     */
    public void updateNews(NewsData newsData) {
        ContentValues values = newsValues(newsData);
        database.update("news", values,
                "id=" + newsData.getId(), null);
    }

    /**
     * The id is bound through the ? placeholder, so it reaches SQLite as a string argument rather
     * than as part of the SQL text.
     */
    public void deleteNews(String id) {
        database.delete("news", "id=?", new String[]{id});
    }

    public void insertTarif(TarifData data) {
        ContentValues values = tarifValues(data);
        database.insert("tarif", null, values);
    }

    public void updateTarif(TarifData data) {
        ContentValues values = tarifValues(data);
        database.update("tarif", values, "id=" + data.getId(), null);
    }

    public void deleteTarif(String id) {
        database.delete("tarif", "id=?", new String[]{id});
    }

    public void insertStock(StockData data) {
        ContentValues values = stockValues(data);
        database.insert("stock", null, values);
    }

    public void updateStock(StockData data) {
        ContentValues values = stockValues(data);
        database.update("stock", values, "id=" + data.getId(), null);
    }

    /**
     * The stock, banner, daqiqa and sms deletes take an Integer and put it into the where clause,
     * while the others bind a String id. A null Integer yields id=null, which matches no row.
     */
    public void deleteStock(Integer id) {
        database.delete("stock", "id=" + id, null);
    }

    /**
     * Only the ussd insert passes on the result of SQLiteDatabase.insert: the new row id, or -1 on
     * error.
     */
    public long insertUssd(UssdData data) {
        ContentValues values = ussdValues(data);
        return database.insert("ussd", null, values);
    }

    public void updateUssd(UssdData data) {
        ContentValues values = ussdValues(data);
        database.update("ussd", values, "id=" + data.getId(), null);
    }

    public void deleteUssd(String id) {
        database.delete("ussd", "id=?", new String[]{id});
    }

    public void insertContact(ContactData contactData) {
        ContentValues values = contactValues(contactData);
        database.insert("contact", null, values);
    }

    public void updateContact(ContactData contactData) {
        ContentValues values = contactValues(contactData);
        database.update("contact", values,
                "id=" + contactData.getId(), null);
    }

    public void deleteContact(String id) {
        database.delete("contact", "id=?", new String[]{id});
    }

    /**
     * Banners live in the adds table, the same table getBanners filters by operator.
     */
    public void insertBanner(Banner banner) {
        ContentValues values = bannerValues(banner);
        database.insert("adds", null, values);
    }

    public void updateBanner(Banner banner) {
        ContentValues values = bannerValues(banner);
        database.update("adds", values,
                "id=" + banner.getId(), null);
    }

    public void deleteBanner(Integer id) {
        database.delete("adds", "id=" + id, null);
    }

    /**
     * Operators and the menu are only updated here, never inserted or deleted, so their rows must
     * already exist for these calls to change anything.
     */
    public void updateOperator(OperatorData data) {
        ContentValues values = operatorValues(data);
        database.update("operator", values,
                "id=" + data.getId(), null);
    }

    public void updateMenu(MenuItem menuItem) {
        ContentValues values = menuValues(menuItem);
        database.update("menu", values,
                "id=" + menuItem.getId(), null);
    }

    // Removing a category also removes the items that belong to it
    public void deleteDaqiqaCategory(Integer id) {
        // The item delete runs only when a category row was actually removed. For example, with id
        // 7 and no category 7, the daqiqa rows with category=7 are kept.
        if (database.delete("daqiqaCategory", "id=" + id, null) > 0) {
            database.delete("daqiqa", "category=" + id, null);
        }
    }

    public void insertDaqiqaCategory(ServiceData data) {
        ContentValues values = serviceCategoryValues(data);
        database.insert("daqiqaCategory", null, values);
    }

    public void updateDaqiqaCategory(ServiceData data) {
        ContentValues values = serviceCategoryValues(data);
        database.update("daqiqaCategory", values,
                "id=" + data.getId(), null);
    }

    /**
     * A daqiqa row carries a category column linking it to a daqiqaCategory row;
     * deleteDaqiqaCategory matches on that link.
     */
    public void insertDaqiqa(ServicePagerData data) {
        ContentValues values = servicePagerValues(data);
        database.insert("daqiqa", null, values);
    }

    public void updateDaqiqa(ServicePagerData data) {
        ContentValues values = servicePagerValues(data);
        database.update("daqiqa", values,
                "id=" + data.getId(), null);
    }

    public void deleteDaqiqa(Integer id) {
        database.delete("daqiqa", "id=" + id, null);
    }

    /**
     * Same cascade as for daqiqa: sms rows with this category are removed only if the smsCategory
     * row was deleted.
     */
    public void deleteSmsCategory(Integer id) {
        if (database.delete("smsCategory", "id=" + id, null) > 0) {
            database.delete("sms", "category=" + id, null);
        }

    }

    public void insertSmsCategory(ServiceData data) {
        ContentValues values = serviceCategoryValues(data);
        database.insert("smsCategory", null, values);
    }

    public void updateSmsCategory(ServiceData data) {
        ContentValues values = serviceCategoryValues(data);
        database.update("smsCategory", values,
                "id=" + data.getId(), null);
    }

    public void insertSms(ServicePagerData data) {
        ContentValues values = servicePagerValues(data);
        database.insert("sms", null, values);
    }

    public void updateSms(ServicePagerData data) {
        ContentValues values = servicePagerValues(data);
        database.update("sms", values,
                "id=" + data.getId(), null);
    }

    public void deleteSms(Integer id) {
        database.delete("sms", "id=" + id, null);
    }

    /**
     * The same id string is bound through ? twice: once to match the category row and once to
     * match the category column of service.
     */
    public void deleteServiceCategory(String id) {
        if (database.delete("serviceCategory", "id=?", new String[]{id}) > 0) {
            database.delete("service", "category=?", new String[]{id});
        }
    }

    public void insertServiceCategory(ServiceData data) {
        ContentValues values = serviceCategoryValues(data);
        database.insert("serviceCategory", null, values);
    }

    public void updateServiceCategory(ServiceData data) {
        ContentValues values = serviceCategoryValues(data);
        database.update("serviceCategory", values,
                "id=" + data.getId(), null);
    }

    public void insertService(ServicePagerData data) {
        ContentValues values = servicePagerValues(data);
        database.insert("service", null, values);
    }

    public void updateService(ServicePagerData data) {
        ContentValues values = servicePagerValues(data);
        database.update("service", values,
                "id=" + data.getId(), null);
    }

    public void deleteService(String id) {
        database.delete("service", "id=?", new String[]{id});
    }

    /**
     * Network items are removed by category the same way, binding the same id string in both
     * deletes.
     */
    public void deleteNetworkCategory(String id) {
        if (database.delete("networkCategory", "id=?", new String[]{id}) > 0) {
            database.delete("network", "category=?", new String[]{id});
        }
    }

    public void insertNetworkCategory(ServiceData data) {
        ContentValues values = serviceCategoryValues(data);
        database.insert("networkCategory", null, values);
    }

    public void updateNetworkCategory(ServiceData data) {
        ContentValues values = serviceCategoryValues(data);
        database.update("networkCategory", values,
                "id=" + data.getId(), null);
    }

    public void insertNetwork(NetworkPagerData data) {
        ContentValues values = networkValues(data);
        database.insert("network", null, values);
    }

    public void updateNetwork(NetworkPagerData data) {
        ContentValues values = networkValues(data);
        database.update("network", values,
                "id=" + data.getId(), null);
    }

    public void deleteNetwork(String id) {
        database.delete("network", "id=?", new String[]{id});
    }

    /**
     * Writes the row built by versionValues. updateDatabaseVersion later matches it by id, and
     * getDatabaseVersion reads it back.
     */
    public void insertDatabaseVersion(DatabaseVersion data) {
        database.insert("databaseVersion", null, versionValues(data));
    }

    public void updateDatabaseVersion(DatabaseVersion data) {
        ContentValues values = versionValues(data);
        database.update("databaseVersion", values,
                "id=" + data.getId(), null);
    }

    /**
     * Each *Values helper maps model getters to column names. ContentValues passes its keys
     * through as column names, so they must match the table schema.
     */
    public final ContentValues bannerValues(Banner banner) {
        ContentValues values = new ContentValues();
        values.put("id", banner.getId());
        values.put("image", banner.getImg());
        values.put("operator", banner.getOperator());
        return values;
    }

    /**
     * The contact's name fields go into the description columns, and getTel goes into ussdOrPhone.
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric order text, so
     * insertContact and updateContact fail before touching the database; "12" stores 12.
     */
    public final ContentValues contactValues(ContactData contactData) {
        ContentValues values = new ContentValues();
        values.put("id", contactData.getId());
        values.put("description", contactData.getName());
        values.put("descriptionRu", contactData.getNameRu());
        values.put("descriptionKr", contactData.getNameKr());
        values.put("ussdOrPhone", contactData.getTel());
        values.put("orderId", Integer.parseInt(contactData.getOrder()));
        values.put("operator", contactData.getOperator());
        return values;
    }

    /**
     * Column names differ from the getters: getBalans fills balansUssd, getDaqiqaQoldiq fills
     * daqiqaUssd and getSmsQoldiq fills smsUssd. These are the columns getOperators reads back.
     */
    public final ContentValues operatorValues(OperatorData data) {
        ContentValues values = new ContentValues();
        values.put("id", data.getId());
        values.put("name", data.getName());
        values.put("description", data.getDescription());
        values.put("descriptionRu", data.getDescriptionRu());
        values.put("descriptionKr", data.getDescriptionKr());
        values.put("balansUssd", data.getBalans());
        values.put("networkUssd", data.getNetworkUssd());
        values.put("daqiqaUssd", data.getDaqiqaQoldiq());
        values.put("smsUssd", data.getSmsQoldiq());
        values.put("cabinet", data.getCabinet());
        return values;
    }

    /**
     * Only id, the three info texts, botUrl and email are written. An update sets only the columns
     * present in ContentValues, so any other menu column keeps its value.
     */
    public final ContentValues menuValues(MenuItem data) {
        ContentValues values = new ContentValues();
        values.put("id", data.getId());
        values.put("info", data.getInfo());
        values.put("infoRu", data.getInfoRu());
        values.put("infoKr", data.getInfoKr());
        values.put("botUrl", data.getBotUrl());
        values.put("email", data.getEmail());
        return values;
    }

    /**
     * getTime is stored in the date column. stockValues uses the same layout, with image columns
     * added.
     */
    public final ContentValues newsValues(NewsData newsData) {
        ContentValues values = new ContentValues();
        values.put("id", newsData.getId());
        values.put("name", newsData.getName());
        values.put("nameRu", newsData.getNameRu());
        values.put("nameKr", newsData.getNameKr());
        values.put("description", newsData.getDescription());
        values.put("descriptionRu", newsData.getDescriptionRu());
        values.put("descriptionKr", newsData.getDescriptionKr());
        values.put("operator", newsData.getOperator());
        values.put("date", newsData.getTime());
        values.put("url", newsData.getUrl());
        values.put("urlRu", newsData.getUrlRu());
        return values;
    }

    /**
     * As in contactValues, orderId is parsed from text, so a non-numeric order stops insertTarif
     * or updateTarif with NumberFormatException. getImg fills image and getUssd fills ussdCode.
     */
    public final ContentValues tarifValues(TarifData tarifData) {
        ContentValues values = new ContentValues();
        values.put("id", tarifData.getId());
        values.put("description", tarifData.getDescription());
        values.put("descriptionRu", tarifData.getDescriptionRu());
        values.put("descriptionKr", tarifData.getDescriptionKr());
        values.put("batafsil", tarifData.getBatafsil());
        values.put("batafsilRu", tarifData.getBatafsilRu());
        values.put("batafsilKr", tarifData.getBatafsilKr());
        values.put("name", tarifData.getName());
        values.put("nameRu", tarifData.getNameRu());
        values.put("nameKr", tarifData.getNameKr());
        values.put("image", tarifData.getImg());
        values.put("ussdCode", tarifData.getUssd());
        values.put("orderId", Integer.parseInt(tarifData.getOrder()));
        values.put("operator", tarifData.getOperator());
        return values;
    }

    /**
     * operator passes through Integer.valueOf before it is stored, whereas the other helpers put
     * getOperator as returned.
     */
    public final ContentValues stockValues(StockData data) {
        ContentValues values = new ContentValues();
        values.put("id", data.getId());
        values.put("name", data.getName());
        values.put("nameRu", data.getNameRu());
        values.put("nameKr", data.getNameKr());
        values.put("description", data.getDescription());
        values.put("descriptionRu", data.getDescriptionRu());
        values.put("descriptionKr", data.getDescriptionKr());
        values.put("operator", Integer.valueOf(data.getOperator()));
        values.put("date", data.getTime());
        values.put("url", data.getUrl());
        values.put("urlRu", data.getUrlRu());
        values.put("image", data.getImage());
        values.put("imageRu", data.getImageRu());
        return values;
    }

    /**
     * Ussd rows carry only the names, the code, the order and the operator. The orderId parsing
     * rule from contactValues applies here too.
     */
    public final ContentValues ussdValues(UssdData data) {
        ContentValues values = new ContentValues();
        values.put("id", data.getId());
        values.put("name", data.getName());
        values.put("nameRu", data.getNameRu());
        values.put("nameKr", data.getNameKr());
        values.put("ussdCode", data.getUssd());
        values.put("orderId", Integer.parseInt(data.getOrder()));
        values.put("operator", data.getOperator());
        return values;
    }

    /**
     * Shared by daqiqa, sms and service items, so those three tables need the same columns,
     * including category, which the category deletes match against.
     */
    public final ContentValues servicePagerValues(ServicePagerData data) {
        ContentValues values = new ContentValues();
        values.put("id", data.getId());
        values.put("description", data.getDescription());
        values.put("descriptionRu", data.getDescriptionRu());
        values.put("descriptionKr", data.getDescriptionKr());
        values.put("name", data.getName());
        values.put("nameRu", data.getNameRu());
        values.put("nameKr", data.getNameKr());
        values.put("ussdCode", data.getUssd());
        values.put("orderId", Integer.parseInt(data.getOrder()));
        values.put("operator", data.getOperator());
        values.put("category", data.getCategory());
        return values;
    }

    /**
     * Shared by all four category tables. Unlike the item helpers, it stores getOrder as returned,
     * without parsing.
     */
    public final ContentValues serviceCategoryValues(ServiceData data) {
        ContentValues values = new ContentValues();
        values.put("id", data.getId());
        values.put("name", data.getName());
        values.put("nameRu", data.getNameRu());
        values.put("nameKr", data.getNameKr());
        values.put("info", data.getInfo());
        values.put("infoRu", data.getInfoRu());
        values.put("infoKr", data.getInfoKr());
        values.put("orderId", data.getOrder());
        values.put("operator", data.getOperator());
        return values;
    }

    /**
     * Network fields are stored under different names: getNomi goes to name, getNarxi to price,
     * getMb to hajmi and getMuddati to muddat, each with its Ru and Kr forms. orderId is parsed
     * from text, as in the other item helpers.
     */
    public final ContentValues networkValues(NetworkPagerData data) {
        ContentValues values = new ContentValues();
        values.put("id", data.getId());
        values.put("name", data.getNomi());
        values.put("nameRu", data.getNomiRu());
        values.put("nameKr", data.getNomiKr());
        values.put("price", data.getNarxi());
        values.put("priceRu", data.getNarxiRu());
        values.put("priceKr", data.getNarxiKr());
        values.put("hajmi", data.getMb());
        values.put("hajmiRu", data.getMbRu());
        values.put("hajmiKr", data.getMbKr());
        values.put("muddat", data.getMuddati());
        values.put("muddatRu", data.getMuddatiRu());
        values.put("muddatKr", data.getMuddatiKr());
        values.put("description", data.getDescription());
        values.put("descriptionRu", data.getDescriptionRu());
        values.put("descriptionKr", data.getDescriptionKr());
        values.put("ussdCode", data.getUssd());
        values.put("orderId", Integer.parseInt(data.getOrder()));
        values.put("operator", data.getOperator());
        values.put("category", data.getCategory());
        return values;
    }

    /**
     * Writes only two columns; the id is what updateDatabaseVersion matches on.
     */
    public final ContentValues versionValues(DatabaseVersion data) {
        ContentValues values = new ContentValues();
        values.put("id", data.getId());
        values.put("version", data.getVersion());
        return values;
    }
}
