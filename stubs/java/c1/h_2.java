// Stand-in for Room's InvalidationTracker: the database's tables, and the open database once readied.
package c1;

import java.util.Map;

public class h_2 {
    public final i_2 database;
    public final Map shadowTables;
    public final Map viewTables;
    public final String[] tables;
    public h1.a_2 openDatabase;

    public h_2(i_2 database, Map shadowTables, Map viewTables, String... tables) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        this.tables = tables;
    }

    void a(h1.a_2 database) {
        openDatabase = database;
    }
}
