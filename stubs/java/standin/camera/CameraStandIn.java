// Stand-in for the Wi-Fi cameras (devices, not available here): serves on a loopback address the protocols that the app's
// own camera code speaks, with -Dcamera.host=<that address> pointing that code here. Twin 360 A (com.lanlevan.ambarella:
// JSON on 7878, data on 8787, files over HTTP on 8989), F4 Plus (com.lanlevan.f4_plus_sdk: JSON lines on 6666),
// XHW (com.bralelor.camera.library: JSON lines on 6000, files over HTTP on 8080), iJoy
// (com.dalvedor.vrcamera.iJoy.camera: HTTP on 80, or on CameraSession.PORT if set before start) and xCam
// (com.belnofen.libimage: HTTP with XML replies on XCAM_PORT, -Dxcam.host=<address>:XCAM_PORT). Photos are plain
// generated pictures; settings are kept in memory.
package standin.camera;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class CameraStandIn {
    /** The xCam camera's port on the stand-in's address (the camera's own is 80). */
    public static final int XCAM_PORT = 8254;
    private static final Map<String, String> ambaSettings = new LinkedHashMap<>();
    private static final List<String> photos = new ArrayList<>();
    private static volatile boolean iJoyCaptured;
    /** Twin 360 A: its 16G card (in KB) holds 8G of other files (videos) besides the photos; a format leaves 64M in use. */
    private static long ambaOtherKb = 8L * 1024 * 1024;
    /** XHW: a new camera asks to be initialised (its lenses calibrated) before its first use. */
    private static volatile boolean xhwInitialized;
    private static boolean started;
    private static InetAddress address;

    /**
     * A port that is already served (by a stand-in loaded by another class loader of this JVM) is left as it is.
     */
    public static synchronized void start(int iJoyPort) throws IOException {
        start("127.0.0.1", iJoyPort);
    }

    /** On a loopback address of its own (127.0.0.x), so that the test runs of other JVMs keep their own cameras. */
    public static synchronized void start(String host, int iJoyPort) throws IOException {
        if (started) return;
        address = InetAddress.getByName(host);
        started = true;
        String[][] defaults = {{"app_status", "vf"}, {"video_quality", "sfine"}, {"video_resolution", "3040x1520 30P"},
                {"dt_photo_size", "3040x1520"}, {"dt_photo_quality", "sfine"}, {"power_freq", "50Hz"},
                {"dt_power_save", "5mins"}, {"dt_wifi_channel_country", "0"}, {"dt_mic_switch", "mic_on"}};
        for (String[] kv : defaults) ambaSettings.put(kv[0], kv[1]);
        serve(7878, false, CameraStandIn::ambarella);
        serve(8787, false, json -> null);
        serve(6666, true, CameraStandIn::f4Plus);
        serve(6000, true, CameraStandIn::xhw);
        http(8989, "/", ex -> reply(ex, 200, picture(3040, 1520), "image/jpeg"));
        // XHW: /<photo>/<turn>.jpg, the turns of a photo that the camera holds
        http(8080, "/", ex -> reply(ex, photos.contains(ex.getRequestURI().getPath().replaceAll("^/([^/]*).*", "$1")) ? 200 : 404, picture(1520, 1520), "image/jpeg"));
        http(iJoyPort, "/ijoy/", CameraStandIn::iJoy);
        http(XCAM_PORT, "/", CameraStandIn::xCam);
    }

    /** Twin 360 A: one reply per command, by msg_id (the ids of com.lanlevan.ambarella.type.MsgId). */
    private static List<JSONObject> ambarella(JSONObject cmd) throws Exception {
        int id = cmd.getInt("msg_id");
        JSONObject r = new JSONObject().put("rval", 0).put("msg_id", id);
        String type = cmd.optString("type", null);
        switch (id) {
            case 101: r.put("param", "1"); break;
            case 16: r.put("param", "rec"); break;
            case 1: r.put("type", type).put("param", ambaSettings.getOrDefault(type, "")); break;
            case 2: ambaSettings.put(type, cmd.optString("param")); r.put("type", type).put("param", cmd.optString("param")); break;
            case 3:
                JSONArray all = new JSONArray();
                for (Map.Entry<String, String> e : ambaSettings.entrySet()) all.put(new JSONObject().put(e.getKey(), e.getValue()));
                r.put("param", all);
                break;
            case 5: r.put("param", String.valueOf(16L * 1024 * 1024 - ambaOtherKb - photos.size() * 512L)); break;
            case 11: r.put("machine_id", "TWINA0001").put("fw_version", "1.0.0").put("fw_build_version", "100"); break;
            case 13: r.put("param", 80).put("type", "adapter"); break;
            case 15: r.put("param", "6_190"); break;
            case 17: r.put("param", "AP_CHANNEL=6\nAP_SSID=Twin_A0001"); break;
            case 203: r.put("param", "0"); break;
            case 202: r.put("param", "tmp\\SD0\\DCIM\\V0001.MP4"); break;
            case 301:
                String name = String.format("P%04d.JPG", photos.size() + 1);
                photos.add(name);
                r.put("param", "C:\\DCIM\\" + name);
                break;
            case 402:
                JSONArray listing = new JSONArray();
                for (String p : photos) listing.put(new JSONObject().put(p, "524288 bytes|2024-01-01 10:00:00"));
                r.put("listing", listing);
                break;
            case 4: photos.clear(); ambaOtherKb = 64 * 1024; break;
            default: break;
        }
        List<JSONObject> out = new ArrayList<>();
        out.add(r);
        if (id == 301) out.add(new JSONObject().put("msg_id", 7).put("type", "capture_start"));
        // a firmware upload (put_file): the camera counts the bytes it received
        if (id == 404) out.add(new JSONObject().put("msg_id", 7).put("type", "bytes received").put("param", String.valueOf(cmd.optLong("size"))));
        return out;
    }

    /** F4 Plus: one reply per command (com.lanlevan.f4_plus_sdk.type.MsgId). */
    private static List<JSONObject> f4Plus(JSONObject cmd) throws Exception {
        int id = cmd.getInt("msg_id");
        JSONObject r = new JSONObject().put("rval", 0).put("msg_id", id);
        if (id == 1) r.put("param", "1");
        if (id == 3) r.put("param", "4_f4plus_calibration");
        if (id == 5) r.put("param", "1.0.0");
        if (id == 4) {
            JSONArray paths = new JSONArray();
            for (int i = 1; i <= 4; i++) paths.put(new JSONObject().put("path", "/DCIM/F4P_0001_" + i + ".JPG"));
            r.put("param", paths);
        }
        List<JSONObject> out = new ArrayList<>();
        out.add(r);
        return out;
    }

    /** XHW: replies named by command, status 200; a photo reports its four turns before it ends. */
    private static List<JSONObject> xhw(JSONObject cmd) throws Exception {
        String command = cmd.getString("command");
        // a camera over Wi-Fi answers in its own time: the settings screen asks before it sets the listeners that hear it
        Thread.sleep(200);
        List<JSONObject> out = new ArrayList<>();
        JSONObject r = new JSONObject().put("command", command).put("status", 200);
        switch (command) {
            case "switchCamera": r.put("initialized", xhwInitialized ? 1 : 0); break;
            case "initCamera": out.add(new JSONObject(r.toString()).put("progress", 50)); r.put("finished", 1); xhwInitialized = true; break;
            // its 32G card less its photos, each of four turns of 8M
            case "getSystemInfo": r.put("totalSpace", 32).put("freeSpace", 32 - photos.size() * 4 * 8 / 1024.0); break;
            case "getFirmwareInfo": r.put("snNumber", "XHW0001").put("manufacturer", "XHW").put("deviceModel", "Z7").put("firmwareVersion", "2.7.0"); break;
            case "getCameraState": r.put("promptToneVolume", 1); break;
            case "getPhotoList": r.put("fileName", new JSONArray(photos)); break;
            case "deleteAllPhotos": photos.clear(); break;
            case "takePhoto":
                // a photo is named by when it was taken (IMG_yyyyMMdd_HHmmss, a second apart), its four turns by their number
                String name = new SimpleDateFormat("'IMG_'yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis() + photos.size() * 1000L));
                out.add(new JSONObject().put("command", "takePhoto").put("status", 200).put("tagPhoto", 1028));
                for (int i = 1; i <= 4; i++) {
                    out.add(new JSONObject().put("command", "setSteeringInfo").put("status", 200).put("turnPosition", i));
                    out.add(new JSONObject().put("command", "setPictureStatus").put("status", 200).put("pictureName", name + "_" + i)
                            .put("pictureAddress", name).put("pictureStatus", i == 4 ? 1 : 0));
                }
                photos.add(name);
                r.put("tagPhoto", 0);
                break;
            default: break;
        }
        out.add(r);
        return out;
    }

    /** iJoy: GET /ijoy/<command>, JSON replies with rval 0; a capture stores a photo and raises event 1 once. */
    private static void iJoy(HttpExchange ex) throws IOException {
        String command = ex.getRequestURI().getPath().substring("/ijoy/".length());
        JSONObject r = new JSONObject();
        try {
            r.put("rval", 0);
            switch (command) {
                // photos that still fit: 200, or the camera.ijoy.remain property's count (0: a full card)
                case "storage": r.put("sdcard", 1).put("remain", Integer.getInteger("camera.ijoy.remain", 200)); break;
                case "property": r.put("value", "D:\\DCIM\\IMG_0001.JPG"); break;
                case "capture": photos.add(String.format("IMG_%04d.JPG", photos.size() + 1)); iJoyCaptured = true; break;
                case "format": photos.clear(); break;
                case "files":
                    // each file with its size in bytes: a photo is the picture that its download serves
                    JSONArray files = new JSONArray();
                    int size = picture(3840, 1920).length;
                    for (String p : photos) files.put(new JSONObject().put("name", p).put("size", size));
                    r.put("files", files);
                    break;
                case "event":
                    Thread.sleep(500);
                    if (iJoyCaptured) {
                        iJoyCaptured = false;
                        r.put("id", 1);
                    } else {
                        r.put("rval", -1);
                    }
                    break;
                case "download": reply(ex, 200, picture(3840, 1920), "image/jpeg"); return;
                default: break;
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        reply(ex, 200, r.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /**
     * xCam: GET /?custom=1&cmd=<id> answers XML (Cmd, Status 0); 3029 names the camera's Wi-Fi, 1001 shoots with its two
     * lenses (pictures A and B under Photo). /Maps.zip holds its lenses' data (Maps/vignet.txt); a picture's path
     * serves the picture; a POST (the app's upload of the merged picture) is taken.
     */
    private static void xCam(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getQuery();
        if (path.equals("/Maps.zip")) {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry("Maps/vignet.txt"));
                out.write("1.0 0.0 0.0\n".getBytes(StandardCharsets.UTF_8));
            }
            reply(ex, 200, zip.toByteArray(), "application/zip");
            return;
        }
        if (path.endsWith(".JPG")) {
            try {
                // the second lens's picture comes after the first, as over Wi-Fi
                Thread.sleep(path.endsWith("B.JPG") ? 800 : 100);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            reply(ex, 200, picture(1920, 1920), "image/jpeg");
            return;
        }
        String cmd = query == null ? "" : query.replaceAll(".*cmd=(\\d+).*", "$1");
        String xml = "<Function><Cmd>" + cmd + "</Cmd><Status>0</Status>";
        if (cmd.equals("1001")) {
            String name = String.format("IMG_%04d", photos.size() + 1);
            photos.add(name);
            for (String lens : new String[]{"A", "B"}) {
                xml += "<File><NAME>" + name + lens + ".JPG</NAME><FPATH>A:\\DCIM\\Photo\\" + name + lens + ".JPG</FPATH></File>";
            }
        }
        xml = cmd.equals("3029") ? "<LIST><SSID>xCam-A0001</SSID><PASSPHRASE>12345678</PASSPHRASE></LIST>" : xml + "</Function>";
        reply(ex, 200, xml.getBytes(StandardCharsets.UTF_8), "text/xml");
    }

    private interface Handler {
        List<JSONObject> handle(JSONObject command) throws Exception;
    }

    private interface HttpHandler {
        void handle(HttpExchange exchange) throws IOException;
    }

    /** A TCP server of JSON objects, one per line (lines) or back to back (braces counted). */
    private static void serve(int port, boolean lines, Handler handler) throws IOException {
        ServerSocket server;
        try {
            server = new ServerSocket(port, 5, address);
        } catch (BindException e) {
            return;
        }
        thread(() -> {
            while (true) {
                Socket socket = server.accept();
                thread(() -> {
                    try (Socket s = socket) {
                        InputStream in = s.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                        OutputStream out = s.getOutputStream();
                        String json;
                        while ((json = lines ? reader.readLine() : object(in)) != null) {
                            if (json.trim().isEmpty()) continue;
                            List<JSONObject> replies = handler.handle(new JSONObject(json));
                            for (JSONObject r : replies == null ? new ArrayList<JSONObject>() : replies) {
                                out.write((r + (lines ? "\n" : "")).getBytes(StandardCharsets.UTF_8));
                            }
                            out.flush();
                        }
                    }
                });
            }
        });
    }

    private static String object(InputStream in) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        int depth = 0, c;
        while ((c = in.read()) >= 0) {
            text.write(c);
            depth += c == '{' ? 1 : c == '}' ? -1 : 0;
            if (depth == 0 && c == '}') return text.toString("UTF-8");
        }
        return null;
    }

    private static void http(int port, String path, HttpHandler handler) throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(address, port), 5);
        } catch (BindException e) {
            return;
        }
        server.createContext(path, ex -> {
            try {
                handler.handle(ex);
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    private static void reply(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] picture(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x6FA8DC));
        g.fillRect(0, 0, width, height / 2);
        g.setColor(new Color(0x93C47D));
        g.fillRect(0, height / 2, width, height - height / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private interface Body {
        void run() throws Exception;
    }

    private static void thread(Body body) {
        Thread t = new Thread(() -> {
            try {
                body.run();
            } catch (Exception ignored) {
            }
        }, "CameraStandIn");
        t.setDaemon(true);
        t.start();
    }
}
