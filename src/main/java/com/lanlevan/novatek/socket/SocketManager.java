/*
 * Keeps a TCP connection to the camera on port 3333 and turns the XML the camera pushes into
 * CommandResponse objects for registered NotifyListeners. startConnection opens and configures the
 * channel, and connectAsync connects on a new thread. That thread runs readLoop, which joins
 * reads, cuts them into Function elements, and validates and parses each one. It then posts
 * dispatch to the main looper, so listeners run on the main thread. close() sets the shared closed
 * flag and closes the channel. The flag is never reset, so an instance stays closed after its
 * first close().
 */
package com.lanlevan.novatek.socket;

import android.os.Handler;
import android.os.Looper;

import com.lanlevan.novatek.log.Logger;
import com.lanlevan.novatek.model.CommandResponse;
import com.lanlevan.novatek.protocol.CmdsCamera;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class SocketManager {

    /**
     * Copied from CmdsCamera.HOSTNAME once, when this class initializes.
     */
    private static String host = CmdsCamera.HOSTNAME;
    private SocketChannel channel;
    private InputStream inputStream;
    /**
     * dispatch iterates while holding this object's monitor, and addListener and removeListener
     * take the same monitor, so the set isn't changed in the middle of a dispatch.
     */
    private Set<NotifyListener> listeners = Collections.synchronizedSet(new HashSet<NotifyListener>());
    private AtomicBoolean closed = new AtomicBoolean(false);

    public static String getHost() {
        return host;
    }

    /**
     * split drops the tag and any trailing empty piece, and the loop puts the tag back. For
     * <Function>a</Function><Function>b</Function> it returns both elements whole. readLoop passes
     * text that ends on a closing tag, so no stray piece is left.
     */
    private String[] splitFunctions(String functionClips) {
        String[] fs = functionClips.split("</Function>");
        for (int i = 0; i < fs.length; i++) {
            fs[i] = fs[i] + "</Function>";
        }
        return fs;
    }


    /**
     * The connect call can block for up to 5000 ms, so it runs on its own thread. That thread then
     * stays in readLoop until close() or until the camera ends the connection. On an IOException
     * it prints the trace and ends without retrying.
     */
    private void connectAsync() {
        // The local keeps the channel for connecting even if close() sets the field to null
        // meanwhile.
        final SocketChannel ch = channel;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.log("SocketManager", "开始连接socket:" + 3333);
                    // Waits at most 5000 ms for the connection.
                    ch.socket().connect(new InetSocketAddress(getHost(), 3333), 5000); //方法执行阻塞
                    Logger.log("SocketManager", "socket 3333连接成功!");

                    if (channel != null) {
                        inputStream = ch.socket().getInputStream();
                        readLoop();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }


    private void readLoop() {
        Serializer serializer = new Persister();
        final byte[] buffer = new byte[512];
        final StringBuilder pending = new StringBuilder();
        // Checked once per read. close() ends a blocked read with an IOException, which is caught
        // below, and this test then stops the loop.
        while (!closed.get()) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                //FIXME read()阻塞执行
                int flag = inputStream.read(buffer);
                if (flag != -1) {
                    ByteBuffer wrap = ByteBuffer.wrap(buffer);
                    final byte[] dst = new byte[flag];
                    wrap.get(dst, 0, flag);
                    baos.write(dst);
                    wrap.clear();

                    // Decoded with the platform default charset. Text after the last complete
                    // element is kept and joined to the next read.
                    pending.append(new String(baos.toByteArray()));
                    // Example: if pending holds <Function>A</Function><Fun, end points past the
                    // first closing tag. data gets the complete element, and <Fun stays for the
                    // next read.
                    int end = pending.lastIndexOf("</Function>");
                    if (end < 0) {
                        // No complete element has arrived yet; the finally block still closes
                        // baos.
                        continue;
                    }
                    end += "</Function>".length();
                    final String data = pending.substring(0, end);
                    pending.delete(0, end);
                    Logger.log("SocketManager", "battery value through socket :"
                            +data+"length :"+flag);
                    Logger.log("SocketManager", "battery value baos length :"
                            +baos.size());
                    Logger.log("SocketManager", "battery value recevie bytes number :"
                            +flag);
                    String[] functions = splitFunctions(data);

                    for (int x = 0; x < functions.length; x++) {
                        Logger.log("SocketManager", "battery value xml :"+x+","+functions[x]);
                        try {
                            boolean validate = false;
                            // An element that fails validation is logged and skipped, and the
                            // other elements from the same read are still parsed.
                            if (serializer.validate(CommandResponse.class, functions[x])) {
                                validate = true;
                            } else {
                                Logger.error("SocketManager", "数据校验失败");
                            }
                            if (functions[x] != null && validate) {
                                try {
                                    final CommandResponse response = serializer.read(CommandResponse.class, functions[x]);
                                    Logger.log("SocketManager", "receive:" + response.cmd + " - " + response.status);
                                    // Each response is posted separately, so listeners see them in
                                    // arrival order on the main thread.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dispatch(response);
                                        }
                                    });
                                } catch (Exception e) {
                                    // 解析异常
                                    Logger.error("SocketManager", "数据解析异常," + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            // 校验异常
                            Logger.error("SocketManager", "数据校验异常," + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                } else {
                    // -1 means the camera ended the stream, so the loop ends and the thread
                    // finishes.
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    synchronized void dispatch(final CommandResponse ret) {
        for (NotifyListener listener : listeners) {
            listener.onNotify(ret);
        }
    }

    public synchronized void addListener(NotifyListener listener) {
        if (listeners != null) listeners.add(listener);
    }

    public void startConnection() {
        try {
            Logger.log("SocketManager","start coccent socket.");
            channel = SocketChannel.open();
            channel.socket().setTcpNoDelay(true);
            channel.socket().setKeepAlive(true);
            // 0 disables the read timeout, so read() blocks until data arrives, the stream ends or
            // close() runs.
            channel.socket().setSoTimeout(0);
            connectAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public synchronized void removeListener(NotifyListener listener) {
        if (listeners != null) listeners.remove(listener);
    }

    public boolean close() {
        // Set before the channel closes, so the reader thread, woken by its failing read, finds
        // the flag set and leaves its loop.
        closed.set(true);
        if (channel != null) {
            try {
                channel.close();
                Logger.log("SocketManager","socket json close success.");
            } catch (IOException e) {
                Logger.log("SocketManager","socket json close failed."+e.getMessage());
                e.printStackTrace();
            }
        }
        // Clearing the field lets connectAsync's null check skip readLoop when a connection
        // completes after close().
        channel = null;
        // Returns true even when closing the channel failed.
        return true;
    }

}
