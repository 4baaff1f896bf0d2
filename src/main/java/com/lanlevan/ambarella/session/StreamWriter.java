/*
 * Wraps the data socket's channel for uploads such as putFile.
 */
package com.lanlevan.ambarella.session;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * Writes file data to the camera's data socket (port 8787).
 */
public final class StreamWriter {
    private final SocketChannel channel;

    StreamWriter(SocketChannel channel) {
        this.channel = channel;
    }

    public void write(byte[] data, int offset, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(data, offset, length);
        // A single channel write may take only part of the buffer, so it loops until the whole
        // slice is sent.
        while (buffer.hasRemaining()) {
            channel.write(buffer);
        }
    }
}
