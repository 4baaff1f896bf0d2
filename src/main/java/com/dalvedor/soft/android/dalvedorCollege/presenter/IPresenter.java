/*
 * Shared presenter contract; unSubscribe lets a screen drop the subscriptions its presenter is
 * running.
 */
package com.dalvedor.soft.android.dalvedorCollege.presenter;

public interface IPresenter {
    void unSubscribe();
}
