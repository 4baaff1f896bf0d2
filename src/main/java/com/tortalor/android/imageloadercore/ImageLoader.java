/*
 * Base class for the entry point, with a static instance fixed to GlideLoader. The generic with
 * methods let the caller's assignment choose the builder type, which is an unchecked cast. The
 * subclass narrows the return type to GlideBuilder.
 */
package com.tortalor.android.imageloadercore;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public abstract class ImageLoader {

    private static ImageLoader INSTANCE = new GlideLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public abstract <T extends LoaderBuilder> T with(Context context);

    public abstract <T extends LoaderBuilder> T with(Activity activity);

    public abstract <T extends LoaderBuilder> T with(FragmentActivity supportFragmentActivity);

    public abstract <T extends LoaderBuilder> T with(androidx.fragment.app.Fragment supportFragment);

    public abstract <T extends LoaderBuilder> T with(Fragment fragment);
}
