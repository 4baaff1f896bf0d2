/*
 * Base fragment that runs initData and initEvent once, after its view exists and it is visible.
 * Visibility comes from setUserVisibleHint or onHiddenChanged. Both routes, plus onViewCreated,
 * call lazyLoad, which checks the three flags. For example, a fragment off screen gets its view
 * first, so nothing loads; a later setUserVisibleHint(true) loads it and clears mIsFirstLoad.
 * Views come from ViewPool when available, and becoming visible updates the page id.
 */
package com.dalvedor.soft.android.Application;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvedor.base.app.PageIDUtil;
import com.dalvedor.module.sdk.utils.ViewPool;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public abstract class BaseLazyFragment extends RxFragment {

    /**
     * Set in onAttach by casting the context, so it is null before attachment.
     */
    protected Activity mActivity;

    /**
     * Null until onCreateView; findView relies on it.
     */
    protected View mConvertView;

    /**
     * Becomes true only through setUserVisibleHint or onHiddenChanged; otherwise it stays false
     * and lazy loading never runs.
     */
    private boolean mIsVisible = false;

    protected boolean mIsInitView = false;

    /**
     * Never reset to true, so in lazy mode data loads once per fragment instance even if the view
     * is recreated.
     */
    protected boolean mIsFirstLoad = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            PageIDUtil.INSTANCE.updatePageID(getClass().getSimpleName());
        }


        mIsVisible = isVisibleToUser;
        // A hint that arrives before the view exists does nothing yet; onViewCreated triggers the
        // load later.
        if (isVisibleToUser && isLazyLoad()) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        PageIDUtil.INSTANCE.checkBackFromActivity(getClass().getSimpleName());

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mIsVisible = !hidden;
        // Showing a hidden fragment counts as becoming visible, for fragments switched by show and
        // hide.
        if (!hidden && isLazyLoad()) {
            lazyLoad();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // A pooled view for this layout is used when available; otherwise the layout is inflated
        // without attaching to the container, which the fragment manager does itself.
        mConvertView = ViewPool.getView(getLayoutId(), true);
        if (mConvertView == null) {
            mConvertView = inflater.inflate(getLayoutId(), container, false);
        }
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Set after initView, so data and events in lazy mode never run before the views are set
        // up.
        mIsInitView = true;
        lazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registration is tied to the view's lifetime; onDestroyView undoes it.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }

    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    protected boolean isLazyLoad() {
        return true;
    }

    protected boolean useEventBus() {
        return false;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the result is used.
     */
    public <E extends View> E findView(int id) {
        return (E) mConvertView.findViewById(id);
    }

    /**
     * In lazy mode all three flags must hold; with isLazyLoad false, this is reached only from
     * onViewCreated and reloads on every view creation.
     */
    private void lazyLoad() {
        if (isLazyLoad()) {
            if (mIsFirstLoad && mIsVisible && mIsInitView) {
                initData();
                initEvent();
                mIsFirstLoad = false;
            }
        } else {
            initData();
            initEvent();
            mIsFirstLoad = false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the context is not an Activity.
        mActivity = (Activity) context;

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
