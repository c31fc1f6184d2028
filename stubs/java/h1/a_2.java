// Stand-in for SupportSQLiteDatabase, over the platform's SQLiteDatabase.
package h1;

import android.database.sqlite.SQLiteDatabase;

public class a_2 {
    public final SQLiteDatabase database;

    public a_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** Runs the SQL. */
    public void q(String sql) {
        database.execSQL(sql);
    }
}
