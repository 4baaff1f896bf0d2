// Stand-in for the speech service (an outside server that can't be had): a WebSocket server over TLS on 127.0.0.1
// (the chat stand-in's, ChatServerStandIn.WebSocketServer, started at the first port() call), to which the setting
// tts.host (127.0.0.1:<port()>) points the app's FlyCopySystem and FlyCopy. /v2/tts takes one request a connection
// ({"business":{"vcn"},"data":{"text": base64}}), speaks the text with espeak-ng (a man's or a woman's voice, as the vcn
// is), has ffmpeg make it the MP3 ("aue":"lame") that the app asks for, and answers it in frames
// {"code":0,"data":{"audio": base64,"status":1}}, the last with status 2. /v1/private/voice_clone refuses: no cloned
// voice is kept here (code 10313, no audio).
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

public final class TtsStandIn {
    /** The bytes of audio in one answer frame. */
    private static final int CHUNK = 6000;
    private static ChatServerStandIn.WebSocketServer server;

    private TtsStandIn() {
    }

    /** The port of the server (tts.host is 127.0.0.1 and this port), started at the first call. */
    public static synchronized int port() throws IOException {
        if (server == null) server = new ChatServerStandIn.WebSocketServer("tts-standin", TtsStandIn::serve);
        return server.port;
    }

    private static void serve(String path, String key, DataInputStream in, OutputStream out) throws Exception {
        ChatServerStandIn.upgrade(key, out);
        for (byte[] text; (text = ChatServerStandIn.dataFrame(in, out)) != null; ) {
            JsonObject ask = JsonParser.parseString(new String(text, StandardCharsets.UTF_8)).getAsJsonObject();
            if (path.startsWith("/v1/private/voice_clone")) {
                JsonObject header = new JsonObject();
                header.addProperty("code", 10313);
                header.addProperty("message", "no cloned voice");
                header.addProperty("status", 2);
                JsonObject answer = new JsonObject();
                answer.add("header", header);
                ChatServerStandIn.send(out, 1, answer.toString().getBytes(StandardCharsets.UTF_8));
                continue;
            }
            String words = new String(Base64.getDecoder().decode(ask.getAsJsonObject("data").get("text").getAsString()), StandardCharsets.UTF_8);
            String vcn = ask.getAsJsonObject("business").get("vcn").getAsString();
            byte[] mp3 = speak(words, vcn.contains("kun") || vcn.contains("feiyuan") ? "cmn+m3" : "cmn+f3");
            for (int from = 0; from < mp3.length || from == 0; from += CHUNK) {
                boolean last = from + CHUNK >= mp3.length;
                JsonObject data = new JsonObject();
                data.addProperty("audio", Base64.getEncoder().encodeToString(Arrays.copyOfRange(mp3, from, Math.min(mp3.length, from + CHUNK))));
                data.addProperty("status", last ? 2 : 1);
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 0);
                answer.addProperty("message", "success");
                answer.add("data", data);
                ChatServerStandIn.send(out, 1, answer.toString().getBytes(StandardCharsets.UTF_8));
                if (last) break;
            }
        }
    }

    /** The words spoken by espeak-ng in the voice, as an MP3 made by ffmpeg. */
    private static byte[] speak(String words, String voice) throws Exception {
        File wav = File.createTempFile("tts", ".wav"), mp3 = File.createTempFile("tts", ".mp3");
        try {
            new ProcessBuilder("espeak-ng", "-v", voice, "-w", wav.getPath(), words).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
            new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-i", wav.getPath(), "-c:a", "libmp3lame", "-ar", "24000", "-f", "mp3", mp3.getPath())
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
            return Files.readAllBytes(mp3.toPath());
        } finally {
            wav.delete();
            mp3.delete();
        }
    }
}
