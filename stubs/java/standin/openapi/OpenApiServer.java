// The HTTPS server that the open platforms' replacements (KwaiOpenStandIn, DouyinOpenStandIn) serve on: 127.0.0.1, a free
// port, with the key of the certificate that the app's HTTP client trusts (src/main/res/raw/dalvedor.cer, made with this
// key: stubs/data/openapi-tls.p12, password "standin", for 127.0.0.1 and *.service.example, the name the client checks); each request's path, query, content type and body go to the platform's handler, whose JSON
// answer is sent as it stands. A multipart body's parts are read by part().
package standin.openapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class OpenApiServer {
    interface Handler {
        Object answer(String path, Map<String, String> query, String contentType, byte[] body) throws Exception;
    }

    private final HttpsServer server;

    OpenApiServer(Handler handler) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/data/openapi-tls.p12")) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "standin".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            int status = 200;
            String text;
            try (InputStream in = exchange.getRequestBody()) {
                Map<String, String> query = new HashMap<>();
                String raw = exchange.getRequestURI().getRawQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
                Object answer;
                synchronized (OpenApiServer.class) {
                    answer = handler.answer(exchange.getRequestURI().getPath(), query,
                            exchange.getRequestHeaders().getFirst("Content-Type"), in.readAllBytes());
                }
                if (answer == null) status = 404;
                text = new Gson().toJson(answer);
            } catch (Exception e) {
                status = 500;
                text = new Gson().toJson(Map.of("error", String.valueOf(e)));
            }
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    /** host:port, as an upload's endpoint is named. */
    String endpoint() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    String url() {
        return "https://" + endpoint();
    }

    /** The bytes of the multipart body's part of that name, or null. */
    static byte[] part(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"" + name + "\"")) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
