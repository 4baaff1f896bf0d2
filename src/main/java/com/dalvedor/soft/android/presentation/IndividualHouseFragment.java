/*
 * Shows a paged list of network houses of one house type, loaded from the sync server with a date
 * cursor rather than page numbers. The house type and starting condition come from the fragment
 * arguments. startQuery, the sort and keyword entry points, and pull-to-refresh reset the list and
 * the cursor. getUrlFromCondition then turns the condition into the request map, and loadingData
 * fetches a page, topping it up with extra calls when it is short, and hands it to setData.
 * Fragments of the same house type share one result list through the static FRAGMENTS_LISTS.
 * Clicking a row opens a detail screen for result, and that result and two EventBus events update
 * rows from the entity stored in SharedPrefManager.
 */
package com.dalvedor.soft.android.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvedor.module.biz.house.housedetail.entity.AddHouseCommentEvent;
import com.dalvedor.module.biz.house.housedetail.entity.ImportHouseEvent;
import com.dalvedor.module.sdk.app.DataCache;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.IndiHouseEntity;
import com.dalvedor.module.sdk.domain.sp.LoginSpBean;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.setting.VipAccountHelper;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.NewSearchView;
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentLinearLayoutManager;
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrDefaultHandler;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrFrameLayout;
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrHandler;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.base.app.BaseFragment;
import com.dalvedor.soft.android.DataModel.Entity.IndiHouseListModel;
import com.dalvedor.soft.android.DataModel.Model.ConditionQueryIH;
import com.dalvedor.soft.android.DataModel.Model.IndiHouseDetailModel;
import com.dalvedor.soft.android.Tasks.SyncBatchChangeTask;
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiService;
import com.dalvedor.soft.android.Utility.SharedPrefManager;
import com.dalvedor.soft.android.Utility.Utility;
import com.dalvedor.soft.android.housedetail.IndiHouseDetailViewActivity;
import com.dalvedor.soft.android.housedetail.WebIndiHouseDetailActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be attached to an IndividualHouseActivity, because onAttach casts the host to that type and
 * the scroll listener, sort button, history saving and detail launch all go through it.
 */
public class IndividualHouseFragment extends BaseFragment {

    /**
     * Result lists keyed by houseType.getValue(); every fragment of the same house type adopts the
     * same ArrayList in initDataList, so clearing or filling it in one fragment changes what the
     * others show.
     */
    public static final SparseArray<ArrayList<IndiHouseEntity>> FRAGMENTS_LISTS = new SparseArray<>();

    private CommonLoadMoreView loadMoreView;
    /**
     * Overwritten in onCreate from the "HouseType" argument; getValue() of this field keys
     * FRAGMENTS_LISTS and picks the date picker, not the condition's own houseType.
     */
    private HouseType houseType = HouseType.Second;
    /**
     * Host activity captured in onAttach; it owns the search view hidden on scroll, the sort
     * action, the keyword history and the detail screen launch.
     */
    private IndividualHouseActivity main;

    private AdapterIH adapter;
    private PtrClassicFrameLayout pcfHouseList;
    RecyclerView rvHouseList;
    private View emptyView;
    private ImageButton ibSort;

    /**
     * Copied from the argument condition once in onCreateView; getUrlFromCondition sends these
     * copies, so these four flags keep their original values even after queryCondition is replaced
     * by a saved or rebuilt condition.
     */
    private int isAgentHouse,No58House,notQueryQRCode,notQuery400;
    /**
     * Read once from the arguments in onCreate; when false, every onResume rebuilds a default
     * condition if needed and calls startQuery, whose own check of the "HasHandled" argument
     * decides whether it actually reloads.
     */
    private boolean hasHandled;

    /**
     * Current search condition; replaced wholesale by createCondition, queryOnlyByKeyword and
     * startQueryBySortTypeChanged, and read by getUrlFromCondition and setData.
     */
    public ConditionQueryIH queryCondition;
    /**
     * Adapter position of the last clicked row; onActivityResult writes the returned entity back
     * into this slot.
     */
    int clickPosition;

    /**
     * Swapped for the shared list in initDataList; the adapter is built on this same object, so
     * addAll and clear here are what the adapter displays after a notify.
     */
    ArrayList<IndiHouseEntity> lstIHItems = new ArrayList<>();
    /**
     * Server cursor for the next page; an empty string marks that no further page exists, and a
     * pull-to-refresh or startQuery resets it from getLastDateTimeDefault.
     */
    public String nextDateTime = "";
    /**
     * Request parameters rebuilt from the condition by getUrlFromCondition; loadingData adds the
     * cursor and page size and sends a copy.
     */
    private HashMap<String, String> urlFormat = new HashMap<>();

    /**
     * Keyword waiting to go into the search history; setData saves it on the first page with
     * results and then clears it so it is saved once.
     */
    private String toBeSavedKeyword;
    /**
     * Number of items in the first response of the latest load; below 80 triggers the top-up loop
     * in loadingData.
     */
    private int pageSize = 0;

    private boolean vipAvailable = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A ClassCastException here means the fragment was hosted by another activity.
        main = (IndividualHouseActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be present and hold "HouseType"; a missing "HasHandled" counts as already
        // handled, so onResume then does not start a query.
        houseType = (HouseType) getArguments().getSerializable("HouseType");
        hasHandled = getArguments().getBoolean("HasHandled", true);

        // Runs after houseType is read because the shared list is looked up by its value.
        initDataList();

    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_common_houselist, container, false);
        pcfHouseList = rootView.findViewById(R.id.ptr_house_list);
        rvHouseList = rootView.findViewById(R.id.rv_house_list);

        emptyView = rootView.findViewById(com.dalvedor.dynamic.R.id.rl_empty_container);
        TextView tvEmptyTip = emptyView.findViewById(R.id.tv_empty_tip);
        tvEmptyTip.setText(R.string.tip_no_house);
        ImageView ivEmptyTip = emptyView.findViewById(R.id.iv_empty_tip);
        ivEmptyTip.setImageResource(R.drawable.tip_house_empty);
        // The argument condition is chosen by house type, and it must be present because its flags
        // are dereferenced right after.
        if(houseType == HouseType.Rent){
            queryCondition = (ConditionQueryIH) getArguments().getSerializable("ConditionRent");
        }else {
            queryCondition = (ConditionQueryIH) getArguments().getSerializable("ConditionSecond");
        }
        isAgentHouse = queryCondition.OnlyAgentHouse;
        No58House = queryCondition.No58House;
        notQueryQRCode = queryCondition.NotQueryQRCode;
        notQuery400 = queryCondition.NotQuery400;
        loadMoreView = new CommonLoadMoreView();
        // Pull-to-refresh reuses the request map built by the last getUrlFromCondition and only
        // resets the cursor, so filters are not rebuilt here.
        pcfHouseList.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View contentView, View view1) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, contentView, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                nextDateTime = getLastDateTimeDefault();//刷新时从所选日期的结束时间开始加载
                // This clears the shared static list, so other fragments of the same house type
                // lose their rows too.
                lstIHItems.clear();
                adapter.notifyDataSetChanged();

                loadingData();
            }
        });
        // Once scrolling settles, the activity's search view is shown again when the first row is
        // at the top and hidden when the first visible row is past position 6; for example
        // stopping at position 7 hides it, while stopping at 3 leaves it as it was.
        rvHouseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                NewSearchView mNewSearchView = main.mNewSearchView;
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvHouseList.getLayoutManager();
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstItemPosition == 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mNewSearchView.setVisibility(View.VISIBLE);
                }
                if (mNewSearchView.getVisibility() == View.VISIBLE && firstItemPosition > 6 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mNewSearchView.setVisibility(View.GONE);
                }
            }
        });
        // The adapter wraps lstIHItems directly, so every later change to that list only needs a
        // notify call.
        adapter = new AdapterIH(R.layout.individual_house_item, lstIHItems);
        adapter.setLoadMoreView(loadMoreView);
        adapter.setEnableLoadMore(true);
        // Load-more fires when the user is within 10 rows of the end, calling reloadData with the
        // current cursor.
        adapter.setPreLoadNumber(10);
        rvHouseList.setHasFixedSize(true);
        rvHouseList.setLayoutManager(new WrapContentLinearLayoutManager(mActivity,
                RecyclerView.VERTICAL, false));
        rvHouseList.setAdapter(adapter);
        // Load-more continues from nextDateTime, which each finished load advances to the server's
        // next cursor.
        adapter.setOnLoadMoreListener(this::reloadData, rvHouseList);
        adapter.setOnItemClickListener(new HouseItemClickListener());

        //排序按钮
        ibSort = (ImageButton) rootView.findViewById(R.id.ib_sort);
        // Makes the floating sort button partly transparent over the list.
        ibSort.setAlpha(0.7f);
        // Sorting is handled by the activity, which may call back into
        // startQueryBySortTypeChanged.
        ibSort.setOnClickListener(view -> main.sort());
        return rootView;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only fragments created with HasHandled false load on resume; the others wait for an
        // explicit query call.
        if(!hasHandled){
            initConditionIfNull();
            startQuery();
        }

    }

    /**
     * Unless the current condition is for "my house" (isMyHouse 1), the condition is replaced by a
     * clone of the saved one for the given type, or a fresh one when nothing is saved; then the
     * keyword and IsAll are set. Any exception while loading leaves the previous condition, and a
     * null condition becomes a new one. For example an empty keyword with isEmpty true gives IsAll
     * 1, so only the base parameters are sent.
     */
    private void createCondition(String keyword, boolean isEmpty, int type) {

        try {
            if (queryCondition!=null && queryCondition.isMyHouse != 1) {

                ConditionQueryIH oldSecond = SharedPrefManager.getOldConditionSecond();
                ConditionQueryIH oldRent = SharedPrefManager.getOldConditionRent();
                // type is an int compared with HouseType.Rent.getValue(); every other value loads
                // the saved second-hand condition.
                if (type == HouseType.Rent.getValue()) {
                    if (oldRent != null) {
                        queryCondition = oldRent.clone();
                    } else {
                        queryCondition = new ConditionQueryIH();
                    }
                }else{
                    if (oldSecond != null) {
                        queryCondition = oldSecond.clone();

                    } else {
                        queryCondition = new ConditionQueryIH();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (queryCondition == null) {
            queryCondition = new ConditionQueryIH();
        }

        queryCondition.Keyword = keyword;
        // Remembered separately so setData can add it to the history once results come back.
        toBeSavedKeyword = keyword;

        // IsAll 1 tells getUrlFromCondition to skip all the detailed filters.
        if(isEmpty||queryCondition.isDefault()){
            queryCondition.IsAll = 1;
        }else{
            queryCondition.IsAll = 0;
        }

    }

    /**
     * Public entry used by the activity: rebuild the condition for the keyword, then reload from
     * the first page.
     */
    public void StartQueryByKeyword(String keyword, boolean IsEmpty, int houseType) {

        createCondition(keyword, IsEmpty, houseType);
        startQuery();

    }

    // 只保留区域、片区和房源类型，按关键词重建搜索条件
    public void queryOnlyByKeyword(String keyword, int houseType) {
        // createCondition is run only to get the saved district, block and house type; all other
        // filters are then dropped. It does not start a query, so the caller has to call
        // startQuery, and toBeSavedKeyword keeps the keyword set by createCondition.
        createCondition(keyword, (TextUtils.isEmpty(keyword)), houseType);
        HouseType conditionHouseType = queryCondition.houseType;
        String district = queryCondition.PKDistrict;
        String block = queryCondition.PKBlock;

        queryCondition = new ConditionQueryIH();
        queryCondition.PKDistrict = district;
        queryCondition.PKBlock = block;
        queryCondition.houseType = conditionHouseType;
        queryCondition.Keyword = keyword;
    }


    /**
     * In normal search the current condition keeps its filters and only takes the new keyword; in
     * advanced search the saved condition for this fragment's type is loaded again. Any exception
     * while loading leaves the previous condition in place, and a null result falls back to a new
     * condition.
     */
    public void startQueryBySortTypeChanged(String keyword) {
        // true:常规搜索 // false:高级搜索
        if (IndividualHouseActivity.isNormalSearch) {
            // 常规搜索
            if (queryCondition == null)
                queryCondition = new ConditionQueryIH();
            queryCondition.Keyword = keyword;
            toBeSavedKeyword = keyword;
            if(queryCondition.isDefault()){
                queryCondition.IsAll = 1;
            }else{
                queryCondition.IsAll = 0;
            }
        } else {
            try {
                ConditionQueryIH oldSecond = SharedPrefManager.getOldConditionSecond();
                ConditionQueryIH oldRent = SharedPrefManager.getOldConditionRent();
                if (houseType.equals(HouseType.Rent)) {
                    queryCondition = oldRent.clone();
                } else {
                    // The second-hand branch uses the saved object directly instead of a clone,
                    // unlike the rent branch.
                    queryCondition = oldSecond;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (queryCondition == null)
                queryCondition = new ConditionQueryIH();

        }
        // Each sort change reloads from the first page.
        startQuery();
    }

    /**
     * Resets the list and loads the first page. It does nothing before onCreateView has built the
     * adapter, and nothing during the activity's first load when the arguments already say the
     * query was handled. It then marks the arguments handled, rebuilds the request map from the
     * condition and resets the cursor before loading.
     */
    public void startQuery() {
        if (adapter == null) return;

        // isFirstLoad is a static flag of the activity, so it applies to all fragments at once.
        if (IndividualHouseActivity.isFirstLoad && getArguments().getBoolean("HasHandled")) {
            return;
        }

        getArguments().putBoolean("HasHandled", true);
        initConditionIfNull();
        if (lstIHItems == null) {
            initDataList();
            rvHouseList.setAdapter(adapter);
        } else {
            // Clears the shared list and redraws so old rows vanish before the new page arrives.
            lstIHItems.clear();
            adapter.notifyDataSetChanged();
        }
        // The map has to be rebuilt before reloadData, because loadingData only builds it itself
        // when it is empty.
        getUrlFromCondition(queryCondition);
        nextDateTime = getLastDateTimeDefault();
        reloadData();
    }

    /**
     * A fallback condition with IsAll 1 and this fragment's house type, so only the base
     * parameters are sent.
     */
    private void initConditionIfNull() {

            if (queryCondition == null) {
                queryCondition = new ConditionQueryIH();
                queryCondition.IsAll = 1;
                queryCondition.houseType = houseType;
            }
    }

    /***
     * 加载后续数据
     */
    protected void reloadData() {

        // Shared by startQuery and load-more; each call fetches the page that follows
        // nextDateTime.
        SyncBatchChangeTask.setQueryTimes(main);
        loadingData();

    }

    /***
     * 显示无数据界面
     */
    private void showNoDataView(boolean show) {
        // The empty view replaces the list, the refresh layout and the sort button together, and
        // false restores all three.
        if (show) {
            pcfHouseList.setVisibility(View.GONE);
            rvHouseList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            ibSort.setVisibility(View.GONE);
        } else {
            pcfHouseList.setVisibility(View.VISIBLE);
            rvHouseList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            ibSort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always sends IsAll, the fragment's house type, city, user, company, keyword, the four copied
     * flags, foreclosure status, districts and blocks. The detailed filters are added only when
     * IsAll is 0. Second-hand prices go either as total price multiplied by 10000 or as price per
     * square metre, depending on PriceType, while rent prices are sent as they are. The map is
     * cleared first, so keys from a previous condition never linger.
     */
    private void getUrlFromCondition(ConditionQueryIH queryCondition) {
        ConditionQueryIH condition = queryCondition;
        this.urlFormat.clear();
        String urlFormat;
        urlFormat = "isAll";
        this.urlFormat.put(urlFormat, String.valueOf(condition.IsAll));

        urlFormat = "houseType";
        // Uses the fragment's house type, not the condition's houseType field.
        this.urlFormat.put(urlFormat, String.valueOf(houseType.getValue()));

        urlFormat = "pKCity";
        this.urlFormat.put(urlFormat, condition.PKCity != null? condition.PKCity.toString() : "");

        urlFormat = "pKUser";
        this.urlFormat.put(urlFormat, condition.PKUser != null? condition.PKUser.toString() : "");

        urlFormat = "pKCompany";
        this.urlFormat.put(urlFormat, condition.PKCompany != null? condition.PKCompany.toString() : "");

        // With IsAll 1 none of the filters below are sent, which is how "show all" is expressed to
        // the server.
        if (condition.IsAll == 0) {

            urlFormat = "isMyHouse";
            this.urlFormat.put(urlFormat, String.valueOf(condition.isMyHouse));

            urlFormat = "PKCommunity";
            this.urlFormat.put(urlFormat, condition.PKCommunity != null? condition.PKCommunity.toString() : "");

            urlFormat = "pKBuildingType";
            this.urlFormat.put(urlFormat, condition.PKBuildingType != null ? condition.PKBuildingType.toString() : "");

            urlFormat = "pKDecoration";
            this.urlFormat.put(urlFormat, condition.PKDecoration != null ? condition.PKDecoration.toString() : "");

            urlFormat = "roomCounts";
            this.urlFormat.put(urlFormat, condition.RoomCount != null ? condition.RoomCount : "");

            if(HouseType.Rent.equals(houseType)){
                urlFormat = "maxPrice";
                this.urlFormat.put(urlFormat, String.valueOf(condition.PriceMax));
            }else{
                // PriceType true means the bounds are totals in units of ten thousand, so a
                // PriceMax of 300 is sent as maxPrice 3000000; false sends the raw value under
                // maxPricePerSquareMeter.
                if (condition.PriceType) {
                    urlFormat = "maxPrice";
                    this.urlFormat.put(urlFormat, String.valueOf(condition.PriceMax*10000));
                } else {
                    urlFormat = "maxPricePerSquareMeter";
                    this.urlFormat.put(urlFormat, String.valueOf(condition.PriceMax));
                }
            }

            if(HouseType.Rent.equals(houseType)){
                urlFormat = "minPrice";
                this.urlFormat.put(urlFormat, String.valueOf(condition.PriceMin));
            }else {
                // Same rule as the maximum: a PriceMin of 100 becomes minPrice 1000000, or stays
                // 100 under minPricePerSquareMeter.
                if (condition.PriceType) {
                    urlFormat = "minPrice";
                    this.urlFormat.put(urlFormat, String.valueOf(condition.PriceMin*10000));
                } else {
                    urlFormat = "minPricePerSquareMeter";
                    this.urlFormat.put(urlFormat, String.valueOf(condition.PriceMin));
                }
            }
            urlFormat = "maxArea";
            this.urlFormat.put(urlFormat, String.valueOf(condition.AreaMax));

            urlFormat = "minArea";
            this.urlFormat.put(urlFormat, String.valueOf(condition.AreaMin));

            urlFormat = "builtYearMax";
            this.urlFormat.put(urlFormat, String.valueOf(condition.BuiltYearMax));

            urlFormat = "builtYearMin";
            this.urlFormat.put(urlFormat, String.valueOf(condition.BuiltYearMin));

            urlFormat = "maxFloor";
            this.urlFormat.put(urlFormat, String.valueOf(condition.FloorMax));

            urlFormat = "minFloor";
            this.urlFormat.put(urlFormat, String.valueOf(condition.FloorMin));

            urlFormat = "rentType";
            this.urlFormat.put(urlFormat, String.valueOf(condition.RentType));
        }

        urlFormat = "keyword";
        // The keyword is put even when null; HashMap accepts null values.
        this.urlFormat.put(urlFormat, condition.Keyword);//关键字搜索

        urlFormat = "onlyAgentHouse";
        // These four come from the fields copied in onCreateView, not from the current condition.
        this.urlFormat.put(urlFormat, String.valueOf(isAgentHouse));//中介房源

        urlFormat = "No58House";
        this.urlFormat.put(urlFormat, String.valueOf(No58House));

        urlFormat = "NotQueryQRCode";
        this.urlFormat.put(urlFormat, String.valueOf(notQueryQRCode));

        urlFormat = "NotQuery400";
        this.urlFormat.put(urlFormat, String.valueOf(notQuery400));

        urlFormat = "ForeclosureHouseStatus";
        int tempForeclose = condition.ForeclosureHouseStatus;
        // A house type value of 0, the value getLastDateTimeDefault pairs with the rent date
        // picker, always sends 0; for example a status of 2 becomes "0" for that type and stays
        // "2" otherwise.
        tempForeclose = houseType.getValue()==0?0:tempForeclose;
        this.urlFormat.put(urlFormat, String.valueOf(tempForeclose));

        // Null district or block becomes an empty string so the key is always present.
        this.urlFormat.put("pKDistricts", condition.PKDistrict == null ? "" : condition.PKDistrict);
        this.urlFormat.put("pKBlocks", condition.PKBlock == null ? "" : condition.PKBlock);

        // A stored preference of 0 selects RefreshTime (type 0) and any other value selects
        // PublishTime (type 1); the sort mode is sent only when isMyHouse is 0.
        if (queryCondition.isMyHouse == 0) {
            DalvedorVIPHouseSortType sortType = SharedPrefUtils.getInt(mActivity, "DalvedorVIPHouseSortType", 0, "SharedPreference")
                    == 0 ? DalvedorVIPHouseSortType.RefreshTime : DalvedorVIPHouseSortType.PublishTime;
            String VIPSortParam = String.valueOf(sortType.type);
            this.urlFormat.put("SortedMode", VIPSortParam);
        }
    }


    //***********************初始化或使用分页后划分自定义List对应的Fragment***************************
    //初始化分页或赋值自定义List
    private void initDataList() {
        // Creates the shared list for this house type on first use, so two fragments of type value
        // 1 end up holding the same ArrayList object.
        if (FRAGMENTS_LISTS.get(houseType.getValue()) == null) {
            FRAGMENTS_LISTS.put(houseType.getValue(),new ArrayList<IndiHouseEntity>());
        }
        // Adopts the shared list only when this fragment's own list is empty, so a fragment that
        // already has items keeps its list.
        if ((lstIHItems == null || lstIHItems.size() == 0)) {
            lstIHItems = FRAGMENTS_LISTS.get(houseType.getValue());
        }
    }

    public static void clearFragmentListData() {
        // Drops every shared list; fragments still hold their old list objects, and the next
        // initDataList for a type creates a new one.
        FRAGMENTS_LISTS.clear();
    }

    //*********************************************************************************************


    class HouseItemClickListener implements BaseQuickAdapter.OnItemClickListener{

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // getItem returns null for a position outside the data, and that click is ignored.
            IndiHouseEntity entity = (IndiHouseEntity) adapter.getItem(position);
            if (entity == null) return;

            // Stored before opening the detail screen so onActivityResult knows which row to
            // replace.
            clickPosition = position;
            // 查看房源详情操作
            showHouseDetailOrWarningInfoByVIPRank(entity);
        }

    }

    /**
     * When the VIP check passes, the detail model is stored in SharedPrefManager for the detail
     * screen to read, a tracking event is recorded with the house key, and either the web or the
     * native detail activity is started according to the login preference. When it fails, the
     * message is shown as the load-more footer text and paging is ended.
     */
    private void showHouseDetailOrWarningInfoByVIPRank(IndiHouseEntity entityDetail) {

        if (VipAccountHelper.checkVipWithDialog(requireActivity())) {
            IndiHouseDetailModel houseDetailModel = new IndiHouseDetailModel();
            houseDetailModel.houseType = houseType;
            houseDetailModel.entity = entityDetail;
            SharedPrefManager.saveIndiHouseDetailModel(houseDetailModel);

            Map<String, Object> trackParams = new HashMap<>();
            trackParams.put("pk_house", entityDetail.pkHouse);
            trackParams.put("type", -1);
            TrackUtil.INSTANCE.add(85, "", trackParams);

            LoginSpBean loginSpBean = SharePrefManager.Companion.getLoginSp();
            Intent intent = new Intent(main, loginSpBean.getNetWorkHouse() ?
                    WebIndiHouseDetailActivity.class : IndiHouseDetailViewActivity.class);
            intent.putExtra("isAgentHouse", isAgentHouse);
            // Started through the host activity with request code 501, so the result is delivered
            // to the activity.
            main.startActivityForResult(intent, 501);
        } else {
            // The footer text stays until the next successful response resets it to the default
            // end text in loadingData.
            this.loadMoreView.setLoadEndText("网络房源功能未开通，请联系专属顾问！");
            adapter.loadMoreEnd();
        }
    }

    /**
     * Codes 0 and 3 show the membership dialog, whose positive button opens MoreAccountActivity;
     * code 4 shows the submitted dialog; any other code shows nothing.
     */
    public void ShowMyDialog(int iRentUnsubscribed){
        String messAsk;
        switch (iRentUnsubscribed){
            case 0:
            case 3:
                new DalvedorMaterialDialog.Builder(main)
                        .content("该功能只对会员用户开通，如需了解请提交申请，专属顾问会第一时间联系您！")
                        .title("提示")
                        .negativeText("取消")
                        .positiveText("提交申请")
                        .onNegative(dialog ->{
                            dialog.dismiss();
                            return null;
                        })
                        .onNegative(dialog ->{
                            dialog.dismiss();
                            return null;
                        })
                        .onPositive(dialog->{
                            submitIHOrder();
                            return null;
                        })
                        .build()
                        .show();
                break;
            case 4:
                // The contact text is split on the full-width colon, and the second piece is cut
                // at its first newline; for "A：123\nB" that gives "123". A text with no colon or
                // no newline after it throws here.
                String contact = Session.getContactInfo();
                String[] strContact = contact.split("：");
                String spQQ = strContact[1];
                String strQQ = spQQ.substring(0,spQQ.indexOf("\n"));
                // The phone line is appended only when Session.isDalvedor is set; otherwise only
                // the first sentence is shown.
                messAsk = Session.isDalvedor?"专属顾问会第一时间联系您！"+"\n"+"联系电话："+strQQ : "专属顾问会第一时间联系您！";
                new DalvedorMaterialDialog.Builder(main).title("提交成功")
                    .content(messAsk)
                    .positiveText("知道了")
                    .onPositive(dialog->{
                        dialog.dismiss();
                        return null;
                    }).build().show();
                break;
        }
    }
    protected void submitIHOrder(){
        Intent intent = new Intent(main, MoreAccountActivity.class);
        startActivity(intent);
    }

    /**
     * Maps the numeric codes "0" to "7" and "10" to labels, with codes 3 and 4 taking a rent or
     * sale wording by house type. Any other value is matched against the CompanySettings VHCC text
     * and then against label phrases it contains, checked in the order written so the first match
     * wins. An unmatched value gives an empty string, and a null status throws in the switch.
     */
    public static String getStatus(IndiHouseEntity model,HouseType houseType){
        String statusName = "";
        switch(model.status){
            case "0":
                statusName = "";
                break;
            case "1":
                statusName = "已导入";
                break;
            case "2":
                statusName = "中介冒充";
                break;
            case "3":
                statusName = houseType.equals(HouseType.Rent)?"房源已租":"房源已卖";
                break;
            case "4":
                statusName = houseType.equals(HouseType.Rent)?"暂时不租":"暂时不卖";
                break;
            case "5":
                statusName = "无效房源";
                break;
            case "6":
                statusName = "电话不通";
                break;
            case "7":
                statusName = "合作房源";
                break;
            case "10":
                statusName = CompanySettings.getInstance().VHCC;
                break;
            default:
                if(model.status.equals(CompanySettings.getInstance().VHCC))
                    statusName = CompanySettings.getInstance().VHCC;
                else if(model.status.contains("暂时不卖"))
                    statusName = "暂时不卖";
                else if(model.status.contains("无效房源"))
                    statusName = "无效房源";
                else if(model.status.contains("暂时不租"))
                    statusName = "暂时不租";
                else if(model.status.contains("房源已租"))
                    statusName = "房源已租";
                else if(model.status.contains("房源已卖"))
                    statusName = "房源已卖";
                else if(model.status.contains("中介冒充"))
                    statusName = "中介冒充";
                else if(model.status.contains("已导入"))
                    statusName = "已导入";
                break;
        }
        return statusName;
    }
    // 加载房源列表
    private void loadingData() {
        // An empty map, as on a first load-more before any startQuery, is rebuilt from the
        // condition, with a default one created if needed.
        if (urlFormat.isEmpty()) {
            initConditionIfNull();//如果url为空，且搜索条件为空就初始化搜索条件
            getUrlFromCondition(queryCondition);
        }
        urlFormat.put("lastDateTime", nextDateTime);
        // A page is 80 items; the top-up loop below uses the same number as its target.
        urlFormat.put("pageSize", String.valueOf(80));

        // Dismissed in doOnTerminate whether the load succeeds or fails.
        DalvedorLoadingDialog loadingDialog = DalvedorLoadingDialog.Companion.create(getActivity(),"");
        loadingDialog.show();
        // A copy, so the top-up loop can move lastDateTime in its own map without touching
        // urlFormat.
        HashMap<String, String> params = new HashMap<>(urlFormat);
        // A one-element array because the lambda can only capture effectively final locals but
        // must update the cursor.
        String[] cursor = {nextDateTime};

        // 首次结果不足一页时，继续请求（最多5次）尽量补满一页
        Observable.fromCallable(() -> {
            ArrayList<IndiHouseEntity> results = new ArrayList<>();
            NetBean<IndiHouseListModel> response = null;
            try {
                // A failed call is printed and leaves response null, which yields an empty result
                // and keeps the old cursor.
                response = ApiManager.getInstance().getApiMenu(Session.SyncServer,ServerApiService.class).getNetworkHouseListSync(params).execute().body();
            } catch (Exception e) {
                e.printStackTrace();
            }
            IndiHouseListModel quickResultModel = response == null ? null : response.getData();
            if(quickResultModel == null) return results;

            // Restores the default end text in case a VIP message was shown earlier.
            loadMoreView.setLoadEndText("没有更多数据");
            cursor[0] = quickResultModel.getNextDateTime();
            pageSize = quickResultModel.getListModel().size();
            results.addAll(quickResultModel.getListModel());

            // An empty cursor means the server has no more pages, so load-more is ended on the
            // view's thread.
            if (cursor[0].isEmpty()) {//没有更多数据
                rvHouseList.post(adapter::loadMoreEnd);
            }else if(pageSize < 80){
                int countTime = 0;//防止无限请求
                int totalTime = 5;
                int addedCount = 0;
                while (countTime < totalTime) {
                    countTime++;
                    params.put("lastDateTime", cursor[0]);
                    response = new NetBean<>();
                    try {
                        response = ApiManager.getInstance().getApiMenu(Session.SyncServer,ServerApiService.class).getNetworkHouseListSync(params).execute().body();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    if (response == null || response.getData() == null) {
                        break;
                    }
                    IndiHouseListModel tempModel = response.getData();
                    cursor[0] = tempModel.getNextDateTime();
                    addedCount += tempModel.getListModel().size();
                    results.addAll(tempModel.getListModel());
                    if(cursor[0] == null || cursor[0].isEmpty()){
                        break;
                    }
                    if(addedCount >= 80){
                        break;
                    }
                }
            }
            return results;
        }).compose(RxKtSchedulers.transform(this))
                .doOnNext(momentMessageModelList -> {
                    // The cursor is advanced before setData, because setData reads nextDateTime to
                    // choose between setNewData and a notify and to decide whether paging has
                    // ended.
                    nextDateTime = cursor[0];
                    setData(momentMessageModelList);
                })
                .doOnTerminate(() -> {
                    loadingDialog.dismiss();
                    // Covers failed loads, where setData adds nothing: an empty list shows the
                    // empty view and stops load-more.
                    if(adapter.getData().size() == 0){
                        showNoDataView(true);
                        adapter.loadMoreEnd();
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Appends a page to the shared list, updates the view and the keyword history, ends paging
     * when the cursor is empty, and always stops the refresh and load-more spinners.
     */
    private void setData(ArrayList<IndiHouseEntity> models) {

        if (models.size() > 0) {
            showNoDataView(false);
            lstIHItems.addAll(models);
            // An empty cursor means this was the last page, and the adapter is handed the same
            // list again; other pages just notify.
            if (nextDateTime.equals("")) {
                adapter.setNewData(lstIHItems);
            } else {
                adapter.notifyDataSetChanged();
            }

            // 有结果后将搜索关键字加入历史搜索
            String tag = toBeSavedKeyword;

            // A pending keyword is saved once and cleared; without one, the condition's keyword is
            // saved again on every page with results if it has at least 2 characters.
            if (tag != null &&
                    tag.length() > 0) {
                main.saveHistoryKeyword(toBeSavedKeyword);
                toBeSavedKeyword = "";
            } else if(queryCondition.Keyword != null && queryCondition.Keyword.length() >= 2){
                main.saveHistoryKeyword(queryCondition.Keyword);
            }
        }
        // Also reached with an empty page: an empty cursor ends paging, and if nothing was ever
        // loaded the empty view is shown.
        if (nextDateTime == null || nextDateTime.isEmpty() ) {
            if(adapter.getData().size() == 0) {
                showNoDataView(true);
            }
            adapter.loadMoreEnd();
        }
        refreshComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a positive result code with data replaces the clicked row with the entity stored in
        // SharedPrefManager; clickPosition has to still index a row, so the list must not have
        // shrunk since the click.
        if (resultCode > 0 && data != null) {
            if (lstIHItems != null && lstIHItems.size() > 0) {
                IndiHouseEntity entity = SharedPrefManager.getIndiHouseEntity();
                lstIHItems.set(clickPosition, entity);
                Log.e("IH",""+clickPosition);
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Import(ImportHouseEvent event) {

        // Marks the stored entity as imported with status "1", which getStatus shows as imported,
        // and saves it back. The list itself is not edited; the redraw shows what the adapter's
        // items hold.
        IndiHouseEntity e = SharedPrefManager.getIndiHouseEntity();
        e.importStatus = 1;
        e.status = "1";
        SharedPrefManager.saveIndiHouseEntity(e);
        if (lstIHItems != null && lstIHItems.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Import(AddHouseCommentEvent event) {

        IndiHouseEntity e = SharedPrefManager.getIndiHouseEntity();

        // Copies the stored entity's status into the first row with the same pkHouse and redraws
        // only that row.
        for (int i = 0; i < adapter.getData().size(); i++) {
            IndiHouseEntity temp = adapter.getData().get(i);
            if(e.pkHouse.equals(temp.pkHouse)){
                temp.status = e.status;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Both checks are needed because a load can come from load-more, from pull-to-refresh, or from
     * neither.
     */
    private void refreshComplete() {

        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        if (pcfHouseList.isRefreshing()) {
            pcfHouseList.refreshComplete();
        }
    }

    class AdapterIH extends BaseQuickAdapter<IndiHouseEntity, BaseViewHolder> {

        AdapterIH(int layoutResId, List<IndiHouseEntity> data) {
            super(layoutResId, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(@NonNull BaseViewHolder helper,@NonNull IndiHouseEntity item) {
            try {
                helper.setVisible(R.id.ivHasImage,item.hasIndexImage);
                helper.setText(R.id.tvCommunity,item.community);
                helper.setText(R.id.tvRoomType,String.format(Locale.CHINA,
                        "%d室%d厅%d卫", item.roomCount, item.hallCount, item.toiletCount));

                String priceInfo = "面议";
                if (houseType.equals(HouseType.Rent)) {
                    // Strips ".0" so "3500.0" shows as "3500"; the item is changed in place, so
                    // later binds see the shortened text.
                    if(item.rentPrice.endsWith(".0")){
                        item.rentPrice = item.rentPrice.replace(".0", "");
                    }
                    String rentPrice = item.rentPrice;
                    float price = Float.valueOf(item.rentPrice);
                    // A price of 0 or less keeps the negotiable label.
                    if (price > 0.0f) {
                        priceInfo = String.format(Locale.CHINA, "%1$s%2$s",
                                rentPrice, DataCache.GetRentPriceUnit(item.rentPriceUnit));
                    }
                } else {
                    if (item.priceTotal > 0.0) {
                        // Total price is shown in units of ten thousand to one decimal, so 1234567
                        // becomes "123.5" before Utility.subZeroAndDot.
                        String price = Utility.subZeroAndDot(String.format(Locale.CHINA, "%.1f", item.priceTotal / 10000.0));
                        priceInfo = String.format("%s万", price);
                    }
                }
                helper.setText(R.id.tvPrice, priceInfo);

                //刷新时间与发布时间不同时显示更新，否则显示发布
                if(item.createTime.contains("/"))item.createTime = item.createTime.replace("/","-");
                // Dates are normalised to dashes in the item itself so the equality check and the
                // parse below compare the same format.
                if(item.lastRefreshTime.contains("/"))item.lastRefreshTime = item.lastRefreshTime.replace("/","-");

                if(!item.lastRefreshTime.equals(item.createTime))
                    helper.setText(R.id.tvCreatedTime,DateUtils.Companion.convertListItemTime(item.lastRefreshTime) + "更新");
                else
                    helper.setText(R.id.tvCreatedTime,DateUtils.Companion.convertListItemTime(item.lastRefreshTime) + "发布");

                //刷新时间比发布时间晚一天以上时，显示标蓝
                long interval = DateUtils.Companion.getDateFormat().parse(item.lastRefreshTime).getTime() -
                        DateUtils.Companion.getDateFormat().parse(item.createTime).getTime();
                // The limit is 24*3600*1000 = 86400000 ms, so a gap of exactly one day still shows
                // black.
                if(interval>24*3600*1000){
                    helper.setTextColor(R.id.tvCommunity, getResources().getColor(R.color.background_blue));
                    helper.setTextColor(R.id.tvRoomType, getResources().getColor(R.color.background_blue));
                }else {
                    helper.setTextColor(R.id.tvCommunity, getResources().getColor(R.color.black));
                    helper.setTextColor(R.id.tvRoomType, getResources().getColor(R.color.black));
                }
                // Shows the decoration text, with null shown as empty, in the owner field.
                helper.setText(R.id.tvOwner, Utility.simplifyName(getSimpleDecorationString(item.decoration)));
                helper.setText(R.id.tvDirOrDecor, item.direction);
                helper.setText(R.id.tvArea, Utility.subZeroAndDot(String.format(Locale.CHINA, "%.1f", item.areaTotal)) + "㎡");

                helper.setText(com.dalvedor.soft.android.Presentation.R.id.tvStatus, getStatus(item,houseType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The type value is what getUrlFromCondition sends as SortedMode: 0 for refresh time and 1 for
     * publish time.
     */
    public enum DalvedorVIPHouseSortType {
        RefreshTime(0),
        PublishTime(1);

        public int type;

        DalvedorVIPHouseSortType(int i) {
            this.type = i;
        }
    }
    private String getSimpleDecorationString(String decoration) {
        return decoration == null ? "" : decoration;
    }

    /**
     * Takes the rent picker's date for house type value 0 and the second-hand picker's otherwise,
     * replaces dots with dashes and appends the end of the day, so "yyyy.MM.dd" becomes
     * "yyyy-MM-dd 23:59:59". No picked date gives an empty cursor.
     */
    private String getLastDateTimeDefault() {
        String date;
        if(houseType.getValue() == 0){
            date = Session.RentDatePicker;
        }else{
            date = Session.SecondDatePicker;
        }
        if (TextUtils.isEmpty(date))return "";
        date = date.replace('.', '-') + " 23:59:59";
        return date;
    }
}
