// Stand-in for Room's TableInfo: a table's name, columns, foreign keys and indices, expected or read from the database.
package e1;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class c_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set foreignKeys;
    public final Set indices;

    public c_2(String name, Map<String, a_2> columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table's columns from the database. */
    public static c_2 a(h1.a_2 database, String table) {
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor cursor = database.database.rawQuery(
                "SELECT name, type, \"notnull\", dflt_value, pk FROM pragma_table_info(?)", new String[] {table})) {
            while (cursor.moveToNext()) {
                columns.put(cursor.getString(0), new a_2(cursor.getInt(4), 2, cursor.getString(0), cursor.getString(1),
                        cursor.getString(3), cursor.getInt(2) != 0));
            }
        }
        // Foreign keys and indices are left empty, unlike Room's TableInfo.read, which reads both
        // from the database.
        return new c_2(table, columns, new HashSet<>(), new HashSet<>());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof c_2)) {
            return false;
        }
        c_2 table = (c_2) other;
        return name.equals(table.name) && columns.equals(table.columns) && foreignKeys.equals(table.foreignKeys)
                && indices.equals(table.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + new TreeMap<>(columns) + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    /** A column. */
    public static final class a_2 {
        public final int primaryKeyPosition;
        public final int createdFrom;
        public final String name;
        public final String type;
        public final String defaultValue;
        public final boolean notNull;

        public a_2(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
            this.primaryKeyPosition = primaryKeyPosition;
            this.createdFrom = createdFrom;
            this.name = name;
            this.type = type;
            this.defaultValue = defaultValue;
            this.notNull = notNull;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof a_2)) {
                return false;
            }
            a_2 column = (a_2) other;
            return primaryKeyPosition == column.primaryKeyPosition && name.equals(column.name)
                    && type.equalsIgnoreCase(column.type) && notNull == column.notNull
                    && Objects.equals(defaultValue, column.defaultValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(primaryKeyPosition, name, type.toUpperCase(), notNull, defaultValue);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition="
                    + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }
}
