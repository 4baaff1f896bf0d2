// Replacement for the Kuaishou open platform (open.kuaishou.com and its upload endpoint, an outside server that can't be
// had), written from the app's calls (KwaiApi): on this machine over HTTPS (OpenApiServer); kwai.open.server points the
// app at url(). The phone's Kuaishou user signs in (authorize(), the sign-in stand-in KwaiAuthAPI's code); the back end
// exchanges the code for an access token (48 hours) and a refresh token (180 days) and refreshes it (accessToken(),
// refresh()). start_upload checks the access token and gives an upload token and the endpoint; the video comes whole
// (multipart) or in fragments joined at complete, and is kept as a file; publish checks both tokens and keeps the
// published video (its photo id, caption, cover) with the user's.
package standin.openapi;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class KwaiOpenStandIn {
    static final long ACCESS_LIFE = 48 * 3600_000L, REFRESH_LIFE = 180 * 24 * 3600_000L;
    /** The Kuaishou user signed in on the phone. */
    public static final String OPEN_ID = "ks-open-0001", NICK_NAME = "快手用户小王";

    private static OpenApiServer server;
    private static File store;
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, Long> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private static final Map<String, Map<String, Object>> uploads = new HashMap<>();
    /** The published videos, oldest first. */
    public static final List<Map<String, Object>> videos = new ArrayList<>();

    private KwaiOpenStandIn() {
    }

    /** The server's address (https://127.0.0.1:port), started at the first call. */
    public static synchronized String url() throws Exception {
        if (server == null) {
            store = Files.createTempDirectory("kwai-open").toFile();
            server = new OpenApiServer(KwaiOpenStandIn::answer);
        }
        return server.url();
    }

    /** The user allows the sign-in: a code for the back end to exchange once. */
    public static synchronized String authorize() {
        String code = "ks-code-" + UUID.randomUUID();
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
        token.put("access_token", "ks-at-" + UUID.randomUUID());
        token.put("refresh_token", "ks-rt-" + UUID.randomUUID());
        token.put("nick_name", NICK_NAME);
        accessTokens.put((String) token.get("access_token"), System.currentTimeMillis() + ACCESS_LIFE);
        refreshTokens.put((String) token.get("refresh_token"), System.currentTimeMillis() + REFRESH_LIFE);
        return token;
    }

    @SuppressWarnings("unchecked")
    private static Object answer(String path, Map<String, String> query, String type, byte[] body) throws Exception {
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, Object> upload = uploads.get(query.get("upload_token"));
        switch (path) {
            case "/openapi/photo/start_upload":
                if (!valid(query.get("access_token"))) return fail(100200101, "access_token 无效或已过期");
                String token = "ks-up-" + UUID.randomUUID();
                upload = new HashMap<>();
                upload.put("fragments", new TreeMap<Integer, byte[]>());
                uploads.put(token, upload);
                answer.put("upload_token", token);
                answer.put("endpoint", server.endpoint());
                break;
            case "/api/upload/multipart":
                byte[] video = OpenApiServer.part(type, body, "file");
                if (upload == null || video == null) return fail(100200102, "upload_token 无效或没有视频");
                upload.put("file", save(video));
                break;
            case "/api/upload/fragment":
                if (upload == null || body.length == 0) return fail(100200102, "upload_token 无效或分片为空");
                ((Map<Integer, byte[]>) upload.get("fragments")).put(Integer.parseInt(query.get("fragment_id")), body);
                answer.put("size", body.length);
                break;
            case "/api/upload/complete":
                if (upload == null) return fail(100200102, "upload_token 无效");
                Map<Integer, byte[]> fragments = (Map<Integer, byte[]>) upload.get("fragments");
                int count = Integer.parseInt(query.get("fragment_count"));
                if (fragments.size() != count || !fragments.containsKey(count - 1)) return fail(100200103, "分片不全");
                java.io.ByteArrayOutputStream whole = new java.io.ByteArrayOutputStream();
                for (byte[] f : fragments.values()) whole.write(f);
                upload.put("file", save(whole.toByteArray()));
                break;
            case "/openapi/photo/publish":
                if (!valid(query.get("access_token"))) return fail(100200101, "access_token 无效或已过期");
                if (upload == null || upload.get("file") == null) return fail(100200104, "视频未上传");
                byte[] caption = OpenApiServer.part(type, body, "caption");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("photo_id", "ks-photo-" + (videos.size() + 1));
                info.put("caption", caption == null ? "" : new String(caption, StandardCharsets.UTF_8));
                info.put("cover", OpenApiServer.part(type, body, "cover") == null ? "" : "cover");
                info.put("play_url", ((File) upload.get("file")).toURI().toString());
                info.put("create_time", String.valueOf(System.currentTimeMillis()));
                info.put("pending", false);
                uploads.remove(query.get("upload_token"));
                videos.add(info);
                answer.put("video_info", info);
                break;
            default:
                return null;
        }
        answer.put("result", 1);
        return answer;
    }

    private static File save(byte[] video) throws Exception {
        File file = new File(store, UUID.randomUUID() + ".mp4");
        Files.write(file.toPath(), video);
        return file;
    }

    private static Map<String, Object> fail(int result, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", result);
        answer.put("error_msg", message);
        return answer;
    }
}
