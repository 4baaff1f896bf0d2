package com.lanlevan.ambarella.session;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * Reads file data that the camera sends on its data socket (port 8787).
 */
public final class StreamReceiver {
    private final CommandSession session;
    private final SocketChannel channel;

    StreamReceiver(CommandSession session, SocketChannel channel) {
        this.session = session;
        this.channel = channel;
    }

    /**
     * Copies size bytes from the socket to out; returns the number copied before the socket ended.
     */
    public long receive(OutputStream out, long size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8192);
        long done = 0;
        while (done < size) {
            buffer.clear();
            buffer.limit((int) Math.min(buffer.capacity(), size - done));
            int n = channel.read(buffer);
            if (n < 0) {
                break;
            }
            out.write(buffer.array(), 0, n);
            done += n;
        }
        return done;
    }
}
