/*
 * Builds a minimal BaseVmVbActivity subclass with BaseViewModel and DialogCommonBinding, starts it
 * through Robolectric and checks that the binding's root becomes the activity's content and that
 * initView already sees both the binding and the view model.
 */
package com.dalvedor.module_common.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.ViewGroup;

import com.dalvedor.module_common.base.viewmodel.BaseViewModel;
import com.dalvedor.module_common.databinding.DialogCommonBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A BaseVmVbActivity inflates the layout of its binding type, makes its view model, then runs initView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseVmVbActivityTest {

    /**
     * Declared public static so that Robolectric can create it by reflection without an enclosing
     * test instance.
     */
    public static class CommonActivity extends BaseVmVbActivity<BaseViewModel, DialogCommonBinding> {
        @Override
        public void initView(Bundle savedInstanceState) {
            // Writing the view model's class name into the title proves that mViewModel exists
            // before initView runs.
            mViewBind.tvTitle.setText(mViewModel.getClass().getSimpleName());
        }

        /**
         * The remaining hooks are abstract in the base, so they are left empty here.
         */
        @Override
        public void createObserver() {
        }

        @Override
        public void initEvent() {
        }
    }

    @Test
    public void inflatesTheBindingLayoutAsContent() {
        CommonActivity activity = Robolectric.setupActivity(CommonActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // assertSame checks that the exact root view, not a fresh inflation, is the first child of
        // the content frame.
        assertSame(activity.mViewBind.getRoot(), content.getChildAt(0));
        assertEquals("BaseViewModel", activity.mViewBind.tvTitle.getText().toString());
    }
}
