package com.lanlevan.ambarella.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanlevan.ambarella.enitity.AResSetting;
import com.lanlevan.ambarella.session.CommandSession;
import com.lanlevan.ambarella.type.EnumSetting;
import com.lanlevan.ambarella.type.MsgId;
import com.lanlevan.ambarella.type.RvalCode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** Session set-up, a get setting and a notification against a stand-in camera on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmbaSdkTest {

    @Test
    public void commandRoundTrip() throws Exception {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        ServerSocket json = new ServerSocket(7878, 1, local);
        ServerSocket stream = new ServerSocket(8787, 1, local);
        new Thread(() -> camera(json)).start();
        new Thread(() -> { try { stream.accept(); } catch (Exception ignored) { } }).start();
        CommandSession.setCameraIp("127.0.0.1");
        AmbaSdk.init(RuntimeEnvironment.getApplication());
        AmbaSdk sdk = AmbaSdk.getInstance();
        BlockingQueue<String> notices = new ArrayBlockingQueue<>(1);
        sdk.registerNotificationListener((type, message, tag) -> notices.add(type));
        boolean[] ready = new boolean[1];
        sdk.connect(new OnInitializeListener() {
            @Override public void onInitialized() { ready[0] = true; }
            @Override public void onInitializeFailed(RvalCode rval) { }
        });
        assertTrue(ready[0]);
        String[] quality = new String[1];
        sdk.getSetting(EnumSetting.VIDEO_QUALITY, new CommandRequestListener<AResSetting>() {
            @Override public void onSuccess(AResSetting response) { quality[0] = response.getParam(); }
        });
        assertEquals("sfine", quality[0]);
        assertEquals("record_stop", notices.poll(5, TimeUnit.SECONDS));
        json.close();
        stream.close();
    }

    /** Answers each command by its msg_id; after get setting it also sends a notification. */
    private static void camera(ServerSocket server) {
        try (Socket socket = server.accept()) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            StringBuilder text = new StringBuilder();
            int depth = 0, c;
            while ((c = in.read()) >= 0) {
                text.append((char) c);
                depth += c == '{' ? 1 : c == '}' ? -1 : 0;
                if (depth > 0 || c != '}') continue;
                JSONObject cmd = new JSONObject(text.toString());
                text.setLength(0);
                int id = cmd.getInt("msg_id");
                JSONObject reply = new JSONObject().put("rval", 0).put("msg_id", id);
                if (id == MsgId.SESSION_START_SESSION.msgId) reply.put("param", "5");
                if (id == MsgId.GET_STORAGE_STATUS.msgId) reply.put("param", "rec");
                if (id == MsgId.GET_SETTING.msgId) reply.put("type", cmd.getString("type")).put("param", "sfine");
                out.write(reply.toString().getBytes("UTF-8"));
                if (id == MsgId.GET_SETTING.msgId) out.write(("{\"msg_id\":" + MsgId.NOTIFICATION.msgId + ",\"type\":\"record_stop\"}").getBytes("UTF-8"));
                out.flush();
            }
        } catch (Exception ignored) {
        }
    }
}
