/*
 * Stand-in for the shop's server and its banner service, which can't be reached here. It serves
 * the catalogue in stubs/data and the images in stubs/images over HTTPS, to whichever of the app's
 * host names asks (stubs/hosts maps them to this machine):
 *   /home/books, /home/genres, /home/news   JSON arrays
 *   /service/banners                        {"data": [banners]}
 *   /public/images/<file>                   PNG images
 * Usage: java stubs/ShopServer.java <keystore.p12> <password> [port]; run through stubs/with-server.sh.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {

    static final Path ROOT = Path.of(System.getProperty("stub.root", "stubs"));
    static final Map<String, String> DATA = Map.of(
            "/home/books", "books.json",
            "/home/genres", "genres.json",
            "/home/news", "news.json",
            "/service/banners", "banners.json");

    public static void main(String[] args) throws Exception {
        char[] password = args[1].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        int port = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", ShopServer::handle);
        server.start();
        System.out.println("Stub shop server on https://127.0.0.1:" + port);
    }

    static void handle(HttpExchange exchange) {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Path file = null;
            String type = "application/json; charset=utf-8";
            if (DATA.containsKey(path)) {
                file = ROOT.resolve("data").resolve(DATA.get(path));
            } else if (path.startsWith("/public/images/")) {
                Path images = ROOT.resolve("images");
                file = images.resolve(path.substring("/public/images/".length())).normalize();
                type = "image/png";
                if (!file.startsWith(images)) {
                    file = null;
                }
            }
            if (!"GET".equals(exchange.getRequestMethod()) || file == null || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
