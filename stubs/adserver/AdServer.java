/*
 * Every path under the API prefix gets the same JSON. Any other path is cut to its last name, so
 * only .png files lying directly in stubs/adserver, relative to the working directory, are served.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the maker's ad server, on this machine. It answers the promoted-apps request with
 * apps.json of this folder, with "{base}" replaced by its own address, and serves the images that
 * the file names from this folder. Runs point the app at it through the "ad.server" system
 * property.
 */
public class AdServer {
    private static final File DIR = new File("stubs/adserver");

    /**
     * Starts the server on a free port of 127.0.0.1 and returns it.
     */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                byte[] body;
                if (path.startsWith("/artwork_apps/api/AdvertiseNewApplications/")) {
                    String json = new String(Files.readAllBytes(new File(DIR, "apps.json").toPath()), "UTF-8");
                    body = json.replace("{base}", base).getBytes("UTF-8");
                } else {
                    File file = new File(DIR, new File(path).getName());
                    if (!path.endsWith(".png") || !file.isFile()) {
                        exchange.sendResponseHeaders(404, -1);
                        exchange.close();
                        return;
                    }
                    body = Files.readAllBytes(file.toPath());
                }
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }
}
