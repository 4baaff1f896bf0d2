/*
 * Activity base that obtains its presenter before BaseLazyActivity's onCreate runs the init hooks,
 * so they can use it, and recycles and clears it before destruction.
 */
package com.dalvedor.soft.android.Application;

import android.os.Bundle;

@Deprecated
public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseLazyActivity {
    protected T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = getPresenter();
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        mPresenter.recycle();
        mPresenter = null;
        super.onDestroy();
    }

    protected abstract T getPresenter();
}
