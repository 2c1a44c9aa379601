package feedsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

/**
 * Stand-in for the feed sites: a small HTTP server on 127.0.0.1 that the app reaches through the
 * http.proxyHost/http.proxyPort setting. A proxied request names the whole URL, and it is answered
 * with the file at folder/host/path (folder/host/path/index.xml where the path names a folder),
 * or 404 where there is none (and to an https tunnel request). It serves what the folder holds
 * and nothing else.
 */
public final class FeedSiteServer implements HttpHandler {

    private final File folder;
    private final HttpServer server;

    public FeedSiteServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Points the JVM's http connections at this server. */
    public void useAsHttpProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(getPort()));
        System.setProperty("http.nonProxyHosts", "");
        // https feeds ask for a tunnel, which is refused: nothing leaves this machine.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", Integer.toString(getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        File file = new File(new File(folder, String.valueOf(host)), String.valueOf(uri.getPath()));
        if (file.isDirectory()) {
            file = new File(file, "index.xml");
        }
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
