// Stand-in for the app's servers (news, update, channel lists, pages, streams and the stream resolver), for tests and
// the start only: an HTTP server on 127.0.0.1 serving a folder by host and path, with the JVM's https addresses of
// the .example hosts pointed at it.
package server;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import static org.robolectric.Shadows.shadowOf;

public final class AppServers {
    /** The server and the handler factory live once per JVM, whichever class loader asks: they are kept in properties. */
    static final String PORT = "appservers.port";
    static final String ROOT = "appservers.root";

    /**
     * Serves the folder: https://HOST/PATH answers with the file FOLDER/HOST/PATH, and
     * https://stream-resolver.example/?link=LINK with {"link": LINK}, or with no "link" when LINK is empty.
     */
    public static synchronized void serve(File folder) throws IOException {
        System.setProperty(ROOT, folder.getAbsolutePath());
        if (System.getProperty(PORT) != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", AppServers::answer);
        server.start();
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        URL direct = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!url.getHost().endsWith(".example")) {
                    return new URL(direct, url.toExternalForm()).openConnection();
                }
                String path = "/" + url.getHost() + (url.getFile().isEmpty() ? "/" : url.getFile());
                return new URL("http", "127.0.0.1", Integer.getInteger(PORT), path).openConnection();
            }
        });
    }

    static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (path.startsWith("/stream-resolver.example/")) {
            String query = exchange.getRequestURI().getRawQuery();
            String link = query == null || !query.startsWith("link=") ? "" : URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8);
            body = (link.isEmpty() ? "{}" : "{\"link\": " + JSONObject.quote(link) + "}").getBytes(StandardCharsets.UTF_8);
        } else {
            File file = new File(System.getProperty(ROOT), path);
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null || body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds of real time. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("Timed out waiting");
        }
    }
}
