/*
 * Provides a SQLite database that ships prebuilt as an asset and is copied into the app's
 * databases directory on first use. The constructor derives that directory from the context's data
 * directory and stores it in the static databasesPath. checkDatabaseExists must run before the
 * database is read: if no file is there, it copies one. onCreate and onUpgrade are empty, so the
 * schema comes only from the asset at version 1.
 */
package app.ussd.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    public SQLiteDatabase database;
    private static String DATABASE_NAME = "ussd_xit.db";
    /**
     * This is static and reset by every constructor, so it holds the path of the most recently
     * built helper.
     */
    public static String databasesPath = "";
    public final Context context;


    public void checkDatabaseExists() throws IOException {
        boolean isDbExists = new File(databasesPath + DATABASE_NAME).exists();
        if (!isDbExists) {
            // Opening the database makes the directory and an empty file, which the asset copy
            // then overwrites. The helper is closed first so the copy does not write over an open
            // database.
            this.getReadableDatabase();
            this.close();
            try {
                if (!copyDatabaseFromAssets()) {
                    throw new IOException("ErrorCopyingDataBase");
                }
                Log.e("DataBaseHelper", "createDatabase database created");
            } catch (IOException e) {
                // The checked IOException becomes an unchecked Error, so callers need no handler.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    public DatabaseHelper(Context context) {

        super(context, DATABASE_NAME, null, 1);
        String dataDir = context.getApplicationInfo().dataDir;
        databasesPath = dataDir + "/databases/";
        this.context = context;
    }

    //  Copy database from assets folder
    public final boolean copyDatabaseFromAssets() throws IOException {
        try {
            InputStream mInput = context.getAssets().open(DATABASE_NAME);
            String outFileName = databasesPath + DATABASE_NAME;
            OutputStream mOutput = new FileOutputStream(outFileName);
            byte[] mBuffer = new byte[1024];
            int mLength;
            // The copy moves 1024 bytes at a time until read returns no more data.
            while ((mLength = mInput.read(mBuffer)) > 0) {
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();
            mOutput.close();
            mInput.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // The empty or partial file would pass the next start's existence check.
            new File(databasesPath + DATABASE_NAME).delete();
            return false;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized void close() {

        // The field may never have been set, hence the null check before it is closed.
        if (database != null)
            database.close();

        super.close();
    }
}
