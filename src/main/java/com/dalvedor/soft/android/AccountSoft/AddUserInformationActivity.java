/*
 * Hosts a two-page ViewPager for entering user details. Page 0 is SubmitInformationFragment, built
 * with the phone number from the "Cellphone" extra, and page 1 is SubmitIDFragment. The fragments
 * never touch the pager: they post fixed strings on the EventBus, and getEventBus turns those
 * strings into page changes.
 */
package com.dalvedor.soft.android.AccountSoft;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户资料，包括提交信息与身份认证
 */
public class AddUserInformationActivity extends BaseLazyActivity {
    private ViewPager mViewPager;
    private String mCellphone;// 注册的手机号码

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout_viewpager;
    }

    @Override
    protected boolean useEventBus() {
        // Must stay true, otherwise getEventBus is never registered and the pages cannot switch.
        return true;
    }

    @Override
    protected void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_add_user_information);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read before the adapter is set so that getItem can hand the number to the first page.
        mCellphone = getIntent().getStringExtra("Cellphone");
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the ID page; getCount limits positions to 0 and
                // 1.
                if (position == 0) {
                    return SubmitInformationFragment.newInstance(mCellphone);
                } else {
                    return SubmitIDFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    /**
     * 页面间的通信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String message) {
        // Strings that match neither constant are ignored.
        if ("SubmitInformationFragment2AddUserInformationActivity:nextPage".equals(message)) {
            // 下一页
            mViewPager.setCurrentItem(1);
        } else if ("SubmitIDFragment2AddUserInformationActivity:backPage".equals(message)) {
            // 填写信息页面
            mViewPager.setCurrentItem(0);
        }
    }
}
