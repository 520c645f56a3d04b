// Stand-in for the plans server behind https://plans.example (not reachable from this machine): it
// serves the JSON file it is given over HTTP on the loopback address, and routes the app's
// https://plans.example requests to it, so MainActivity keeps its URL.
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Path;

public class PlansServer implements AutoCloseable {
    /** The setting that points https://plans.example at this machine: the stand-in's base address. */
    public static final String ADDRESS = "plans.server";
    private static final String HOST = "plans.example";
    private final HttpServer server;

    /** Serves file at /recharge/jio_plans.json (404 where the file is missing) until closed. */
    public PlansServer(Path file) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/recharge/jio_plans.json", exchange -> {
            byte[] body = Files.exists(file) ? Files.readAllBytes(file) : null;
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
        System.setProperty(ADDRESS, "http://127.0.0.1:" + server.getAddress().getPort());
        routePlansHost();
    }

    /**
     * Sends https://plans.example/... to the address in the plans.server setting; other https hosts
     * are not reachable from this machine. The JVM takes one such factory, so a later call keeps
     * the first one, which reads the setting on every request.
     */
    private static void routePlansHost() {
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!HOST.equals(url.getHost())) throw new IOException("no route to " + url.getHost());
                    return new URL(System.getProperty(ADDRESS) + url.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier server in this JVM
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
