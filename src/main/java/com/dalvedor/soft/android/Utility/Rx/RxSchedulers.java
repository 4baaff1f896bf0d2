/*
 * Deprecated wrappers that return ObservableTransformers from RxKtSchedulers. They pick a
 * lifecycle-bound variant when the given Context or Fragment is a LifecycleProvider, and a
 * name-tagged one otherwise.
 */
package com.dalvedor.soft.android.Utility.Rx;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.ObservableTransformer;

@Deprecated
public class RxSchedulers {

    /**
     * 线程切换从io->main
     * <p>
     * 返回类型是{@link ObservableTransformer}操作类型
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Always tagged with this fixed string rather than a caller name.
        return RxKtSchedulers.transform("RxSchedulers.applySchedulers");
    }

    /**
     * 线程切换从io->main，自动管理声明周期
     * <p>
     * 返回类型是{@link ObservableTransformer}操作类型
     */
    @Deprecated
    public static <T, E> ObservableTransformer<T, T> observableIO2Main(Context context) {
        // A null context fails instanceof and then throws NullPointerException at getClass();
        // otherwise the class's simple name, such as an Activity's, becomes the tag.
        if (context instanceof LifecycleProvider) {
            return RxKtSchedulers.transform((LifecycleProvider) context);
        } else {
            return RxKtSchedulers.transform(context.getClass().getSimpleName());
        }
    }

    /**
     * 线程切换从io->main，自动管理声明周期
     * <p>
     * 返回类型是{@link ObservableTransformer}操作类型
     */
    @Deprecated
    public static <T, E> ObservableTransformer<T, T> observableIO2Main(Fragment fragment) {
        // Same choice as the Context overload, applied to a Fragment.
        if (fragment instanceof LifecycleProvider) {
            return RxKtSchedulers.transform((LifecycleProvider) fragment);
        } else {
            return RxKtSchedulers.transform(fragment.getClass().getSimpleName());
        }
    }


}
