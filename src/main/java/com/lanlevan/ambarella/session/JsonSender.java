package com.lanlevan.ambarella.session;

import java.nio.channels.SocketChannel;

/**
 * Writing side of the command socket. senderThreadId is the thread that opened or closed the
 * session; CommandSession lets only that thread and the receiver send.
 */
final class JsonSender {
    static volatile int senderThreadId = -1;
    final CommandSession session;
    final SocketChannel channel;
    int ioErrorCount;

    JsonSender(CommandSession session, SocketChannel channel) {
        this.session = session;
        this.channel = channel;
    }
}
