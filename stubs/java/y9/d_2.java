// Stand-in for jsoup's Jsoup.connect and its Connection, handed on to the real jsoup.
package y9;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public final class d_2 {
    public final Connection connection;

    d_2(Connection connection) {
        this.connection = connection;
    }

    public static d_2 a(String url) {
        return new d_2(Jsoup.connect(url));
    }

    /** Fetches and parses the page. */
    public ba.i_2 b() throws IOException {
        return new ba.i_2(connection.get());
    }
}
