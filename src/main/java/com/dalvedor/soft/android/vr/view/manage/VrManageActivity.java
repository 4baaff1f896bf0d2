/*
 * Lists houses that carry VR images, filtered by house type and a community-name keyword, and
 * links out to capture, camera settings and image viewing. VrManagePresenter does the loading:
 * this view asks it for a first batch, then for pages of VR images, and gets the results through
 * the IVrManageContract.View callbacks. pageIndex, keyword and houseType are shared state. Search,
 * the type menu and pull-to-refresh change them and restart from page 1 through upRefreshList,
 * while load-more and the first-batch callback advance paging through downRefreshList. Image taps
 * go to the presenter and return as afterClickImage.
 */
package com.dalvedor.soft.android.vr.view.manage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.VRAccountEntity;
import com.dalvedor.module.sdk.router.HouseImageRouteBuilder;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.statistics.StatisticsHelper;
import com.dalvedor.module.sdk.ui.SearchView;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrDefaultHandler;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrFrameLayout;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrHandler;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.optimize.FileLoader;
import com.dalvedor.optimize.model.VRSDKModel;
import com.dalvedor.soft.android.Application.AppLike;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Utility;
import com.dalvedor.soft.android.presentation.IndividualHouseActivity;
import com.dalvedor.soft.android.presentation.TitleMenuAdapter;
import com.dalvedor.soft.android.vr.adapter.VrImageListAdapter;
import com.dalvedor.soft.android.vr.contract.IVrManageContract;
import com.dalvedor.soft.android.vr.model.HouseVrImageModel;
import com.dalvedor.soft.android.vr.presenter.VrManagePresenter;
import com.dalvedor.soft.android.vr.util.CameraHostFacade;
import com.dalvedor.soft.android.vr.util.WifiCameraUtil;
import com.dalvedor.soft.android.vr.view.introduce.VrIntroduceActivity;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VrManageActivity extends BaseLazyActivity implements IVrManageContract.View {

    /**
     * Request code given to EasyPermission so the location-permission result is matched to this
     * request.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    ImageView ivVrManageConnection;
    ImageView ivVrManageSetting;
    PtrClassicFrameLayout ptrHouses;
    RecyclerView rvHouses;
    Button btCapture;
    SearchView searchView;
    EditText searchContent;
    RelativeLayout rlEmpty;

    /**
     * Parsed from the per-user VrAccount preference in initView. It stays null if parsing throws,
     * and the connection-icon check allows for null.
     */
    private VRAccountEntity vrAccount;


    private VrManagePresenter presenter;
    private VrImageListAdapter vrImageAdapter;

    /**
     * The same list instance is handed to the adapter in initView; afterGetVrImageHouses clears
     * and refills it.
     */
    private List<HouseVrImageModel> wrappers = new ArrayList<>();
    private EasyPermission easyPermission;
    //list过滤popwindow
    private PopupWindowHelper menuOption;
    /**
     * Rows for the house-type popup, each holding an img drawable id and a content label; filled
     * once by initListPopOption.
     */
    private ArrayList<HashMap<String, Object>> menuListOption = new ArrayList<>();

    /**
     * Next page to request: reset to 1 by upRefreshList and incremented after each downRefreshList
     * request.
     */
    private int pageIndex = 1;
    private String keyword = "";
    /**
     * Must agree with the sort label set in initView, which starts on the matching entry.
     */
    private int houseType = HouseType.Second.getValue(); //默认二手


    @Override
    protected void initView() {
        ivVrManageConnection = findViewById(R.id.iv_vr_manage_connection);
        ivVrManageSetting = findViewById(R.id.iv_vr_manage_setting);
        ptrHouses = findViewById(R.id.ptr_house_list);
        rvHouses = findViewById(R.id.rv_vr_house);
        btCapture = findViewById(R.id.bt_capture);
        searchView =findViewById(R.id.search_view);
        searchContent = findViewById(com.dalvedor.dynamic.R.id.search_content);
        rlEmpty = findViewById(com.dalvedor.dynamic.R.id.rl_empty_container);

        // Built here so the settings click handler set in initEvent has a permission request to
        // start.
        initPermission();
        String accountJson = SharedPrefUtils.getString(this, "VrAccount", "", Session.getPKUser());
        try {
            vrAccount = AppLike.Companion.getGson().fromJson(accountJson, VRAccountEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //处理账号 连接的状态
        if (!Session.isDalvedor && !Session.getIsLoggedAsSysAdmin()) {
            // The connection icon is hidden only for an account with status 1, and only when
            // neither isDalvedor nor the sysadmin flag is set.
            if (vrAccount != null && vrAccount.getStatus() == 1) {
                ivVrManageConnection.setVisibility(View.GONE);
            }
        }
        if (!Session.isDalvedor) {
            ivVrManageConnection.setImageResource(R.drawable.ic_vr_manage_connection_white);
            ivVrManageSetting.setImageResource(R.drawable.ic_vr_manage_setting_white);
        }

        searchView.setSortTvVisibility(View.VISIBLE);
        searchView.setSortText("二手房");
        searchContent.setHint("输入小区名称搜索房源");
        Drawable nav_up = getResources().getDrawable(com.dalvedor.dynamic.R.drawable.ic_footprint_map_filter);
        searchView.getSortTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);

        // Caps input at 10 characters, matching the length check in the search handler.
        searchView.setSearchContentMaxLength(10);

        vrImageAdapter = new VrImageListAdapter(wrappers);
        vrImageAdapter.setLoadMoreView(new CommonLoadMoreView());
        vrImageAdapter.setEnableLoadMore(true);
        // The adapter starts load-more three items before the list end, calling downRefreshList
        // for the next page.
        vrImageAdapter.setPreLoadNumber(3);
        vrImageAdapter.setOnLoadMoreListener(this::downRefreshList, rvHouses);
        rvHouses.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvHouses.setAdapter(vrImageAdapter);
        ptrHouses.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                upRefreshList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the content is scrolled to its top, so an ordinary
                // scroll is not taken as a pull.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        // The empty-state container gets its image and text once here; the callbacks only toggle
        // its visibility.
        ImageView ivEmpty = (ImageView) rlEmpty.findViewById(com.dalvedor.dynamic.R.id.iv_empty_tip);
        TextView textView = (TextView) rlEmpty.findViewById(com.dalvedor.dynamic.R.id.tv_empty_tip);
        ivEmpty.setImageResource(R.drawable.tip_data_empty);
        textView.setText(R.string.tip_no_data);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Result code 1 is set up front, so a caller that used startActivityForResult receives it
        // when this screen closes.
        setResult(1);

        presenter = new VrManagePresenter(this);

        // Loads the first batch with the initial keyword and type; its callback then requests page
        // 1 of VR images.
        presenter.getInitLocalVrImageHouses(keyword, houseType);

        vrImageAdapter.setImageClickListener(entity -> {
            presenter.clickImage(entity);
        });
    }


    @Override
    protected void initEvent() {
        searchView.setSortTextViewHandler(view -> {
            // The popup is built on the first tap and reused afterwards, so menuListOption is
            // filled only once.
            if (menuOption == null) {
                initListPopOption();
            }
            menuOption.showPopupMenu(searchView);
        });

        searchView.setAutoDisableSearchBtn(false);
        searchView.setSearchViewContentChangedHandler((s, start, before, count) -> {
            // Clearing the box drops the stored keyword without reloading; the next refresh or
            // type change then uses an empty keyword.
            if (TextUtils.isEmpty(s)) {
                keyword = "";
            }
        });
        searchView.setSearchViewClickHandler(keywords -> {
            StatisticsHelper.calculate(FunctionId.SEARCH_INDI_HOUSE);
            String keyword1 = IndividualHouseActivity.getCorrectKeyword(keywords);
            // Digits are stripped before the emptiness test, so an all-digit entry such as 123
            // becomes empty and is rejected, while A1 leaves A and passes.
            if (keyword1.replaceAll("\\d", "").equals("")) {
                ToastUtils.showWarnMsg(VrManageActivity.this, "请填有意义的小区名");
                return;
            }
            // The cleaned keyword is written back into the box before the length check, so the
            // user sees what was checked even if it is rejected.
            searchView.getContentView().setText(keyword1);
            if (keyword1.length() > 10) {
                ToastUtils.showShortMsg(VrManageActivity.this, "查询关键字过长!");
                return;
            }
            // Only a keyword that passes both checks is stored, and the list restarts from page 1.
            keyword = keyword1;
            upRefreshList();
        });

        //设置参数
        ivVrManageSetting.setOnClickListener(v -> {
            // Camera settings first need location permission; the settings action itself runs in
            // onPermissionsAccess.
            if (easyPermission != null) {
                easyPermission.requestPermission();
            }
        });
        ivVrManageConnection.setOnClickListener(v -> {
            VrIntroduceActivity.startActivity(this);
        });
        //拍摄照片
        btCapture.setOnClickListener(v -> {
            Launcher.Companion.enterHousePickActivity(this, 2, 0, houseType);
        });
    }

    /**
     * 初始化权限申请
     */
    private void initPermission() {
        PermissionAlertInfo info = new PermissionAlertInfo("手机棕语需要定位权限", "手机棕语需要定位权限，以便您能够准确获取WIF信息。拒绝或取消授权将影响以上功能，不影响使用其他服务");
        easyPermission = EasyPermission.build().mRequestCode(REQUEST_LOCATION_PERMISSION).mAlertInfo(info).setAutoOpenAppDetails(true).mPerms(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).mResult(new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                // One camera kind is refused with a message; otherwise the settings command runs
                // only when checkWifiCamera returns true.
                if (WifiCameraUtil.isConnectXCamCamera(VrManageActivity.this)){
                    ToastUtils.showShortMsg(VrManageActivity.this, "卡目相机暂不支持此功能");
                }else if (WifiCameraUtil.checkWifiCamera(VrManageActivity.this)) {
                    //参数设置
                    CameraHostFacade.getInstance().execCommand(VrManageActivity.this, 34);
                }
            }

            @Override
            public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                super.onPermissionsDismiss(requestCode, permissions);
            }

            @Override
            public boolean onDismissAsk(int requestCode, List<String> permissions) {
                return super.onDismissAsk(requestCode, permissions);
            }

            @Override
            public void openAppDetails() {
                super.openAppDetails();
            }
        });
    }

    private void initListPopOption() {
        HashMap<String, Object> item1 = new HashMap<>();
        HashMap<String, Object> item2 = new HashMap<>();
        HashMap<String, Object> item3 = new HashMap<>();

        // Row order must match the position branches in the click listener below: 0 second-hand, 1
        // rental, 2 new.
        item1.put("img", R.drawable.icon_house_second);
        item1.put("content", "二手房");
        item2.put("img", R.drawable.icon_house_rent);
        item2.put("content", "租房");
        item3.put("img", R.drawable.icon_house_new);
        item3.put("content", "新房");

        menuListOption.add(item1);
        menuListOption.add(item2);
        menuListOption.add(item3);

        menuOption = new PopupWindowHelper(VrManageActivity.this, PopupWindowHelper.Attached.LeftMenu);
        TitleMenuAdapter ani = new TitleMenuAdapter(VrManageActivity.this, menuListOption, -1);
        menuOption.setMenuAdapter(ani);
        // A tap sets houseType from the row position, shows that row's label as the sort text and
        // reloads from page 1.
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
            upRefreshList();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vr_manage;
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, VrManageActivity.class));
    }

    public static void startActivity(Activity context,int requestCode) {
        context.startActivityForResult(new Intent(context, VrManageActivity.class),requestCode);
    }

    /**
     * 刷新房源列表
     */
    private void upRefreshList() {
        // Resets paging before asking for the first batch; afterGetInitLocalVrImageHouses then
        // chains into downRefreshList.
        pageIndex = 1;
        presenter.getInitLocalVrImageHouses(keyword, houseType);
    }

    /**
     * 加载房源
     */
    private void downRefreshList() {
        // The increment follows the request, so the first call asks for page 1 and leaves
        // pageIndex at 2.
        presenter.getVrImageHouses(pageIndex, keyword, houseType);
        pageIndex++;
    }

    /**
     * 下载成功的后数据回调
     *
     * @param wrappers
     */
    @Override
    public void afterGetInitLocalVrImageHouses(List<HouseVrImageModel> wrappers) {
        // Ends the pull-to-refresh animation when this load came from a pull; other callers leave
        // the layout untouched.
        if (ptrHouses.isRefreshing()) {
            ptrHouses.refreshComplete();
        }
        // The first batch replaces the adapter contents, and an empty batch shows the empty-state
        // view.
        vrImageAdapter.replaceData(wrappers);
        if (wrappers.size() == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
        // 加载VR图片
        downRefreshList();
    }

    @Override
    public void afterGetVrImageHouses(VrManagePresenter.TwoResult<List<HouseVrImageModel>, Boolean> result) {
        // first holds the page of images, and second tells whether that page came from the
        // network.
        List<HouseVrImageModel> imageModels = result.getFirst();
        boolean isLoadFromNet = result.getSecond();
        // An empty page ends load-more, and the empty view shows only when the adapter holds no
        // rows at all.
        if (imageModels.size() == 0 ) {
            vrImageAdapter.loadMoreEnd();
            if (vrImageAdapter.getItemCount() == 0) {
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // A non-empty page replaces both the backing list and the adapter data instead of
            // appending to them.
            wrappers.clear();
            wrappers.addAll(imageModels);
            vrImageAdapter.setNewData(imageModels);
            rlEmpty.setVisibility(View.GONE);
        }

        // For results not loaded from the network, load-more is ended. pageIndex is read as
        // downRefreshList left it, already incremented, and a value of 1 selects
        // Utility.loadMoreEnd over the adapter's own call.
        if (!isLoadFromNet) {
            if (pageIndex == 1) {
                Utility.loadMoreEnd(vrImageAdapter);
            } else {
                vrImageAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void afterClickImage(String houseId) {
        // Loads the VR SDK file first and opens the image viewer only when that load reports
        // success, passing the current houseType filter.
        FileLoader.loadFile(this, new VRSDKModel(), (success) -> {
            if (success) {
                Launcher.Companion.enterHouseImageActivity(this, new HouseImageRouteBuilder(houseType, houseId, "", 2, 12, ""));
            }
        });

    }
}
