/*
 * Closes several Closeables in one call, either rethrowing an IOException unchecked or only
 * printing it.
 */
package com.dalvedor.soft.android.Utility;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭IO流的辅助类
 */

public class IOUtil {
    /**
     * Throws so that the class is never instantiated, even through reflection.
     */
    private IOUtil() {
        throw new AssertionError();
    }

    public static void close(Closeable... closeables) {
        try {
            for (Closeable closeable : closeables) {
                // The first failing close ends the loop and leaves later ones open.
                closeable.close();
            }
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        try {
            for (Closeable closeable : closeables) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
