package uz.pdp.ussds11;

import android.app.Application;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.database.DatabaseManager;
import app.ussd.db.DatabaseHelper;

import java.io.IOException;

public class UssdApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		// The manager is created only if no earlier code did, so every component reads the same
		// DatabaseManager.instance.
		if (DatabaseManager.instance == null) {
			DatabaseManager.instance = new DatabaseManager(this);
		}
		DatabaseManager manager = DatabaseManager.instance;

		// A failed copy of the prebuilt database throws an Error, which stops application start.
		// An IOException is only printed; the open below still runs and rethrows SQLException,
		// which stops application start.
		try {
			manager.dbHelper.checkDatabaseExists();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Open the database file once, then hand out the helper's readable instance
		try {
			manager.dbHelper.database = SQLiteDatabase.openDatabase(DatabaseHelper.databasesPath + "ussd_xit.db", null,
					SQLiteDatabase.CREATE_IF_NECESSARY);
			manager.dbHelper.close();
			manager.database = manager.dbHelper.getReadableDatabase();
		} catch (SQLException e) {
			Log.e("TAG", "open >>" + e.toString());
			throw e;
		}
	}
}
