/*
 * Hosts two tabs over one tracked business: a follow-up list (BusinessTrackingFragment) and an
 * application log list (ApplicationLogsFragment). initData reads the launching intent's extras,
 * resolves the keys, times and house type, and gives each fragment its own argument bundle before
 * showing tab 0. The tab rows call changeTab, which recolours the labels, moves the underline and
 * has changeFragment add or show the matching fragment. Both fragments stay in the container once
 * added and are only hidden or shown. The title bar menu and activity results are routed to the
 * follow-up fragment.
 */
package com.dalvedor.soft.android.tracking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.dalvedor.module.sdk.domain.model.DemandModel;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;

public class TrackingActivity extends BaseLazyActivity {

    RelativeLayout mRlTrackingFollow;
    TextView mTvTrackingFollow;
    View mViewTrackingFollow;
    RelativeLayout mRlTrackingLog;
    TextView mTvTrackingLog;
    View mViewTrackingLog;

    public TitleBar mTitleBar;

    private BusinessTrackingFragment businessTrackingFragment;
    private ApplicationLogsFragment applicationLogsFragment;
    boolean isSaleAndRental=false;

    @Override
    public int getLayoutId() {
        // Besides returning the layout, this sets the status bar as a side effect: light mode when
        // Session.isDalvedor is true, and the default colour either way.
        StatusBarUtil.setStatusBarLightMode(this, com.dalvedor.module.sdk.setting.Session.isDalvedor);
        StatusBarUtil.setDefaultStatusBarColor(this);
        return R.layout.fragment_tracking;
    }

    @Override
    public void initView() {
        mTitleBar=findViewById(com.dalvedor.optimize.R.id.title_bar);
        mRlTrackingFollow = (RelativeLayout) findViewById(R.id.mRlTrackingFollow);
        mTvTrackingFollow = (TextView) findViewById(R.id.mTvTrackingFollow);
        mViewTrackingFollow = findViewById(R.id.mViewTrackingFollow);
        mRlTrackingLog = (RelativeLayout) findViewById(R.id.mRlTrackingLog);
        mTvTrackingLog = (TextView) findViewById(R.id.mTvTrackingLog);
        mViewTrackingLog = findViewById(R.id.mViewTrackingLog);
        // When Session.isDalvedor is false the status bar is not in light mode, so the menu text
        // is made white.
        if (!com.dalvedor.module.sdk.setting.Session.isDalvedor){
            mTitleBar.setMenuTextColor(ContextCompat.getColor(this,com.dalvedor.dynamic.R.color.white));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Both fragments are created before the extras check, so they exist even on the
        // early-finish path, but neither is added there.
        businessTrackingFragment=new BusinessTrackingFragment();
        applicationLogsFragment=new ApplicationLogsFragment();
        Bundle bundle=getIntent().getExtras();

        // Without extras there is nothing to track, so the activity closes and the fragments never
        // receive arguments.
        if(null==bundle){
            finish();
            return;
        }

        String pkBusiness="";//业务主键
        String pkUserOwner="";
        String lastTrackingTime=null;
        String createTime=null;
        HouseType houseType=HouseType.Second;
        String pkHouse=null;
        int businessType=0;
        String PKHouseDeal="";
        String pkClienteleProposal="";

        // BusinessType 0 selects the house path, which reads the house fields; any other value
        // reads only the collaborator key into pkClienteleProposal.
        businessType=bundle.getInt("BusinessType",0);

        if (businessType==0){
            pkBusiness=bundle.getString("pkBusiness",null);
            pkUserOwner=bundle.getString("pkUserOwner","");
            lastTrackingTime=bundle.getString("lastTrackingTime",null);
            createTime=bundle.getString("createTime",null);
            houseType=(HouseType)bundle.getSerializable("houseType");
            isSaleAndRental=bundle.getBoolean("isSaleAndRental");
            pkHouse=bundle.getString("pkHouse");
            PKHouseDeal=bundle.getString("PKHouseDeal");

        }
        else {
            pkClienteleProposal=bundle.getString("pkCollaborator");
        }

        // A DemandModel in the extras, on either path, replaces the key, owner, times and house
        // type read above.
        DemandModel demandModel= (DemandModel)bundle.getSerializable("DemandModel");
        if (null!=demandModel){
            pkBusiness=demandModel.PKCompanyDemand.toString();
            pkUserOwner=demandModel.PKUserOwner.toString();
            // The owner's last tracking time is used only when the session flag asks for it and
            // the model has a non-empty value; otherwise the general LastTrackingTime is used.
            lastTrackingTime= Session.getIsLastTrackRefOwner()
                    && !TextUtils.isEmpty(demandModel.LastTrackingTimeOwner)
                    ? demandModel.LastTrackingTimeOwner :  demandModel.LastTrackingTime;
            createTime=demandModel.CreateTime;
            houseType=demandModel.HouseType_2;
        }

        // On the house path the business key sent to both fragments is always pkHouse, even when a
        // DemandModel set pkBusiness just before.
        if (businessType==0) pkBusiness=pkHouse;

        // The follow-up fragment gets the full set, including the model and deal key.
        Bundle followBundle=new Bundle();
        followBundle.putString("PKUserOwner",pkUserOwner);
        followBundle.putSerializable("PKBusiness",pkBusiness);
        followBundle.putString("LastTrackingTime",lastTrackingTime);
        followBundle.putString("CreateTime",createTime);
        followBundle.putInt("BusinessType",businessType);
        followBundle.putSerializable("HouseType",houseType);
        followBundle.putString("pkHouse",pkHouse);
        followBundle.putSerializable("DemandModel",demandModel);
        followBundle.putBoolean("isSaleAndRental",isSaleAndRental);
        followBundle.putString("PKHouseDeal",PKHouseDeal);
        followBundle.putString("pkCollaborator",pkClienteleProposal);

        businessTrackingFragment.setArguments(followBundle);

        // The log fragment gets only the keys, the business type and the house type, which is
        // passed as its int value rather than the enum.
        Bundle logBundle=new Bundle();
        logBundle.putString("PKUserOwner",pkUserOwner);
        logBundle.putSerializable("PKBusiness",pkBusiness);
        logBundle.putInt("houseType",houseType.getValue());
        logBundle.putInt("BusinessType",businessType);
        logBundle.putString("pkCollaborator",pkClienteleProposal);
        applicationLogsFragment.setArguments(logBundle);


        // The first call adds the follow-up fragment through the branch that uses
        // commitAllowingStateLoss.
        changeTab(0);


    }

    @Override
    public void initEvent() {
        // The menu always starts a new follow-up, whichever tab is showing; the log tab blanks the
        // menu text instead of removing the listener.
        mTitleBar.setOnMenuClickListener(() -> businessTrackingFragment.addNewTracking());
        mRlTrackingFollow.setOnClickListener(view -> {
            changeTab(0);
            mTitleBar.setMenuText("添加");
        });

        mRlTrackingLog.setOnClickListener(view -> {
            changeTab(1);
            mTitleBar.setMenuText("");

        });
    }

    /**
     * 选择对应tab
     */
    private void changeTab(int position) {
        // The colours are re-read on each call, so theme colour resources take effect on every tab
        // switch.
        int mColorSelect = ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_theme_tab);
        int mColorUnselected = ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_788_gray);

        mTvTrackingFollow.setTextColor((position == 0) ? mColorSelect : mColorUnselected);
        mTvTrackingLog.setTextColor((position == 1) ? mColorSelect : mColorUnselected);

        mViewTrackingFollow.setVisibility((position == 0) ? View.VISIBLE :  View.GONE);
        mViewTrackingLog.setVisibility((position == 1) ? View.VISIBLE : View.GONE);

        changeFragment(position);
    }

    /**
     * 添加或者显示tab对应的fragment
     */
    private void changeFragment(int position) {
        // A fresh transaction is begun on each call but is committed only in a branch that changes
        // something; tapping the tab that is already showing leaves it uncommitted.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (position == 0) {
            // Neither fragment added yet: add only the selected one. Once a fragment is added it
            // stays attached and is only hidden, so its list and scroll state survive switching
            // tabs.
            if (!businessTrackingFragment.isAdded() && !applicationLogsFragment.isAdded()) {
                transaction.add(R.id.fl_content, businessTrackingFragment).commitAllowingStateLoss();
            } else if (!businessTrackingFragment.isAdded()) {
                transaction.hide(applicationLogsFragment)
                        .add(R.id.fl_content, businessTrackingFragment).commit();
            } else if (!businessTrackingFragment.isVisible()) {
                transaction.hide(applicationLogsFragment).show(businessTrackingFragment).commit();
            }
        } else {
            if (!businessTrackingFragment.isAdded() && !applicationLogsFragment.isAdded()) {
                transaction.add(R.id.fl_content, applicationLogsFragment).commit();
            } else if (!applicationLogsFragment.isAdded()) {
                transaction.hide(businessTrackingFragment)
                        .add(R.id.fl_content, applicationLogsFragment).commit();
            } else if (!applicationLogsFragment.isVisible()) {
                transaction.hide(businessTrackingFragment).show(applicationLogsFragment).commit();
            }
        }
    }

    // 新增跟进由本页打开（BusinessTrackingFragment.addNewTracking），其结果交给列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on by direct call even if the follow-up fragment is hidden.
        businessTrackingFragment.onActivityResult(requestCode, resultCode, data);
    }
}
