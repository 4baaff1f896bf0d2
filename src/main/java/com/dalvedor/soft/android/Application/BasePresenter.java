/*
 * Presenter contract with a start hook and a release hook.
 */
package com.dalvedor.soft.android.Application;

@Deprecated
public interface BasePresenter {
    void init();

    void recycle();
}
