/*
 * Stores one Java-serialized object per file in the cache directory's SimpleCacheOld folder, named
 * by its key, so a key must be a valid file name. get creates the folder each time it is called.
 * put, getAsObject and remove then work on that key's file.
 */
package com.dalvedor.soft.android.Utility;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 简单的对象缓存：以 key 为文件名，把可序列化对象存到应用缓存目录，用于页面之间传递较大的对象
 */
public class SimpleCacheOld {

    private final File cacheDir;

    private SimpleCacheOld(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static SimpleCacheOld get(Context context) {
        File dir = new File(context.getCacheDir(), "SimpleCacheOld");
        dir.mkdirs();
        return new SimpleCacheOld(dir);
    }

    /**
     * 存入对象，同一个 key 覆盖旧值；写入失败时不保留残缺的文件
     */
    public void put(String key, Serializable value) {
        File file = new File(cacheDir, key);
        ObjectOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, which is how a repeated key replaces
            // its old value.
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (out != null) IOUtil.closeQuietly(out);
        }
    }

    /**
     * 读出对象；没有存过或读取失败时返回 null
     */
    public Object getAsObject(String key) {
        File file = new File(cacheDir, key);
        if (!file.exists()) return null;
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The result is untyped, so the caller casts it to the type it put.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) IOUtil.closeQuietly(in);
        }
    }

    /**
     * Returns false when no file exists for the key.
     */
    public boolean remove(String key) {
        return new File(cacheDir, key).delete();
    }
}
