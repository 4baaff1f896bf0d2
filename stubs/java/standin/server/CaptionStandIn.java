// Stand-in for the caption service (an outside server that can't be had: the speech recognition that the short-video
// editor's 识别字幕 asks through HttpVoiceUtil): an HTTPS server on 127.0.0.1 with the chat stand-in's key
// (ChatServerStandIn.WebSocketServer.tls()), started at the first endpoint() call; caption.host points the app at
// endpoint(). No package served here recognises Chinese speech, so it recognises no words: /api/v1/vc/submit keeps the
// posted sound under a new id ({"code":"0","message":"Success","id"}); /api/v1/vc/query?id= answers
// {"id","code":0,"message":"Success","utterances":[{"text","start_time","end_time"}]}, one utterance for each spoken
// stretch that ffmpeg's silencedetect finds in that sound (its start and end in milliseconds, its text 语音1, 语音2, ...);
// a silent sound has none, an unknown id is not found (404).
package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CaptionStandIn {
    private static HttpsServer server;
    private static final Map<String, byte[]> sounds = new HashMap<>();

    private CaptionStandIn() {
    }

    /** The server's host:port, started at the first call. */
    public static synchronized String endpoint() throws Exception {
        if (server == null) {
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ChatServerStandIn.WebSocketServer.tls()));
            server.createContext("/", exchange -> {
                Object answer;
                try {
                    answer = answer(exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(), exchange.getRequestBody().readAllBytes());
                } catch (Exception e) {
                    answer = null;
                }
                byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
        }
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private static synchronized Object answer(String path, String query, byte[] body) throws Exception {
        if (path.equals("/api/v1/vc/submit")) {
            String id = UUID.randomUUID().toString();
            sounds.put(id, body);
            return Map.of("code", "0", "message", "Success", "id", id);
        }
        String id = query == null ? "" : query.replaceAll(".*(^|&)id=([^&]*).*", "$2");
        if (!path.equals("/api/v1/vc/query") || !sounds.containsKey(id)) return null;
        return Map.of("id", id, "code", 0, "message", "Success", "utterances", utterances(sounds.get(id)));
    }

    /** The spoken stretches: what lies outside silencedetect's silences, up to the sound's end (ffmpeg's last time=). */
    private static List<Map<String, Object>> utterances(byte[] sound) throws Exception {
        File file = File.createTempFile("caption", ".sound");
        try {
            Files.write(file.toPath(), sound);
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-nostdin", "-i", file.getPath(), "-af", "silencedetect=noise=-35dB:d=0.3", "-f", "null", "-")
                    .redirectErrorStream(true).start();
            String log = new String(ffmpeg.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            ffmpeg.waitFor();
            double end = 0;
            for (Matcher time = Pattern.compile("time=(\\d+):(\\d+):([\\d.]+)").matcher(log); time.find(); ) {
                end = Math.max(end, Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60 + Double.parseDouble(time.group(3)));
            }
            List<Map<String, Object>> utterances = new ArrayList<>();
            Double from = 0.0;
            for (Matcher edge = Pattern.compile("silence_(start|end): (-?[\\d.]+)").matcher(log + "silence_start: " + end); edge.find(); ) {
                double at = Double.parseDouble(edge.group(2));
                if (edge.group(1).equals("end")) {
                    from = at;
                } else if (from != null) {
                    if (at - from > 0.1) utterances.add(Map.of("text", "语音" + (utterances.size() + 1), "start_time", (int) (from * 1000), "end_time", (int) (at * 1000)));
                    from = null;
                }
            }
            return utterances;
        } finally {
            file.delete();
        }
    }
}
