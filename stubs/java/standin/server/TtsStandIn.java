// Stand-in for the speech service (an outside server that can't be had): a WebSocket server over TLS on 127.0.0.1
// (the chat stand-in's certificate, ChatServerStandIn.keyStore(), and its frame writing), to which the setting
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
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public final class TtsStandIn {
    /** The bytes of audio in one answer frame. */
    private static final int CHUNK = 6000;
    private static volatile int port;

    private TtsStandIn() {
    }

    /** The port of the running server (tts.host is 127.0.0.1 and this port). */
    public static int port() {
        return port;
    }

    static void register(BackEndStandIn backEnd) {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ChatServerStandIn.keyStore())) {
                keys.load(in, "standin".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "standin".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(kmf.getKeyManagers(), null, null);
            SSLServerSocket server = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress());
            port = server.getLocalPort();
            Thread accept = new Thread(() -> {
                while (!server.isClosed()) {
                    try {
                        Socket socket = server.accept();
                        Thread t = new Thread(() -> serve(socket), "tts-standin");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "tts-standin-accept");
            accept.setDaemon(true);
            accept.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String path = null, key = null;
            for (String line; !(line = ChatServerStandIn.readLine(in)).isEmpty(); ) {
                if (path == null) path = line.split(" ")[1];
                else if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            if (path == null || key == null) return;
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            for (byte[] text; (text = textFrame(in, out)) != null; ) {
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
        } catch (Exception e) {
            // the socket closed
        }
    }

    /** The next text frame's payload (answering pings), or null once the client closes. */
    private static byte[] textFrame(DataInputStream in, OutputStream out) throws IOException {
        while (true) {
            int opcode = in.readUnsignedByte() & 0x0f, second = in.readUnsignedByte();
            long length = second & 0x7f;
            if (length == 126) length = in.readUnsignedShort();
            else if (length == 127) length = in.readLong();
            byte[] mask = new byte[4];
            if ((second & 0x80) != 0) in.readFully(mask);
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            if (opcode == 8) {
                ChatServerStandIn.send(out, 8, new byte[0]);
                return null;
            } else if (opcode == 9) {
                ChatServerStandIn.send(out, 10, payload);
            } else if (opcode == 1) {
                return payload;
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
