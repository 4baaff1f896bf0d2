// Replacement for the Douyin open platform (open.douyin.com, an outside server that can't be had), written from the
// app's calls (DouyinApi): on this machine over HTTPS (OpenApiServer); douyin.open.server points the app at url(). The
// phone's Douyin user signs in (authorize(), the sign-in stand-in DouYinOpenApi's code); the back end exchanges the code
// for an access token (15 days) and a refresh token (30 days) and refreshes it (accessToken(), refresh()). Each call
// checks open_id and access_token; a video comes whole (/video/upload/, part "video") or in parts (init, part upload,
// complete) and is kept as a file; /video/create/ publishes an uploaded video (kept with its text) and answers its
// item_id; /image/upload/ keeps a picture. Answers are the platform's {"data": {...}}, with error_code 0 on success.
package standin.openapi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class DouyinOpenStandIn {
    static final long ACCESS_LIFE = 15 * 24 * 3600_000L, REFRESH_LIFE = 30 * 24 * 3600_000L;
    /** The Douyin user signed in on the phone. */
    public static final String OPEN_ID = "dy-open-0001", NICK_NAME = "抖音用户小王";

    private static OpenApiServer server;
    private static File store;
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, Long> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private static final Map<String, File> uploaded = new HashMap<>();
    private static final Map<String, TreeMap<Integer, byte[]>> parts = new HashMap<>();
    /** The published videos, oldest first. */
    public static final List<Map<String, Object>> videos = new ArrayList<>();

    private DouyinOpenStandIn() {
    }

    /** The server's address (https://127.0.0.1:port), started at the first call. */
    public static synchronized String url() throws Exception {
        if (server == null) {
            store = Files.createTempDirectory("douyin-open").toFile();
            server = new OpenApiServer(DouyinOpenStandIn::answer);
        }
        return server.url();
    }

    /** The user allows the sign-in of the app with that client key: a code for the back end to exchange once. */
    public static synchronized String authorize(String clientKey) {
        String code = "dy-code-" + UUID.randomUUID();
        codes.put(code, OPEN_ID);
        return code;
    }

    /** The code's token (open_id, access_token, refresh_token, nick_name), or null for an unknown or used code. */
    public static synchronized Map<String, Object> accessToken(String code) {
        return codes.remove(code) == null ? null : newToken();
    }

    /** A new access token for a refresh token that has not expired, or null. */
    public static synchronized Map<String, Object> refresh(String refreshToken) {
        Long expires = refreshTokens.get(refreshToken);
        return expires == null || expires < System.currentTimeMillis() ? null : newToken();
    }

    public static synchronized boolean valid(String accessToken) {
        Long expires = accessTokens.get(accessToken);
        return expires != null && expires >= System.currentTimeMillis();
    }

    private static Map<String, Object> newToken() {
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("open_id", OPEN_ID);
        token.put("access_token", "dy-at-" + UUID.randomUUID());
        token.put("refresh_token", "dy-rt-" + UUID.randomUUID());
        token.put("nick_name", NICK_NAME);
        accessTokens.put((String) token.get("access_token"), System.currentTimeMillis() + ACCESS_LIFE);
        refreshTokens.put((String) token.get("refresh_token"), System.currentTimeMillis() + REFRESH_LIFE);
        return token;
    }

    private static Object answer(String path, Map<String, String> query, String type, byte[] body) throws Exception {
        Map<String, Object> data = new LinkedHashMap<>();
        if (!OPEN_ID.equals(query.get("open_id")) || !valid(query.get("access_token"))) {
            data.put("error_code", 2190008);
            data.put("description", "access_token过期或无效");
            return Map.of("data", data);
        }
        String uploadId = query.get("upload_id");
        switch (path) {
            case "/video/upload/":
            case "/image/upload/":
                boolean image = path.startsWith("/image");
                byte[] file = OpenApiServer.part(type, body, image ? "image" : "video");
                if (file == null) return error(2100004, "没有文件");
                String id = (image ? "dy-image-" : "dy-video-") + UUID.randomUUID();
                uploaded.put(id, save(file));
                data.put(image ? "image" : "video", Map.of(image ? "image_id" : "video_id", id, "width", 0, "height", 0));
                break;
            case "/video/part/init/":
                uploadId = "dy-up-" + UUID.randomUUID();
                parts.put(uploadId, new TreeMap<>());
                data.put("upload_id", uploadId);
                break;
            case "/video/part/upload/":
                byte[] part = OpenApiServer.part(type, body, "video");
                if (!parts.containsKey(uploadId) || part == null) return error(2100004, "upload_id 无效或没有分片");
                parts.get(uploadId).put(Integer.parseInt(query.get("part_number")), part);
                break;
            case "/video/part/complete/":
                TreeMap<Integer, byte[]> all = parts.remove(uploadId);
                if (all == null || all.isEmpty() || all.lastKey() != all.size()) return error(2100004, "分片不全");
                ByteArrayOutputStream whole = new ByteArrayOutputStream();
                for (byte[] p : all.values()) whole.write(p);
                String videoId = "dy-video-" + UUID.randomUUID();
                uploaded.put(videoId, save(whole.toByteArray()));
                data.put("video", Map.of("video_id", videoId, "width", 0, "height", 0));
                break;
            case "/video/create/":
                Map<?, ?> request = new com.google.gson.Gson().fromJson(new String(body, "UTF-8"), Map.class);
                if (request == null || !uploaded.containsKey(String.valueOf(request.get("video_id")))) return error(2100004, "视频未上传");
                Map<String, Object> video = new LinkedHashMap<>();
                video.put("item_id", "dy-item-" + (videos.size() + 1));
                video.put("text", request.get("text"));
                video.put("file", uploaded.get(String.valueOf(request.get("video_id"))).getPath());
                videos.add(video);
                data.put("item_id", video.get("item_id"));
                break;
            default:
                return null;
        }
        data.put("error_code", 0);
        data.put("description", "");
        return Map.of("data", data);
    }

    private static Map<String, Object> error(int code, String description) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("error_code", code);
        data.put("description", description);
        return Map.of("data", data);
    }

    private static File save(byte[] bytes) throws Exception {
        File file = new File(store, UUID.randomUUID() + ".bin");
        Files.write(file.toPath(), bytes);
        return file;
    }
}
