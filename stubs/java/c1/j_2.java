// Stand-in for Room's RoomOpenHelper: makes the schema on create; on open checks the stored identity hash, or the
// schema itself where no hash is stored.
package c1;

import android.database.Cursor;

public class j_2 extends g1.c_2.a_2 {
    public final c1.a_2 configuration;
    public final a_2 delegate;
    public final String identityHash;
    public final String legacyHash;

    public j_2(c1.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(h1.a_2 database) {
        delegate.a(database);
        // Unlike Room's RoomOpenHelper, which validates only when the file already held tables,
        // this stub checks the schema after every create.
        check(database);
        delegate.c();
    }

    @Override
    public void onOpen(h1.a_2 database) {
        String hash = storedHash(database);
        if (hash == null) {
            check(database);
        } else if (!hash.equals(identityHash)) {
            throw new IllegalStateException("The database's identity hash " + hash + " is not the schema's " + identityHash
                    + ": the schema changed without a version change.");
        }
        delegate.d(database);
    }

    private void check(h1.a_2 database) {
        b_2 result = delegate.g(database);
        if (!result.b) {
            throw new IllegalStateException("Invalid schema: " + result.a);
        }
    }

    private static String storedHash(h1.a_2 database) {
        try (Cursor table = database.database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[] {"room_master_table"})) {
            if (!table.moveToFirst()) {
                return null;
            }
        }
        try (Cursor row = database.database.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ?",
                new String[] {"42"})) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    /** The generated schema steps. */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        /** Creates the tables. */
        public abstract void a(h1.a_2 database);

        /** Drops the tables. */
        public abstract void b(h1.a_2 database);

        /** Created. */
        public abstract void c();

        /** Opened. */
        public abstract void d(h1.a_2 database);

        /** After a migration. */
        public abstract void e();

        /** Before a migration. */
        public abstract void f(h1.a_2 database);

        /** Checks the schema. */
        public abstract b_2 g(h1.a_2 database);
    }

    /** A schema check's result. */
    public static final class b_2 {
        public final String a;
        public final boolean b;

        public b_2(String message, boolean valid) {
            a = message;
            b = valid;
        }
    }
}
