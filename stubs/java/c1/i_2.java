// Stand-in for Room's RoomDatabase: the open database, its open callbacks, and the builder that makes the generated _Impl.
package c1;

import android.content.Context;

import java.util.List;

public abstract class i_2 {
    /** The open database. */
    public h1.a_2 a;
    /** Open callbacks, or null. */
    public List<b_2> g;
    public g1.c_2 helper;
    public h_2 tracker;

    /** Readies change tracking on the open database. */
    public void g(h1.a_2 database) {
        tracker.a(database);
    }

    public abstract g1.c_2 e(c1.a_2 configuration);

    public abstract h_2 d();

    /** Told when the database opens. */
    public abstract static class b_2 {
        public abstract void a(h1.a_2 database);
    }

    public static final class a_2<T extends i_2> {
        public final Context context;
        public final Class<T> type;
        public final String name;

        public a_2(Context context, Class<T> type, String name) {
            this.context = context;
            this.type = type;
            this.name = name;
        }

        /** Makes the generated <class>_Impl, gives it its configuration and opens it once. */
        public T b() {
            T database;
            try {
                database = type.cast(Class.forName(type.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + type.getName() + "_Impl", e);
            }
            c1.a_2 configuration = new c1.a_2(g1.c_2::new, context, name);
            database.helper = database.e(configuration);
            database.tracker = database.d();
            database.helper.getWritableDatabase();
            return database;
        }
    }
}
