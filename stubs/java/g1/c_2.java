// Stand-in for the framework SupportSQLiteOpenHelper: the platform's SQLiteOpenHelper, calling back with the wrapped database.
package g1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c_2 extends SQLiteOpenHelper {
    public final a_2 callback;

    public c_2(b_2 configuration) {
        // d is ignored, unlike the library, which then keeps the file in the no-backup folder.
        super(configuration.a, configuration.b, null, configuration.c.version);
        callback = configuration.c;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        callback.onCreate(new h1.a_2(database));
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any upgrade throws; the library passes it to the callback's onUpgrade.
        throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase database) {
        callback.onOpen(new h1.a_2(database));
    }

    public static final class b_2 {
        public final Context a;
        public final String b;
        public final a_2 c;
        public final boolean d;

        public b_2(Context context, String name, a_2 callback, boolean useNoBackupDirectory) {
            a = context;
            b = name;
            c = callback;
            d = useNoBackupDirectory;
        }
    }

    /** What the helper calls back. */
    public abstract static class a_2 {
        public final int version;

        protected a_2(int version) {
            this.version = version;
        }

        public abstract void onCreate(h1.a_2 database);

        public abstract void onOpen(h1.a_2 database);
    }

    public interface Factory {
        c_2 a(b_2 configuration);
    }
}
