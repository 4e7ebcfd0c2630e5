package app.utils;

import android.database.Cursor;

/**
 * Reads a column of the cursor's current row by name.
 */
public class CursorUtils {

    public static Integer getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndex(column));
    }
}
