/*
 * Shows the user's coin count above two pages, a task list and a ranking list, which are selected
 * through two tab containers that also restyle the tab labels. initView binds the views, builds
 * the pager and sets the result code; initEvent wires the title-bar menu, the record-detail text
 * and the shop text. initData creates the presenter and asks it for the coin count, and the answer
 * arrives through refreshMyCoins. A matching sticky EventBus string message asks the presenter to
 * fetch the count again.
 */
package com.dalvedor.soft.android.coins.view.mycoins;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.coins.contract.IMyCoinsContract;
import com.dalvedor.soft.android.coins.presenter.MyCoinsPresenter;
import com.dalvedor.soft.android.coins.view.record.RecordDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：我的金币界面
 */
public class MyCoinsActivity extends BaseLazyActivity implements IMyCoinsContract.View {

    /**
     * These views are looked up in initView and stay null until it runs.
     */
    TextView tvRecordDetail;
    TextView tvCoinsCount;

    NoScrollViewPager viewPager;
    TextView tvMyTask;
    View myTaskBar;
    TextView tvRankingList;
    View rankingListBar;

    TextView tvShop;

    /** 我的金币任务区Fragment */
    private MyTasksFragment myTasksFragment;
    /** 排行榜Fragment */
    private RankingListFragment rankingListFragment;
    /**
     * Order matters: index 0 is the task page and index 1 the ranking page, matching the indexes
     * used by the tab click handlers and switchTabStatus.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Assigned in initData and then used both for the first fetch and for refetches triggered by
     * getEventBusMessage.
     */
    private IMyCoinsContract.Presenter presenter;
    /**
     * Page opened in the web screen when the title-bar menu is tapped.
     */
    private final String ruleUrl = "http://static.app.example/Mobile/CurrencyRule";

    /**
     * Starts this screen for a result with the extra fromAdvertisement set to true; the caller
     * gets result code 1, which initView sets.
     */
    public static void startActivity(Activity activity, int requestCode){
        Intent intent = new Intent(activity, MyCoinsActivity.class);
        intent.putExtra("fromAdvertisement",true);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coins;
    }

    @Override
    protected void initView() {
        tvRecordDetail = findViewById(R.id.tv_record_detail);
        tvCoinsCount = findViewById(R.id.tv_coins_count);

        viewPager = findViewById(R.id.vp_my_coins);
        tvMyTask = findViewById(R.id.tv_my_task);
        myTaskBar = findViewById(R.id.my_task_bar);
        tvRankingList = findViewById(R.id.tv_ranking_list);
        rankingListBar = findViewById(R.id.ranking_list_bar);
        tvShop = findViewById(R.id.tv_shop);
        //我的任务
        findViewById(R.id.my_task_container).setOnClickListener(view -> {
            // The page switch and the tab styling are done side by side here, because this code
            // sets no page-change listener that would restyle the tabs.
            viewPager.setCurrentItem(0,true);
            switchTabStatus(0);
        });
        //排行榜
        findViewById(R.id.ranking_list_container).setOnClickListener(view -> {
            viewPager.setCurrentItem(1,true);
            switchTabStatus(1);
        });

        // Both fragments are created once and kept in fields; the adapter below hands out these
        // same instances rather than building new ones per position.
        myTasksFragment = new MyTasksFragment();
        rankingListFragment = new RankingListFragment();
        fragments.add(myTasksFragment);
        fragments.add(rankingListFragment);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        //结果码固定返回1
        setResult(1);
    }

    @Override
    protected void initEvent() {

        // The title bar id comes from another module's resource class, not this app's R.
        TitleBar titleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        //规则说明
        titleBar.setOnMenuClickListener(() -> {

            Bundle bundle = new Bundle();
            // The URL goes under key msg and isHideMenu is set to true, the same bundle shape the
            // shop button uses.
            bundle.putString("msg",ruleUrl);
            bundle.putBoolean("isHideMenu",true);

            Launcher.Companion.enterX5WebActivityWithBundle(bundle);
        });

        tvRecordDetail.setOnClickListener(v -> RecordDetailActivity.startActivity(MyCoinsActivity.this));
        
        //积分商城
        tvShop.setOnClickListener(view -> {

            // The server constant and path are joined first and the %s is then replaced by the
            // user key from Session; a key of 42 gives a URL ending in pkUser=42.
            String url = String.format(Constants.VSHOW_SERVER+"pointmall/#/pointMall?pkUser=%s",Session.getPKUser());

            Bundle bundle = new Bundle();
            bundle.putString("msg",url);
            bundle.putBoolean("isHideMenu",true);

            Launcher.Companion.enterX5WebActivityWithBundle(bundle);
        });
    }

    @Override
    protected boolean useEventBus() {
        // Returning true tells the base activity that this screen uses EventBus, which
        // getEventBusMessage relies on.
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter receives this view and reports the fetched coins back through
        // refreshMyCoins.
        presenter = new MyCoinsPresenter(this);
        presenter.refreshCoins();
    }

    /**
     * 切换tab的状态
     * @param index
     */
    private void switchTabStatus(int index){
        //选中我的任务
        if(index == 0){
            // Index 0 highlights the task tab and index 1 the ranking tab; INVISIBLE keeps the
            // hidden bar's layout space. Any other index changes nothing.
            tvMyTask.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.coins_main));
            myTaskBar.setVisibility(View.VISIBLE);
            tvRankingList.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.gray_no_effect));
            rankingListBar.setVisibility(View.INVISIBLE);
        }else if(index == 1){//选中排行榜
            tvMyTask.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.gray_no_effect));
            myTaskBar.setVisibility(View.INVISIBLE);
            tvRankingList.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.coins_main));
            rankingListBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshMyCoins(UserModelEntity myCoins) {
        // The amount is shown as a plain decimal string, and myCoins must not be null.
        String coinsCount = String.valueOf(myCoins.getCurrencyAmount());
        tvCoinsCount.setText(coinsCount);
    }

    /**
     * 收到刷新消息时重新获取金币数
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventBusMessage(String msg) {
        // Only this exact string triggers a refetch; other strings are ignored. Because the
        // subscription is sticky, a message posted before registration is still delivered, on the
        // main thread.
        if (TextUtils.equals(msg, "MyCoinsActivity:refreshCoins")) {
            presenter.refreshCoins();
        }
    }
}
