// Stand-in for the score server, which can't be reached from here: serves the cluster list and each
// candidate's scores (by year_sbd key) from the data files beside it, on this machine.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Listens on loopback only; /sbd replies with the rest of the first scores.txt line that begins
 * with the decoded sbd value plus a space, else 404 with a JSON error; every reply is labelled
 * JSON.
 */
public class ScoreServer {
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/TraCuu/home/cumthi", exchange -> reply(exchange, 200, read("cumthi.json")));
        server.createContext("/TraCuu/home/sbd", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String key = query != null && query.startsWith("sbd=")
                    ? URLDecoder.decode(query.substring(4), "UTF-8") + " " : null;
            for (String line : read("scores.txt").split("\n")) {
                if (key != null && line.startsWith(key)) {
                    reply(exchange, 200, line.substring(key.length()));
                    return;
                }
            }
            reply(exchange, 404, "{\"error\":\"not found\"}");
        });
        server.start();
        return server;
    }

    private static String read(String file) throws IOException {
        try (InputStream in = ScoreServer.class.getResourceAsStream(file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
