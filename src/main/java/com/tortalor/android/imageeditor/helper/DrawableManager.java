package com.tortalor.android.imageeditor.helper;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The picture being edited, shared by the editor screens. init starts an edit; each step pushes
 * its result, and save makes the last pushed result the current picture.
 */
public class DrawableManager {
    private static final DrawableManager INSTANCE = new DrawableManager();

    private Bitmap drawableBitmap;
    private final Deque<Bitmap> pending = new ArrayDeque<>();

    public static DrawableManager getInstance() {
        return INSTANCE;
    }

    public void init(Bitmap bitmap) {
        pending.clear();
        drawableBitmap = bitmap;
    }

    public Bitmap getDrawableBitmap() {
        return drawableBitmap;
    }

    public void pushBitmap(Bitmap bitmap) {
        pending.push(bitmap);
    }

    /**
     * Without a pushed step the current picture stays.
     */
    public void save() {
        if (!pending.isEmpty()) {
            drawableBitmap = pending.pop();
            pending.clear();
        }
    }
}
