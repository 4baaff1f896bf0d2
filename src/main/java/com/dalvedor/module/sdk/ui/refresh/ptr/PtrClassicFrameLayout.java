/*
 * A pull-to-refresh layout that creates its own DalvedorDefaultHeader in every constructor. It
 * installs that header as the header view and also registers it as a UI handler, so the header
 * receives the layout's refresh callbacks.
 */
package com.dalvedor.module.sdk.ui.refresh.ptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull to refresh layout that uses a {@link DalvedorDefaultHeader} as its header.
 **/
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private DalvedorDefaultHeader mPtrClassicHeader;

    // ====================================================
    // construct
    // ====================================================

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // The same instance serves as both the header view and a UI handler; registering it is
        // what lets its animation follow the refresh state.
        mPtrClassicHeader = new DalvedorDefaultHeader(getContext());
        setHeaderView(mPtrClassicHeader);
        addPtrUIHandler(mPtrClassicHeader);
    }

    public void setLastUpdateTimeKey(String key) {
    }

    public void setLastUpdateTimeRelateObject(Object object) {
    }

    /**
     * Returns the header created in initViews, which is never null after construction.
     */
    public DalvedorDefaultHeader getHeader() {
        return this.mPtrClassicHeader;
    }

}
