/*
 * Hands out a new GlideBuilder for each host type by wrapping the RequestManager from the matching
 * Glide.with overload. Glide ties that manager's requests to the lifecycle of the given activity,
 * fragment or context. A fresh builder per call keeps options from one chain out of the next.
 */
package com.tortalor.android.imageloadercore;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public class GlideLoader extends ImageLoader {

    @Override
    public GlideBuilder with(Context context) {
        return new GlideBuilder(Glide.with(context));
    }

    @Override
    public GlideBuilder with(Activity activity) {
        return new GlideBuilder(Glide.with(activity));
    }

    @Override
    public GlideBuilder with(FragmentActivity supportFragmentActivity) {
        return new GlideBuilder(Glide.with(supportFragmentActivity));
    }

    @Override
    public GlideBuilder with(Fragment supportFragment) {
        return new GlideBuilder(Glide.with(supportFragment));
    }

    @Override
    public GlideBuilder with(android.app.Fragment fragment) {
        return new GlideBuilder(Glide.with(fragment));
    }

}
