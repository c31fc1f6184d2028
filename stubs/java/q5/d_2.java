// Stand-in for the ads library's AdRequest and its builder.
package q5;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
