/*
 * Shows a paged, pull-to-refresh list of houses with their videos, filtered by house type and a
 * search keyword. Each filter change, accepted search, clear and refresh sets pageIndex back to 1
 * and calls query. query sends the user key, page, keyword, community flag and house type to
 * HouseVideoListPresenter. Results return through querySuccess or onError: page 1 replaces the
 * list, later pages append, and pageIndex moves on only when rows arrive. VideoUpdate events patch
 * or remove one row in place. Tapping a video asks the presenter for the house model, and
 * obtainHouseModel then opens the house image screen.
 */
package com.dalvedor.soft.android.video.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.housefile.entity.VideoUpdate;
import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.router.HouseImageRouteBuilder;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.statistics.StatisticsHelper;
import com.dalvedor.module.sdk.ui.SearchView;
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentLinearLayoutManager;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrDefaultHandler;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrFrameLayout;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrHandler;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.DataModel.Entity.HouseListModelEntity;
import com.dalvedor.soft.android.DataModel.Model.HouseModel;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.IndividualHouseActivity;
import com.dalvedor.soft.android.presentation.TitleMenuAdapter;
import com.dalvedor.soft.android.video.contract.VideoListContract;
import com.dalvedor.soft.android.video.entity.HouseVideoModel;
import com.dalvedor.soft.android.video.presenter.HouseVideoListPresenter;
import com.dalvedor.soft.android.video.view.adapter.VideoListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListActivity extends BaseLazyActivity implements VideoListContract.VideoListView {
    SearchView searchView;
    TitleBar mTitleBar;
    RecyclerView rvVideoHouse;
    PtrClassicFrameLayout ptrHouseList;
    TextView tvEmptyTip;
    ImageView ivEmptyTip;
    RelativeLayout rlEmptyContainer;

    /**
     * The same list instance is given to the adapter and passed again to setNewData, so changing
     * it changes what the adapter shows.
     */
    private ArrayList<HouseVideoModel> houseVideoModels;

    private HouseVideoListPresenter videoListPresenter;

    private ArrayList<HashMap<String, Object>> menuListOption = new ArrayList<>();

    private PopupWindowHelper menuOption;

    /**
     * The page the next query requests. Load-more reuses it as is, since querySuccess has already
     * advanced it.
     */
    private int pageIndex = 1;
    private String keyword = "";

    /**
     * Must stay in step with the sort text: the default type matches the initial sort label set in
     * initView.
     */
    private int houseType = HouseType.Second.getValue();
    private DalvedorLoadingDialog dialog;
    private String companyCommunity;
    private VideoListAdapter videoListAdapter;


    public static void enterActivity(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), VideoListActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_manage;
    }

    //初始化控件view
    @Override
    protected void initView() {
        searchView = findViewById(R.id.search_view);
        mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        rvVideoHouse = findViewById(R.id.rv_video_house);
        ptrHouseList = findViewById(R.id.ptr_house_list);
        ivEmptyTip = findViewById(com.dalvedor.dynamic.R.id.iv_empty_tip);
        tvEmptyTip = findViewById(com.dalvedor.dynamic.R.id.tv_empty_tip);
        rlEmptyContainer = findViewById(com.dalvedor.dynamic.R.id.rl_empty_container);

        searchView.setSortTvVisibility(View.VISIBLE);
        searchView.setSortText("二手房");

        houseVideoModels = new ArrayList<>();
        videoListAdapter = new VideoListAdapter(houseVideoModels);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvVideoHouse.setLayoutManager(linearLayoutManager);
        rvVideoHouse.setAdapter(videoListAdapter);

        houseType = HouseType.Second.getValue();

        // The community flag sent with every query: "1" when the session enables private
        // community, otherwise "0".
        if (Session.getEnabledPriCommunity()) {
            companyCommunity = "1";
        } else {
            companyCommunity = "0";
        }
        dialog = DalvedorLoadingDialog.Companion.create(this, "");

        // The camera icon is set only when this session flag is false. The menu click listener in
        // initEvent is attached either way.
        if (!Session.isDalvedor) {
            mTitleBar.setMenuImageResource(R.drawable.icon_camera);
        }
    }

    /**
     * Built lazily on the first sort tap. The order of the three maps is the position order the
     * click listener maps to house types.
     */
    private void initListPopOption() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map1 = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();

        map.put("img", R.drawable.icon_house_second);
        map.put("content", "二手房");
        map1.put("img", R.drawable.icon_house_rent);
        map1.put("content", "租房");
        map2.put("img", R.drawable.icon_house_new);
        map2.put("content", "新房");
        menuListOption.add(map);
        menuListOption.add(map1);
        menuListOption.add(map2);

        menuOption = new PopupWindowHelper(this, PopupWindowHelper.Attached.LeftMenu);
        menuOption.setMenuAdapter(new TitleMenuAdapter(this, menuListOption, -1));
        // For example, tapping position 1 sets the rent type and its label, resets to page 1 and
        // queries with the loading dialog.
        menuOption.setOnItemClickListener((parent, view, position, id) -> {
            String content = (String) menuListOption.get(position).get("content");
            if (position == 0) {
                houseType = HouseType.Second.getValue();
            } else if (position == 1) {
                houseType = HouseType.Rent.getValue();
            } else if (position == 2) {
                houseType = HouseType.New.getValue();
            }
            searchView.setSortText(content);
            pageIndex = 1;
            query(true);
        });
    }

    //查询数据并且进行UI页面数据的填充操作
    @Override
    protected void initData(Bundle savedInstanceState) {
        videoListPresenter = new HouseVideoListPresenter(this);
        pageIndex = 1;
        keyword = "";
        query(true);
    }

    /**
     * User-started queries show the loading dialog; load-more and pull-to-refresh pass false.
     */
    private void query(boolean isShowLoading) {
        if (isShowLoading) {
            dialog.show();
        }
        videoListPresenter.queryVideoList(Session.getPKUser(), String.valueOf(pageIndex), keyword, companyCommunity, String.valueOf(houseType));
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }


    /**
     * 更新房源视频,直接修改对应的一条item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVideo(VideoUpdate videoUpdate) {
        for (HouseVideoModel model : houseVideoModels) {
            // Rows are matched by comparing the house key, as a string, with the event's house
            // key.
            if (model.getHouseEntity().getPKHouse().toString().equals(videoUpdate.getPkHouse())) {
                // A non-empty video list replaces the row's videos; a null or empty one removes
                // the whole row.
                if (videoUpdate.getVideos() != null && !videoUpdate.getVideos().isEmpty()) {
                    model.getVideosList().clear();
                    model.getVideosList().addAll(videoUpdate.getVideos());
                    videoListAdapter.notifyItemChanged(houseVideoModels.indexOf(model));
                } else {
                    // The index is read before removal so the adapter is told the row's old
                    // position.
                    int i = houseVideoModels.indexOf(model);
                    houseVideoModels.remove(model);
                    videoListAdapter.notifyItemRemoved(i);
                }
                // Stopping after the first match matters: the removal branch changes the list
                // during the for-each, and continuing the loop would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }


    //初始化事件监听
    @Override
    protected void initEvent() {
        searchView.setSortTextViewHandler(v -> {
            // menuOption stays null until the first tap here, which builds it once.
            if (menuOption == null) {
                initListPopOption();
            }
            menuOption.showPopupMenu(searchView);
        });
        searchView.setAutoDisableSearchBtn(false);
        videoListAdapter.setOnLoadMoreListener(() -> {
            query(false);
        }, rvVideoHouse);

        videoListAdapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {
            @Override
            public void onVideoClick(HouseListModelEntity entity) {
                // The clicked community is saved, and the current house type is stamped on the
                // entity before the presenter looks up the house model.
                SharePrefManager.Companion.saveClickCommunity(entity.Community);
                entity.setHouseType(houseType);
                videoListPresenter.queryHouseModel(VideoListActivity.this, entity);
            }

            @Override
            public void onHouseClick(HouseListModelEntity entity) {
                Launcher.Companion.enterHouseDetail(HouseType.Companion.valueOf(houseType), entity.PKHouse.toString(), entity.getPKHouseDeal().toString(), 1, false);
            }
        });

        //监听搜索点击事件
        searchView.setSearchViewClickHandler(searchTxt -> {
            StatisticsHelper.calculate(FunctionId.SEARCH_INDI_HOUSE);
            String result = IndividualHouseActivity.getCorrectKeyword(searchTxt);
            // When the corrected keyword is empty or contains only digits, auto-disable of the
            // search button is turned off.
            if (result.replaceAll("\\d", "").equals("")) {
                searchView.setAutoDisableSearchBtn(false);
            }
            searchView.getContentView().setText(result);
            // The field shows the corrected text even when it is rejected. A keyword over 10
            // characters leaves the keyword and page unchanged.
            if (result.length() > 10) {
                ToastUtils.showShortMsg(VideoListActivity.this, "查询关键字过长!");
            } else {
                keyword = result;
                pageIndex = 1;
                query(true);
            }
        });

        searchView.setSearchViewDeleteClickHandler(() -> {
            keyword = "";
            pageIndex = 1;
            query(true);
        });

        mTitleBar.setOnMenuClickListener(() -> {
            // The user key is parsed with UUID.fromString, which throws IllegalArgumentException
            // if it is not in UUID form.
            if (DalvedorPermission.hasPermission(PermissionType.AddHouseImage, UUID.fromString(Session.getPKUser()))) {
                Launcher.Companion.enterHousePickActivity(this, 3, 0, houseType);
            } else {
                ToastUtils.showShortMsg(this, "没有权限");
            }
        });

        ptrHouseList.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content can be pulled down, that is, when
                // it is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                query(false);
            }
        });
    }

    @Override
    public void querySuccess(List<HouseVideoModel> modelList) {
        // The paging indicators and the loading dialog are stopped first, whatever the result.
        videoListAdapter.loadMoreEnd();
        ptrHouseList.refreshComplete();
        dialog.dismiss();
        // For example, page 1 returning 20 rows replaces the list and sets pageIndex to 2. Page 2
        // then returning none changes nothing, and pageIndex stays 2. A page 1 with no rows shows
        // the empty state instead.
        if (modelList != null && modelList.size() > 0) {
            ptrHouseList.setVisibility(View.VISIBLE);
            rlEmptyContainer.setVisibility(View.GONE);
            if (pageIndex == 1) {
                houseVideoModels.clear();
                houseVideoModels.addAll(modelList);
                videoListAdapter.setNewData(houseVideoModels);
            } else {
                houseVideoModels.addAll(modelList);
                videoListAdapter.setNewData(houseVideoModels);
            }
            pageIndex++;
        } else if (pageIndex == 1) {
            ptrHouseList.setVisibility(View.GONE);
            rlEmptyContainer.setVisibility(View.VISIBLE);
            tvEmptyTip.setText(R.string.tip_no_data);
        }
    }

    @Override
    public void onError(String error) {
        // pageIndex is left unchanged, so the next load-more or retry asks for the same page.
        videoListAdapter.loadMoreEnd();
        ptrHouseList.refreshComplete();
        dialog.dismiss();
        ToastUtils.showWarnMsg(this, error);
    }

    @Override
    public void obtainHouseModel(HouseModel houseModel) {
        // A null model means the lookup found nothing, and a warning is shown instead of opening
        // the image screen.
        if (houseModel != null) {
            HouseImageRouteBuilder builder = new HouseImageRouteBuilder(houseType, houseModel.PKHouse.toString(), "", 3, 15, "");
            Launcher.Companion.enterHouseImageActivity(this, builder);
        } else {
            ToastUtils.showWarnMsg(VideoListActivity.this, getString(R.string.label_warn_data));
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

}
