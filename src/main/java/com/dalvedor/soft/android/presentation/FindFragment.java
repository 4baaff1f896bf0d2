/*
 * Builds and runs the "find" tab of the main screen, a grid of entry tiles (short video,
 * cooperation, new estate, individual houses, invite, calculator, scanner, alliance and a
 * server-driven ad tile) that open other activities or web pages. onCreateView finds the views,
 * sets click listeners and decides the first visibility from company settings, Session.isDalvedor
 * and, for non-Dalvedor sessions, a server check. onResume refreshes the red dots, the ad tile,
 * the short-video hot text and the new-estate tile each time the tab returns. EventBus messages
 * from the host activity and sibling fragments hide dots, report the individual tile's position or
 * open the individual-house page at a chosen sub-page through the stored autoInto value.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvedor.module.biz.house.list.IndividualPopEvent;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.event.RefreshEvent;
import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.video.HotTextBean;
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.setting.VipAccountHelper;
import com.dalvedor.module.sdk.statistics.Statistics;
import com.dalvedor.module.sdk.statistics.StatisticsHelper;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.popupwindow.IndividualPopWindow;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.ViewPool;
import com.dalvedor.soft.android.R;
import com.dalvedor.base.app.BaseFragment;
import com.dalvedor.soft.android.DataModel.Model.EventModel;
import com.dalvedor.soft.android.Utility.AdvertisementUtil;
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiServiceKt;
import com.dalvedor.soft.android.Utility.SharedPrefManager;
import com.dalvedor.soft.android.alliance.AllianceActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.webview.X5WebHelper;
import com.google.gson.Gson;
import com.tortalor.android.imageloadercore.ImageLoader;
import com.tortalor.android.imageloadercore.LoaderBuilder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends BaseFragment implements View.OnClickListener {
    private ConstraintLayout clMobileAdvance;
    ImageView ivMobileAdvance;
    private ImageView advanceBage;
    private TextView tvMobileAdvance;
    private TextView tvMobileAdvanceSub;
    private RelativeLayout rlShortVideo;
    private ImageView ivShortVideo;
    private ImageView ivCooperation;
    private ImageView ivNewEstate;
    private RelativeLayout rlNewEstate;
    public RelativeLayout rlIndividual;
    private ImageView ivIndiHouse;
    private ImageView ivInvite;
    private ImageView ivCalculator;
    private ImageView ivScanner;
    private RelativeLayout intermediary_union;
    private View allianceLayout;
    private RelativeLayout rlScanner;
    private RelativeLayout rlCalculator;
    private LinearLayout layout;
    private RelativeLayout rlInvite;
    private ConstraintLayout clCooperation;

    /**
     * Set in onAttach by a cast, so the fragment must be hosted by a MainFrameActivity; any other
     * host throws ClassCastException there.
     */
    MainFrameActivity mActivity;
    private TitleBar mTitleBar;
    private ImageView reddotIndividual;
    private ImageView reddotInvite;
    private TextView tvShortVideo;
    private ImageView shortVideoBage;
    private Gson gson;
    /**
     * Today's hot-text state for the short-video tile; it stays null until addHotText parses a
     * cached copy or getRandomHotText gets a reply, and the short-video click does nothing on the
     * Dalvedor path while it is null.
     */
    private HotTextBean hotTextBean;

    private TextView tvIndividual;
    /**
     * Sub-page key (MY_INDI_SECOND or MY_INDI_RENT) set by a sticky EventBus message just before a
     * simulated click; the individual-house click passes it once as the AutoIntoPage extra and
     * then clears it.
     */
    private String autoInto;
    /**
     * Becomes true once onCreateView has looked up the views, so freshReddot, which is public and
     * also called from an event, does nothing before the red-dot views exist.
     */
    private boolean hasPrepared;

    /**
     * Tip popup pointing at the individual tile; popEvent shows it and onActivityResult dismisses
     * it.
     */
    IndividualPopWindow findPopWindow;
    /**
     * These two keys are the values sent as the AutoIntoPage extra to IndividualActivity.
     */
    public static final String MY_INDI_RENT = "my_indi_rent";
    public static final String MY_INDI_SECOND = "my_indi_second";

    @Override
    protected boolean useEventBus() {
        return true;
    }

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the whole attachment; onResume and handleActivityResult still check it for null
        // before using it.
        mActivity = (MainFrameActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from ViewPool is reused when one is there; only when the pool returns null is the
        // layout inflated here.
        View view = ViewPool.getView(R.layout.fragment_new_find, true);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_find, container, false);
        }
        gson = new Gson();
        mTitleBar = view.findViewById(com.dalvedor.optimize.R.id.title_bar);
        rlShortVideo = view.findViewById(R.id.rlShortvideo);
        rlNewEstate = view.findViewById(R.id.rlNewEstate);
        rlIndividual = view.findViewById(R.id.individual_house);
        rlInvite = view.findViewById(R.id.invite_friend);
        rlScanner = view.findViewById(R.id.scanner);
        tvShortVideo = view.findViewById(R.id.tvShortVideo);
        shortVideoBage = view.findViewById(R.id.reddot_shortvideo);
        clMobileAdvance = view.findViewById(R.id.mobile_advance);
        reddotIndividual = view.findViewById(R.id.reddot_individual);
        reddotInvite = view.findViewById(R.id.reddot_invite);
        rlCalculator = view.findViewById(R.id.mortgage_calculator);
        layout = view.findViewById(R.id.layout);
        ivShortVideo = view.findViewById(R.id.iv_shortvideo_image);
        ivCooperation = view.findViewById(R.id.ivCooperation);
        ivNewEstate = view.findViewById(R.id.ivNewEstate);
        ivIndiHouse = view.findViewById(R.id.iv_self_search_image);
        ivInvite = view.findViewById(R.id.iv_self_order_image);
        ivCalculator = view.findViewById(R.id.iv_mortgage_calculator_image);
        ivScanner = view.findViewById(R.id.iv_scanner_image);
        ivMobileAdvance = view.findViewById(R.id.iv_mobile_advance);
        advanceBage = view.findViewById(R.id.reddot_advance);
        tvMobileAdvance = view.findViewById(R.id.tv_mobile_advance);
        tvIndividual = view.findViewById(R.id.tvIndividual);
        tvMobileAdvanceSub = view.findViewById(R.id.tv_mobile_advance_sub_title);
        allianceLayout = view.findViewById(R.id.alliance_layout);
        intermediary_union = view.findViewById(R.id.intermediary_union);
        clCooperation = view.findViewById(R.id.clCooperation);

        // Runs before the visibility checks below, so its hiding of the alliance entry can be
        // overridden by the company setting.
        loadImageResourseIfNotDalvedor();

        rlShortVideo.setOnClickListener(this);
        rlCalculator.setOnClickListener(this);
        rlIndividual.setOnClickListener(this);
        rlInvite.setOnClickListener(this);
        allianceLayout.setOnClickListener(this);
        clCooperation.setOnClickListener(this);

        // A cooperation value of 0 hides the tile and any other value shows it; onRefresh repeats
        // the same rule when company info changes.
        if (CompanySettings.getInstance().getCommonSetting().getMediationCooperation() == 0) {
            clCooperation.setVisibility(View.GONE);
        } else {
            clCooperation.setVisibility(View.VISIBLE);
        }

        // This runs after loadImageResourseIfNotDalvedor, so it decides the alliance entry's
        // visibility whatever Session.isDalvedor is. Only a value of exactly 1 shows it.
        if (CompanySettings.getInstance().getCommonSetting().getMediationAllianceEnabled() == 1) {
            allianceLayout.setVisibility(View.VISIBLE);
        } else {
            allianceLayout.setVisibility(View.GONE);
        }

        rlScanner.setOnClickListener(this);

        // Built on the activity from onAttach; the popup is only shown later, from popEvent.
        findPopWindow = new IndividualPopWindow(mActivity);
        findPopWindow.setMessage("在这里搜索网络房源");

        mTitleBar.setBackImageDrawable(null);
        // From here freshReddot may touch the red-dot views.
        hasPrepared = true;
        // Dalvedor sessions decide the individual section from local permissions at once and show
        // the union entry.
        if (Session.isDalvedor) {
            setIndividualVisibility();
            intermediary_union.setVisibility(View.VISIBLE);
        } else {
            // Outside the isDalvedor case, the individual section's visibility is only set after the
            // server check below replies.
            checkNewEstateStatus();
            intermediary_union.setVisibility(View.GONE);
        }

        return view;
    }

    private void loadImageResourseIfNotDalvedor() {
        if (!Session.isDalvedor) {
            ivShortVideo.setImageResource(R.drawable.title_icon_find_shortvideo);
            ivCooperation.setImageResource(R.drawable.title_icon_cooperation);
            ivNewEstate.setImageResource(R.drawable.title_icon_new_estate);
            ivIndiHouse.setImageResource(R.drawable.title_icon_individual_house);
            ivInvite.setImageResource(R.drawable.title_icon_invite_agent);
            ivCalculator.setImageResource(R.drawable.title_icon_calculator_find);
            ivScanner.setImageResource(R.drawable.title_icon_scancode);
            allianceLayout.setVisibility(View.GONE);
        }
    }

    private void checkNewEstateStatus() {
        // Asks the server whether this user has signed up for new estates, sending company, user,
        // name and phone from Session.
        ApiManager.getInstance().getApiMenu("https://v.vendor.example", ServerApiServiceKt.class)
                .validateEstateUserStatus(Session.getPKCompany(), Session.getPKUser(), Session.getUserName(), Session.getCellphone())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(integer -> {
                    // A reply of 1 stores true and any other integer stores false under the user's
                    // key, so the flag is reset for each user id; the section's visibility is then
                    // recomputed whatever the reply was.
                    if (integer == 1) {
                        SharedPrefUtils.putBoolean(mActivity, Session.getPKUser() + "HasSignNewEstate", true);
                    } else {
                        SharedPrefUtils.putBoolean(mActivity, Session.getPKUser() + "HasSignNewEstate", false);
                    }
                    setIndividualVisibility();
                })
                .doOnError(throwable -> ToastUtils.showWarnMsg(mActivity, "网络可能异常，请重新尝试"))
                .subscribe(RxKtSchedulers.getObservable());
    }

    private void addHotText() {
        // The cached hot-text state is kept per user, as JSON of a HotTextBean, under "hot_text"
        // plus the user id.
        String hotTextListJsonFile = SharedPrefUtils.getString(mActivity, "hot_text" + Session.getPKUser());
        if (TextUtils.isEmpty(hotTextListJsonFile)) {
            getRandomHotText();
        } else {
            hotTextBean = gson.fromJson(hotTextListJsonFile, HotTextBean.class);
            // The cache only counts for the same device date: for example a bean dated yesterday,
            // or one dated today but not yet selected, makes a new hot text be fetched; a bean
            // dated today and selected shows the fixed slogan with no badge.
            if (hotTextBean.getDate().equals(DateUtils.Companion.getTimeNowByDevice())) {
                if (hotTextBean.getSelect()) {
                    tvShortVideo.setText("让专业的经纪人被看见");
                    shortVideoBage.setVisibility(View.GONE);
                } else {
                    getRandomHotText();
                }
            } else {
                getRandomHotText();
            }
        }
    }


    private void getRandomHotText() {
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi.class)
                .getRandomHotText()
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(stringHotTextResultBean -> {
                    // A reply with null data changes nothing, so the tile keeps its previous text
                    // and badge state.
                    if (stringHotTextResultBean.getData() != null) {
                        String result = stringHotTextResultBean.getData().getResult();
                        tvShortVideo.setText(result);
                        shortVideoBage.setVisibility(View.VISIBLE);
                        // The stored bean only gets today's date; select is left at the bean's
                        // default here and is set to true only by the short-video click.
                        hotTextBean = new HotTextBean();
                        hotTextBean.setDate(DateUtils.Companion.getTimeNowByDevice());
                        String json = gson.toJson(hotTextBean);
                        SharedPrefUtils.putString(mActivity, "hot_text" + Session.getPKUser(), json);
                    }
                }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Either the rent or the second-hand VIP-house permission is enough: with rent only it shows,
     * with neither it hides; it toggles the container layout, not the individual tile itself.
     */
    private void setIndividualVisibility() {
        boolean canSeeRent = DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Rent);
        boolean canSeeSecond = DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Second);
        boolean hasPermission = canSeeRent || canSeeSecond;
        if (hasPermission) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id, so the rlNewEstate case is reached only after checkCityService
        // has set that tile's listener.
        switch (view.getId()) {
            case R.id.alliance_layout:
                AllianceActivity.Companion.startActivity(mActivity);
                break;
            case R.id.clCooperation:
                Bundle b = new Bundle();
                // The server prefix is expected to end with a slash, since the path is appended
                // directly before the city code and user id query values.
                String url = String.format("%scooperation-mobile/#/list?cityCode=%s&pkUser=%s", Constants.VSHOW_SERVER,
                        Session.getCityCode(), Session.getPKUser());
                b.putString("msg", url);
                b.putBoolean("isHideMenu", true);
                Launcher.Companion.enterX5WebActivityWithBundle(b);
                break;
            case R.id.scanner:
                mActivity.enterScanCode();
                break;
            case R.id.rlShortvideo:
                Map<String, Object> map = new HashMap<>();
                map.put("type", 1);
                // The tracking call is made before any branch, so each tap on the tile is
                // recorded, even when nothing is launched.
                TrackUtil.INSTANCE.add(899, "", map);
                if (Session.isDalvedor) {
                    if (hotTextBean != null) {
                        if (hotTextBean.getSelect()) {
                            // First press of the day (select false) marks the bean selected,
                            // stores it and shows the fixed slogan; later presses pass 1 as the
                            // first launch argument when isZhanEndExpire returns true and 0 when
                            // it returns false.
                            if (VipAccountHelper.isZhanEndExpire()) {
                                Launcher.Companion.enterShortvideoMainActivity(1, 0, false);
                            } else {
                                Launcher.Companion.enterShortvideoMainActivity(0, 0, false);
                            }

                        } else {
                            hotTextBean.setSelect(true);
                            String json = gson.toJson(hotTextBean);
                            SharedPrefUtils.putString(mActivity, "hot_text" + Session.getPKUser(), json);
                            tvShortVideo.setText("让专业的经纪人被看见");
                            shortVideoBage.setVisibility(View.GONE);
                            Launcher.Companion.enterShortvideoMainActivity(0, 0, false);
                        }
                    }
                } else {
                    Launcher.Companion.enterShortVideoMain2Activity();
                }
                break;
            case R.id.rlNewEstate:
                String urlPrefix_One;
                // Coordinates are added only when both are non-zero; for example latitude 30.5 and
                // longitude 114.3 append "&latitude=30.5&longitude=114.3", while a zero in either
                // drops both.
                if (Session.MineLatitude == 0 || Session.MineLongitude == 0) {
                    urlPrefix_One = "%s/mEstate/#/distribution?_pkUser=%s&cityCode=%s";
                } else {
                    // The coordinates are concatenated into the pattern before String.format, so
                    // only server, user id and city code are format arguments.
                    urlPrefix_One = "%s/mEstate/#/distribution?_pkUser=%s&cityCode=%s&latitude=" + Session.MineLatitude + "&longitude=" + Session.MineLongitude;
                }
                String urlPre = String.format(urlPrefix_One, Constants.VSHOW_SERVER, Session.getPKUser(), Session.getCityCode());
                Launcher.Companion.enterX5WebActivity(urlPre);
                break;
            case R.id.mortgage_calculator:
                enterCalculator();
                break;
            case R.id.individual_house:
                boolean isCityVipHouseEnabled = SharePrefManager.Companion.getIsCityVipHouseEnabled();
                // When the city lacks the service the toast is shown and the method returns, so
                // the red dot stays and autoInto is not consumed.
                if (!isCityVipHouseEnabled) {
                    ToastUtils.showWarnMsg(mActivity, "您所在的城市暂未开通网络房源服务！");
                    return;
                }
                reddotIndividual.setVisibility(View.GONE);
                Intent intent = new Intent(mActivity, IndividualActivity.class);
                // The VIP account is fetched first; the page opens with request code 302 only if
                // checkVipWithDialog passes, and only then is autoInto used and cleared, so a
                // blocked check keeps it for the next click.
                VipAccountHelper.getVIPHouseAccount(() -> {
                    if (VipAccountHelper.checkVipWithDialog(requireActivity())) {
                        if (!TextUtils.isEmpty(autoInto)) {
                            intent.putExtra("AutoIntoPage", autoInto);
                            autoInto = null;
                        }
                        startActivityForResult(intent, 302);
                    }
                    return true;
                });
                break;
            case R.id.invite_friend:
                reddotInvite.setVisibility(View.GONE);
                // Opens with request code 303; the dot is hidden before launch whatever the
                // result.
                Intent intentInvite = new Intent(mActivity, AddNewFriendActivity.class);
                startActivityForResult(intentInvite, 303);
                break;

            default:
                break;
        }
    }

    @Statistics(functionId = FunctionId.CALCULATOR)
    private void enterCalculator() {
        // Besides the @Statistics annotation, the usage is also counted directly through
        // StatisticsHelper before the web page opens.
        StatisticsHelper.calculate(FunctionId.CALCULATOR);
        Bundle b = new Bundle();
        b.putString("msg", Constants.TOOLS_SERVER + "calculator2/mobile/#/index?domain=" + Session.getCityCode() + "&pkUser=" + Session.getPKUser());
        b.putBoolean("isHideMenu", true);
        Launcher.Companion.enterX5WebActivityWithBundle(b);
    }

    public void freshReddot() {
        if (!hasPrepared) {
            return;
        }
        // Sums today's counts: for example 0 second-hand plus 2 rent gives 2 and shows the dot,
        // while 0 and 0 hides it. The invite dot is always hidden here.
        if (Session.TodayMineSecond + Session.TodayMineRent > 0) {
            reddotIndividual.setVisibility(View.VISIBLE);
        } else {
            reddotIndividual.setVisibility(View.GONE);
        }

        reddotInvite.setVisibility(View.GONE);
    }

    public void initAdvance() {
        // The tile is only made visible inside the callback, so it is left as it was when
        // AdvertisementUtil does not call back.
        AdvertisementUtil.showAdvanceAds(model -> {
            clMobileAdvance.setVisibility(View.VISIBLE);
            clMobileAdvance.setOnClickListener(v -> {
                // A click hides the badge and stores that the ad was clicked, so later initAdvance
                // calls no longer show the badge.
                advanceBage.setVisibility(View.GONE);
                SharedPrefManager.setHasClickAdvance(true);
                String url = model.getUrl();
                // An empty URL does nothing beyond that; a live-detail URL opens natively with 8,
                // and any other URL first records the click for this ad id and then opens the
                // processed URL in the web view.
                if (!TextUtils.isEmpty(url)) {
                    if (X5WebHelper.INSTANCE.getUrlType(url) == X5WebHelper.UrlType.LIVE_DETAIL) {
                        X5WebHelper.INSTANCE.jumpDalvedorDetail(getContext(), url, 8);
                    } else {
                        AdvertisementUtil.addMobileAdvanceClick(model.getPkMobileAdvance());
                        Launcher.Companion.enterX5WebActivity(AdvertisementUtil.dealUrlProtocol(url));
                    }
                }
            });

            if (!SharedPrefManager.getHasClickAdvance()) {
                advanceBage.setVisibility(View.VISIBLE);
            }
            tvMobileAdvance.setText(model.getItemTitle());
            tvMobileAdvanceSub.setText(model.getItemSubTitle());

            String link;
            // The pic type is parsed as an integer, so a non-numeric value throws
            // NumberFormatException; for example "3" or higher picks imgPath2, while "2" picks
            // imgPath1.
            int picType = Integer.parseInt(AdvertisementUtil.getPicType());
            if (picType >= 3) {
                link = model.getImgPath2();
            } else {
                link = model.getImgPath1();
            }
            ImageLoader.getInstance().with(FindFragment.this)
                    .load(link)
                    .into(new LoaderBuilder.OnLoadListener() {
                        @Override
                        public void success(Drawable drawable) {
                            // The host is told to refresh news before the icon is set, and only
                            // when the fragment still has an activity.
                            if (mActivity != null) {
                                mActivity.onPostUpdateNewsTask();
                            }
                            // Size the ad icon like the individual house icon
                            ivMobileAdvance.post(() -> {
                                // Posting to the view runs this on the UI thread after its queued
                                // work; the ad drawable and the view's layout params both take the
                                // intrinsic width and height of icon_individual_house.
                                Drawable individualDrawable = mActivity.getResources().getDrawable(R.drawable.icon_individual_house);
                                int w = individualDrawable.getIntrinsicWidth();
                                int h = individualDrawable.getIntrinsicHeight();
                                drawable.setBounds(0, 0, w, h);
                                ViewGroup.LayoutParams params = ivMobileAdvance.getLayoutParams();
                                params.width = w;
                                params.height = h;
                                ivMobileAdvance.setLayoutParams(params);
                                ivMobileAdvance.setImageDrawable(drawable);
                            });
                        }

                        @Override
                        public void failed() {
                        }
                    });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the null check because it depends only on hasPrepared and Session counts.
        freshReddot();
        if (mActivity == null) {
            return;
        }

        // Each resume asks again for the ad, hot text and city service, so the tiles follow any
        // change in stored settings or permissions since the tab was last shown.
        initAdvance();

        addHotText();

        mActivity.onPostUpdateNewsTask();
        checkCityService();
    }

    private void checkCityService() {
        // The new-estate tile needs both the stored login flag equal to 1 and the ViewDistribution
        // permission; its click listener is set only on that path.
        if (SharePrefManager.Companion.getLoginSp().getDalvedorNewEstate() == 1) {
            if (DalvedorPermission.hasPermission(PermissionType.ViewDistribution)) {
                rlNewEstate.setVisibility(View.VISIBLE);
                rlNewEstate.setOnClickListener(this);

            } else {
                rlNewEstate.setVisibility(View.GONE);
            }
        } else {
            rlNewEstate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result, so the find tip counts as seen and the popup
        // closes after any activity returns here.
        SharePrefManager.Companion.saveFindTip();
        findPopWindow.dismiss();
        handleActivityResult(requestCode, resultCode, data);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity.RESULT_OK is -1 and RESULT_CANCELED is 0, so both stop here; only result codes
        // of 1 or more go on.
        if (resultCode <= 0) {
            return;
        }
        if (mActivity == null) {
            return;
        }
        mActivity.onPostUpdateNewsTask();

        // Only request 301 with data whose NeedSetCurrentPager extra is true switches the host to
        // page 0 and forwards the same intent over EventBus under the
        // FindFragment2HouseBaseFragment tag.
        if (requestCode == 301 && data != null) {
            if (data.getBooleanExtra("NeedSetCurrentPager", false) == true) {
                mActivity.selectPage(0);
                EventBus.getDefault().post(new EventModel<Intent>("FindFragment2HouseBaseFragment", data));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sticky, so a message posted before this fragment registers is still delivered; each
     * recognised message removes the sticky String afterwards so it is not delivered again, while
     * an unknown string stays sticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventBusMessage(String strMessage) {
        if (TextUtils.equals(strMessage, "MainFrameActivity2FindFragment:freshReddot")) {
            freshReddot();
            if(EventBus.getDefault().getStickyEvent(String.class)!= null){
                EventBus.getDefault().removeStickyEvent(String.class);
            }
        } else if (TextUtils.equals(strMessage, "HouseSubFragment2FindFragment:setVisibility")) {
            reddotIndividual.setVisibility(View.GONE);
            if(EventBus.getDefault().getStickyEvent(String.class)!= null){
                EventBus.getDefault().removeStickyEvent(String.class);
            }
        } else if (TextUtils.equals(strMessage, "MainFrameActivity2FindFragment:enterMySecond")) {
            // The auto-open happens only when the individual tile is visible; performClick goes
            // through onClick, which passes autoInto on and clears it, and the sticky message is
            // removed either way.
            if (rlIndividual.getVisibility() == View.VISIBLE) {
                autoInto = MY_INDI_SECOND;
                rlIndividual.performClick();
            }
            if(EventBus.getDefault().getStickyEvent(String.class)!= null){
                EventBus.getDefault().removeStickyEvent(String.class);
            }
        } else if (TextUtils.equals(strMessage, "MainFrameActivity2FindFragment:enterMyRent")) {
            if (rlIndividual.getVisibility() == View.VISIBLE) {
                autoInto = MY_INDI_RENT;
                rlIndividual.performClick();
            }
            if(EventBus.getDefault().getStickyEvent(String.class)!= null){
                EventBus.getDefault().removeStickyEvent(String.class);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMessage(EventModel<int[]> model) {
        if (TextUtils.equals("HouseSubFragment2FindFragment", model.getMessage())) {
            // Writes the tile's window x and y into the int array the sender supplied, so the
            // sender reads the position from its own array; that array needs at least two
            // elements.
            rlIndividual.getLocationInWindow(model.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent refreshEvent) {
        // Only company-info refreshes are handled, and only the cooperation tile is re-evaluated;
        // the alliance entry keeps the visibility from onCreateView.
        if (refreshEvent.getType().equals(RefreshEvent.Companion.getCOMPANY_INFO())) {
            if (CompanySettings.getInstance().getCommonSetting().getMediationCooperation() == 0) {
                clCooperation.setVisibility(View.GONE);
            } else {
                clCooperation.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void popEvent(IndividualPopEvent popEvent) {
        // The activities that the login fetches are stored after this tab's first onResume: its press reads them again.
        if (popEvent.getIndex() == 3) initAdvance();
        // The tip is wanted only for index 3 and only while the find tip has not been saved, so it
        // shows at most once until that stored flag is cleared.
        boolean needTip = popEvent.getIndex() == 3 && !SharePrefManager.Companion.getFindTip();
        boolean hasPermission = DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Rent)
                || DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Second);
        // Without either VIP-house permission the popup is neither shown nor dismissed.
        if (hasPermission) {
            if (needTip) {
                // The tip is saved as soon as it is shown, and the listener saves it again when
                // the popup reports back, so a later event with index 3 does not show it again.
                findPopWindow.showRightOf(tvIndividual, 70, -30);
                findPopWindow.setUnVisible();
                SharePrefManager.Companion.saveFindTip();
                findPopWindow.listener = () -> SharePrefManager.Companion.saveFindTip();
            } else {
                findPopWindow.dismiss();
            }
        }
    }
}
