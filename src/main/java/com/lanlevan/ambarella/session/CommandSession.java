/*
 * Keeps one command session with the camera over two TCP channels: a JSON command channel and a
 * stream channel. connect opens the JSON channel and creates the JSON receiver and sender. It then
 * opens a session, checks storage and registers the client, and only after that connects the
 * stream channel. sendCommand writes one JSON command at a time. A blocking call then waits on the
 * shared ResponseHolder monitor until the reply side fills it or the timeout ends. Listeners added
 * here receive dispatched notifications, and the two close methods tear the channels down.
 */
package com.lanlevan.ambarella.session;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.lanlevan.ambarella.api.AmbaSdk;
import com.lanlevan.ambarella.api.CommandRequestListener;
import com.lanlevan.ambarella.api.NotificationListener;
import com.lanlevan.ambarella.api.OnInitializeListener;
import com.lanlevan.ambarella.checksum.Logger;
import com.lanlevan.ambarella.enitity.AResBase;
import com.lanlevan.ambarella.enitity.AResParam;
import com.lanlevan.ambarella.type.MsgId;
import com.lanlevan.ambarella.type.RvalCode;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class CommandSession {
    private PriorityBlockingQueue<QueuedCommand> commandQueue;
    /**
     * -1 means no session. It is set from the openSession reply and reset to -1 by
     * closeJsonSocket. sendCommand refuses every command except start-session while this is zero
     * or below.
     */
    AtomicInteger sessionId = new AtomicInteger(-1);
    /**
     * Shared between sendCommand and the reply side: it is both the monitor a blocking send waits
     * on and the slot the reply string is stored in.
     */
    public ResponseHolder responseHolder = new ResponseHolder();
    /**
     * Set only by blocking sends, to the message id of the command now waiting for its reply.
     */
    AtomicInteger pendingMsgId = new AtomicInteger(0);
    public boolean ready;
    public SocketChannel jsonChannel;
    public SocketChannel streamChannel;
    public StreamReceiver streamReceiver;
    public StreamWriter streamWriter;
    private JsonReceiver receiver;
    private JsonSender sender;
    private Set<NotificationListener> listeners = Collections.synchronizedSet(new HashSet<NotificationListener>());
    private boolean connecting = false;
    /**
     * Minimum gaps kept after a session holder query and after a firmware check, set to 20 ms and
     * 2000 ms in the constructor.
     */
    private final int holdDelayMs;
    private final int fwDelayMs;
    /**
     * Raised after a holder query or firmware check is sent, and cleared by the next sendCommand
     * once it has slept out the remaining gap.
     */
    private boolean holdDelayPending = false;
    private boolean fwDelayPending = false;
    private long lastHoldTime = -1;
    private long lastFwCheckTime = -1;
    /**
     * Read once from the camera.host system property, with a built-in fallback. setCameraIp
     * changes it for later connect calls only.
     */
    private static String cameraIp = System.getProperty("camera.host", "192.168.42.1");

    public static String getCameraIp() {
        return cameraIp;
    }

    public static void setCameraIp(String ip) {
        cameraIp = ip;
    }

    public CommandSession() {
        holdDelayMs = 20;
        fwDelayMs = 2000;
        // session holder queries are ordered ahead of everything else
        commandQueue = new PriorityBlockingQueue<QueuedCommand>(11,
                new Comparator<QueuedCommand>() {
                    @Override
                    public int compare(QueuedCommand b1, QueuedCommand b2) {
                        // A holder query compares as smaller than any non-holder command, so the
                        // priority queue hands it out first.
                        if (b1.command.type == MsgId.QUERY_SESSION_HOLDER && b2.command.type == MsgId.QUERY_SESSION_HOLDER) {
                            return 0;
                        }
                        if (b1.command.type == MsgId.QUERY_SESSION_HOLDER) {
                            return -1;
                        }
                        return 1;
                    }
                });
        // Nothing in this class sets ready back to false.
        ready = true;
    }

    /**
     * Does nothing while no sender exists, meaning connect has not yet created one. Failures are
     * reported through cmd.notifyFailed, and replies to blocking calls go to cmd.handler.
     */
    public final void sendCommand(CommandRequest cmd, boolean blocking) {
        if (sender != null) {
            // Once both worker thread ids are known, a call from any other thread is logged and
            // dropped, except stop-session, which may come from anywhere.
            if (JsonSender.senderThreadId != -1 && JsonReceiver.receiverThreadId != -1) {
                if (JsonSender.senderThreadId != android.os.Process.myTid() && JsonReceiver.receiverThreadId != android.os.Process.myTid() && cmd.type != MsgId.SESSION_STOP_SESSION) {
                    Logger.log("this command is in not current Thread... " + android.os.Process.myTid() + "," + cmd.toJsonString());
                    return;
                }
            }
            // Example: with holdDelayMs 20, a command sent 5 ms after a holder query sleeps 15 ms
            // first; one sent 30 ms after does not sleep.
            if (holdDelayPending) {
                long sub = System.currentTimeMillis() - lastHoldTime;
                if (sub < holdDelayMs) {
                    try {
                        Thread.sleep(holdDelayMs - sub);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                holdDelayPending = false;
            }
            // Same rule for firmware checks with a 2000 ms gap; a command 500 ms after the check
            // sleeps 1500 ms.
            if (fwDelayPending) {
                long sub = System.currentTimeMillis() - lastFwCheckTime;
                if (sub < fwDelayMs) {
                    try {
                        Thread.sleep(fwDelayMs - sub);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                fwDelayPending = false;
            }
            // Taken once into a local, so a connect that replaces the sender during this call does
            // not switch channels halfway through.
            JsonSender jsonSender = sender;
            try {
                // Without a session, only the start-session command itself may go out; everything
                // else fails at once.
                if (jsonSender.session.sessionId.get() <= 0 && !cmd.type.equals(MsgId.SESSION_START_SESSION)) {
                    cmd.notifyFailed();
                } else {
                    synchronized (jsonSender.session.responseHolder) {
                        // Cleared before writing, so a timed-out wait cannot pick up an earlier
                        // command's reply. The pending id is set before writing, under the monitor
                        // that the reply side takes, so a quick reply still finds it.
                        jsonSender.session.responseHolder.response = null;
                        if (blocking) {
                            jsonSender.session.pendingMsgId.set(cmd.type.msgId);
                        }
                        // Each command carries the current session id as its token.
                        cmd.token = jsonSender.session.sessionId.get();
                        ByteBuffer buffer = ByteBuffer.wrap(cmd.toJsonString().getBytes(Charset.forName("utf-8")));
                        jsonSender.channel.write(buffer);
                        ((Buffer) buffer).clear();
                        Logger.log("send:" + cmd.toJsonString());
                        // The thread that sends start or stop session becomes the sender thread
                        // checked above and before calling handlers.
                        if (cmd.type == MsgId.SESSION_START_SESSION || cmd.type == MsgId.SESSION_STOP_SESSION) {
                            Logger.log("Set sender thread id");
                            JsonSender.senderThreadId = android.os.Process.myTid();
                        }
                        if (blocking) {
                            // wait() releases this monitor, so the reply side can set response and
                            // notify while this thread blocks.
                            // recording and firmware checks take longer to answer
                            int timeout = cmd.type != MsgId.VIDEO_START_RECORD && cmd.type != MsgId.VIDEO_STOP_RECORD
                                    && cmd.type != MsgId.CHECK_FW_UPDATE ? 6000 : 10000;
                            jsonSender.session.responseHolder.wait(timeout);
                            // Still null if the wait timed out, and TextUtils.isEmpty treats null
                            // and empty alike, so a timeout reaches handlerFailed.
                            String response = jsonSender.session.responseHolder.response;
                            // The handler runs only when this call is on the sender thread;
                            // otherwise the reply is read but not delivered.
                            if (cmd.handler != null && JsonSender.senderThreadId == android.os.Process.myTid()) {
                                if (!TextUtils.isEmpty(response)) {
                                    cmd.handler.handleMessage(response);
                                } else {
                                    cmd.handler.handlerFailed(null);
                                }
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                // An interrupted wait only logs; the command is neither failed nor handled.
                e.printStackTrace();
            } catch (IOException e) {
                // The sender's IO error count grows by one for each failed write or wait.
                jsonSender.ioErrorCount++;
                Logger.log("发送IO异常 :" + jsonSender.ioErrorCount);
                cmd.notifyFailed();
            } catch (Throwable e) {
                e.printStackTrace();
                cmd.notifyFailed();
            }
            // Timestamps are recorded after every attempt, failed ones included, so the next send
            // still keeps the gap.
            if (cmd.type == MsgId.QUERY_SESSION_HOLDER) {
                lastHoldTime = System.currentTimeMillis();
                holdDelayPending = true;
            } else if (cmd.type == MsgId.CHECK_FW_UPDATE) {
                lastFwCheckTime = System.currentTimeMillis();
                fwDelayPending = true;
            }
        }
    }

    /**
     * The set is a HashSet, so adding the same listener twice registers it once.
     */
    public final synchronized void addListener(NotificationListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    /**
     * Runs in steps: open the session, store its id, cd to the root, and query storage. In "rec"
     * storage it registers the phone's IP and then connects the stream channel. Each failure step
     * reports its own RvalCode, and onInitialized fires only at the end of the chain or when both
     * channels are already connected.
     */
    public final synchronized void connect(final OnInitializeListener listener) {
        try {
            connecting = false;
            // The stream channel is connected only at the end of the callback chain, so a connect
            // call before that point closes and reopens both channels.
            if (jsonChannel == null ||
                    !jsonChannel.isConnected() ||
                    streamChannel == null ||
                    !streamChannel.isConnected()) {
                Logger.log("start connect socket.");
                closeJsonSocket();
                closeStreamSocket();
                // Both channels are opened now, but only the JSON one is connected here; the
                // stream channel waits for the session and client setup.
                jsonChannel = SocketChannel.open();
                jsonChannel.socket().setTcpNoDelay(true);
                jsonChannel.socket().setKeepAlive(true);
                jsonChannel.socket().setSoTimeout(0);
                streamChannel = SocketChannel.open();
                streamChannel.socket().setSoTimeout(0);
                Logger.log("开始连接socket:7878");
                // Connects the JSON command channel on port 7878 with a 5000 ms timeout; an
                // IOException here ends in SOCKET_CONNECT_FAILED.
                jsonChannel.socket().connect(new InetSocketAddress(cameraIp, 7878), 5000);
                Logger.log("socket7878连接成功!");
                // sendCommand ignores every call while sender is null, so these must exist before
                // any session command is issued.
                receiver = new JsonReceiver(CommandSession.this, jsonChannel);
                sender = new JsonSender(CommandSession.this, jsonChannel);
                final AmbaSdk sdk = AmbaSdk.getInstance();
                sdk.openSession(new CommandRequestListener<AResParam>() {
                    @Override
                    public void onFailure(AResParam aResParam) {
                        super.onFailure(aResParam);
                        listener.onInitializeFailed(RvalCode.ANOTHER_CAMERA_CONNECTED);
                    }

                    @Override
                    public void onSuccess(AResParam aResParam) {
                        // The open-session reply carries the session id as a decimal string in its
                        // param.
                        int sessionId = Integer.parseInt(aResParam.getParam());
                        CommandSession.this.sessionId.set(sessionId);
                        //获取当前sd存储空间
                        sdk.cd("/", null);
                        sdk.getStorageStatus(new CommandRequestListener<AResParam>() {
                            @Override
                            public void onFailure(AResParam aResParam) {
                                super.onFailure(aResParam);
                                listener.onInitializeFailed(RvalCode.SYSTEM_BUSY);
                            }

                            @Override
                            public void onSuccess(AResParam aResParam) {
                                super.onSuccess(aResParam);
                                String storage = aResParam.getParam();
                                // "rec" continues setup, "msc" fails with STORAGE_MODE, and any
                                // other value fails with SYSTEM_BUSY.
                                if ("rec".equals(storage)) {
                                    WifiManager wifiService = (WifiManager) AmbaSdk.getContext().getSystemService(Context.WIFI_SERVICE);
                                    WifiInfo wifiinfo = wifiService.getConnectionInfo();
                                    int ipAddress = wifiinfo.getIpAddress();
                                    // WifiManager returns the IPv4 address with its lowest byte as
                                    // the first field, so the bytes are read from low to high; 0
                                    // means no address and gives null.
                                    String ip = ipAddress == 0 ? null : ((ipAddress & 0xFF)
                                            + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "." + ((ipAddress >> 24) & 0xFF));
                                    sdk.setClientInfo(ip, new CommandRequestListener<AResBase>() {
                                        @Override
                                        public void onFailure(AResBase aResBase) {
                                            super.onFailure(aResBase);
                                            listener.onInitializeFailed(RvalCode.SOCKET_CONNECT_FAILED);
                                        }

                                        @Override
                                        public void onSuccess(AResBase aResBase) {
                                            super.onSuccess(aResBase);
                                            try {
                                                Logger.log("开始连接socket:8787");
                                                // Connects the stream channel on port 8787 with a
                                                // 5000 ms timeout. The stream reader and writer are
                                                // built only after it connects.
                                                streamChannel.socket().connect(new InetSocketAddress(getCameraIp(), 8787), 5000);
                                                Logger.log("连接成功socket:8787");
                                                streamReceiver = new StreamReceiver(CommandSession.this, streamChannel);
                                                streamWriter = new StreamWriter(streamChannel);
                                                listener.onInitialized();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                listener.onInitializeFailed(RvalCode.SOCKET_CONNECT_FAILED);
                                            }
                                        }
                                    });

                                } else if ("msc".equals(storage)) {
                                    listener.onInitializeFailed(RvalCode.STORAGE_MODE);
                                } else {
                                    listener.onInitializeFailed(RvalCode.SYSTEM_BUSY);
                                }
                            }
                        });
                    }
                });
            } else {
                // Both channels are already connected, so the session is reused without a new
                // handshake.
                listener.onInitialized();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Reached for IO failures in the synchronous part: opening channels, socket options,
            // or the JSON connect.
            listener.onInitializeFailed(RvalCode.SOCKET_CONNECT_FAILED);
        }
    }

    /**
     * Passes the notification type, its param and the raw JSON to every registered listener, in
     * HashSet iteration order.
     */
    final synchronized void dispatchReceive(String type, String param, String json) {
        for (NotificationListener l : listeners) {
            l.onReceive(type, param, json);
        }
    }

    public final synchronized void removeListener(NotificationListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Asks the JSON receiver to stop through its flag rather than waiting for it, then closes the
     * channel.
     */
    public final synchronized boolean closeJsonSocket() {
        Logger.log("destroyJsonSocket");
        if (receiver != null) {
            receiver.stopped.set(true);
        }
        Logger.log("socketCommandReceiver destroy");
        // With the id back at -1, sendCommand fails every command except start-session until a new
        // session is opened.
        this.sessionId.set(-1);
        if (jsonChannel != null) {
            try {
                jsonChannel.close();
                Logger.log("socket json close success.");
            } catch (IOException e) {
                Logger.log("socket json close failed." + e.getMessage());
                e.printStackTrace();
            }
        }
        // Nulled even when the channel was not connected or close failed. This forces connect to
        // open new channels.
        jsonChannel = null;
        return true;
    }


    /**
     * Only closes the channel; streamReceiver and streamWriter keep their references. It always
     * returns true, whether or not close succeeded.
     */
    public final synchronized boolean closeStreamSocket() {
        if (streamChannel != null) {
            try {
                streamChannel.close();
                Logger.log("socket stream close success.");
            } catch (IOException e) {
                Logger.log("socket stream close failed." + e.getMessage());
                e.printStackTrace();
            }
        }
        streamChannel = null;
        return true;
    }

    /**
     * Wraps one command for the priority queue; its ordering comes from the comparator built in
     * the constructor.
     */
    public final class QueuedCommand {
        CommandRequest command;
    }

    /**
     * Holds one reply at a time; sendCommand clears it before each write, so a stale reply is
     * never read as the current one.
     */
    public static final class ResponseHolder {
        public String response;
    }
}
