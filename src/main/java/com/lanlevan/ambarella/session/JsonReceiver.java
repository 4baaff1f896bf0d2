/*
 * One receiver per command socket. Its constructor starts a daemon thread that reads bytes,
 * decodes them as UTF-8 and cuts complete JSON objects out of a growing text buffer. Each object
 * is parsed. Objects with msg_id 7 go to CommandSession.dispatchReceive; any other id is matched
 * against session.pendingMsgId and delivered through session.responseHolder, which wakes the
 * waiting sender. The loop ends when stopped is set, the peer closes or an I/O error occurs.
 */
package com.lanlevan.ambarella.session;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlevan.ambarella.checksum.Logger;
import com.lanlevan.ambarella.type.MsgId;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads the command socket on its own thread and splits it into JSON objects. Notifications go to
 * the session's listeners; a reply is handed to the sender waiting for its msg_id.
 */
final class JsonReceiver implements Runnable {
    /**
     * OS thread id of the running receiver, or -1 when none runs; the thread writes it itself at
     * start and at exit.
     */
    static volatile int receiverThreadId = -1;
    private static final long REPLY_WAIT_MS = 1000;
    /**
     * Set by the owner to end the loop; it also keeps the I/O error caused by closing the socket
     * out of the log.
     */
    final AtomicBoolean stopped = new AtomicBoolean(false);
    private final CommandSession session;
    private final SocketChannel channel;
    /**
     * Decoded text not yet consumed; only the receiver thread touches it.
     */
    private final StringBuilder pending = new StringBuilder();

    JsonReceiver(CommandSession session, SocketChannel channel) {
        this.session = session;
        this.channel = channel;
        // Both fields are assigned before start, so the new thread sees them.
        Thread thread = new Thread(this, "AmbaJsonReceiver");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        receiverThreadId = android.os.Process.myTid();
        ByteBuffer buffer = ByteBuffer.allocate(8192);
        CharBuffer chars = CharBuffer.allocate(8192);
        // REPLACE turns bad bytes into a replacement character instead of throwing, so one bad
        // byte cannot end the receiver.
        CharsetDecoder decoder = Charset.forName("utf-8").newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        try {
            while (!stopped.get()) {
                int n = channel.read(buffer);
                // -1 means the camera closed the connection.
                if (n < 0) {
                    break;
                }
                buffer.flip();
                chars.clear();
                // With endOfInput false, a multi-byte character split across reads stays in
                // buffer, and compact below keeps those bytes for the next read. Each byte decodes
                // to at most one char, so chars holds a full buffer's worth.
                decoder.decode(buffer, chars, false);
                chars.flip();
                pending.append(chars);
                buffer.compact();
                String json;
                // One read can bring several objects; every complete one is handled before the
                // next read.
                while ((json = nextObject()) != null) {
                    onJson(json);
                }
            }
        } catch (IOException e) {
            if (!stopped.get()) {
                Logger.log("receive IO exception :" + e.getMessage());
            }
        }
        receiverThreadId = -1;
    }

    /**
     * Takes the first complete {...} object off the buffer, braces inside strings not counted.
     */
    private String nextObject() {
        int start = pending.indexOf("{");
        if (start < 0) {
            // Text with no opening brace can never start an object, so it is thrown away.
            pending.setLength(0);
            return null;
        }
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < pending.length(); i++) {
            char c = pending.charAt(i);
            if (inString) {
                if (c == '\\') {
                    // Skips the character after a backslash, so an escaped quote does not end the
                    // string.
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                String json = pending.substring(start, i + 1);
                // For example, from {"a":"}"}{"b" this returns {"a":"}"} and leaves {"b" for a
                // later read to finish.
                pending.delete(0, i + 1);
                return json;
            }
        }
        // The object is incomplete, so pending is kept whole for the next read to finish.
        return null;
    }

    private void onJson(String json) {
        Logger.log("receive:" + json);
        JsonObject object;
        try {
            object = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            Logger.log("bad json :" + json);
            return;
        }
        // A missing msg_id counts as 0.
        int msgId = object.has("msg_id") ? object.get("msg_id").getAsInt() : 0;
        if (msgId == MsgId.NOTIFICATION.msgId) {
            session.dispatchReceive(text(object.get("type")), text(object.get("param")), json);
            return;
        }
        // pendingMsgId is set inside the holder's monitor just before the sender waits, so a match
        // seen under the monitor means the sender is waiting and the notify cannot be lost. A reply
        // nobody waits for (a late one) is dropped after REPLY_WAIT_MS.
        long end = System.currentTimeMillis() + REPLY_WAIT_MS;
        // While this loop waits, nothing else is read from the socket, so later messages queue
        // behind this reply.
        while (!stopped.get() && System.currentTimeMillis() < end) {
            synchronized (session.responseHolder) {
                if (session.pendingMsgId.get() == msgId) {
                    session.responseHolder.response = json;
                    // Clearing the id stops a second reply with the same msg_id from overwriting
                    // this one.
                    session.pendingMsgId.set(0);
                    session.responseHolder.notifyAll();
                    return;
                }
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                // An interrupt drops the reply.
                return;
            }
        }
        Logger.log("reply with no waiting command :" + json);
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // Strings and numbers come back as plain text, and objects and arrays as their JSON text;
        // a missing value or JSON null gives null.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
