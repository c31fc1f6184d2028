// Stand-in for Room's DBUtil: the step before a migration, which version 1 never runs; nothing here needs it.
package e1;

public final class b_2 {
    public static void a(h1.a_2 database) {
    }
}
