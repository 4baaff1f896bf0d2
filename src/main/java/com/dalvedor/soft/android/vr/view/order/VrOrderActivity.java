/*
 * Lets the user choose a number of standard VR cameras and years of VR service, shows the running
 * price, confirms the choice in a bottom popup, and posts an order whose returned payment address
 * is then opened. The two checkbox images and the two count widgets write into the selection
 * fields, and each change calls refreshUI, which recomputes totalAmount from scratch. The confirm
 * button builds a single PopupWindow on first use, refreshes it from the same fields each time it
 * is shown, and its commit button sends a CreateVROrderRequest through the nested Retrofit
 * interface. refreshPop reads totalAmount, so refreshUI must have run after the latest selection
 * change.
 */
package com.dalvedor.soft.android.vr.view.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.dalvedor.android.ui.toast.DalvedorToast;
import com.dalvedor.dynamic.R;
import com.dalvedor.module.biz.mine.prepay.viewmodel.OrderViewModel;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.dalvedor.module.sdk.domain.model.Response;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DalvedorAnimationUtils;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.PhoneUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.vr.widget.AddSubtractView;

import io.reactivex.Observable;

import java.util.Locale;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class VrOrderActivity extends BaseLazyActivity {
    ImageView ivBuyCamera;
    TextView btConfirm;
    ImageView ivBuyService;
    TextView tvActualAmount;
    AddSubtractView standardCameraAddSubtract;
    AddSubtractView serviceAddSubtract;
    TextView tvStandardCameraPrice;
    TextView tvServicePrice;
    TextView tvStandardTitle;
    //pop
    ImageView popClose;
    Button popCommit;
    TextView popTotalAmount;
    TextView popStandardCameraAmount;
    LinearLayout popStandardSelection;
    TextView popServiceTotalAmount;
    LinearLayout popServiceSelection;
    View popStandardLine;
    View popServiceLine;
    private PopupWindow popupWindow;
    private OrderViewModel orderViewModel;
    /**
     * Both items start selected; a count only adds to the total or the request while its flag is
     * true.
     */
    private boolean isBuyCamera = true;
    private boolean isBuyService = true;
    /**
     * Prices are whole currency units held as ints, so every total is an exact integer product.
     */
    private final int standardCameraPrice = 1980;
    private final int servicePrice = 960;
    private int cameraCounts = 1;
    private int serviceCounts = 1;
    /**
     * The initial value matches the defaults, 1980*1 + 960*1 = 2940; refreshUI overwrites it on
     * every change.
     */
    private int totalAmount = standardCameraPrice * cameraCounts + servicePrice * serviceCounts;

    /**
     * Starts the screen with no extras; all state begins at the field defaults.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, VrOrderActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_vr_order;
    }

    @Override
    protected void initView() {
        standardCameraAddSubtract = findViewById(com.dalvedor.soft.android.Presentation.R.id.vr_standard_camera_add_subtract);
        serviceAddSubtract = findViewById(com.dalvedor.soft.android.Presentation.R.id.vr_service_add_subtract);
        ivBuyCamera = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_buy_camera);
        ivBuyService = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_buy_service);
        tvActualAmount = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_actual_amount);
        btConfirm = findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_confirm);
        tvStandardCameraPrice = findViewById(com.dalvedor.soft.android.Presentation.R.id.vr_standard_camera_price);
        tvServicePrice = findViewById(com.dalvedor.soft.android.Presentation.R.id.vr_service_price);
        tvStandardTitle = findViewById(com.dalvedor.soft.android.Presentation.R.id.standard_camera_title);

        // Locale.CHINA fixes how %d is rendered in the per-unit and per-year price labels.
        tvStandardCameraPrice.setText(String.format(Locale.CHINA, "%d元/台", standardCameraPrice));
        tvServicePrice.setText(String.format(Locale.CHINA, "%d元/年", servicePrice));

        // Draws the initial checkbox images and total before any listener can fire.
        refreshUI();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The ViewModel is scoped to this activity; its LiveData observer shows a failure toast
        // for an empty string and otherwise opens the string in a browser.
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        orderViewModel.getOrderLiveData().observe(this, s -> {
            if (TextUtils.isEmpty(s)) {
                DalvedorToast.Companion.showTopToast(this, "操作失败，请重试");
            } else {
                PhoneUtils.Companion.callBrowser(this, s);
            }
        });
    }

    @Override
    protected void initEvent() {
        TitleBar titleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        // The title bar menu opens the help page through startWebView.
        titleBar.setOnMenuClickListener(() -> startWebView(this, url));
        // A count change is stored and the total redrawn even while the item is unchecked, so the
        // stored count applies as soon as the item is checked again.
        standardCameraAddSubtract.setOnCountChangeListener(counts -> {
            cameraCounts = counts;
            refreshUI();
        });

        serviceAddSubtract.setOnCountChangeListener(counts -> {
            serviceCounts = counts;
            refreshUI();
        });

        // Toggling flips only the flag; the stored counts are kept.
        ivBuyCamera.setOnClickListener(v -> {
            isBuyCamera = !isBuyCamera;
            refreshUI();
        });

        ivBuyService.setOnClickListener(v -> {
            isBuyService = !isBuyService;
            refreshUI();
        });

        btConfirm.setOnClickListener(v -> {
            showPopupWindow();
        });
    }

    /**
     * The page address is passed under the key "msg", with "isHideMenu" set so the web screen
     * hides its own menu.
     */
    public static void startWebView(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", url);
        bundle.putBoolean("isHideMenu", true);
        Launcher.Companion.enterX5WebActivityWithBundle(bundle);
    }

    private void showPopupWindow() {
        // With nothing selected, a warning is shown and no popup opens.
        if (!isBuyCamera && !isBuyService) {
            ToastUtils.showWarnMsg(this, "请先选择套餐");
            return;
        }
        // The popup and its views are created once and reused on later confirms.
        if (null == popupWindow) {
            initPopupWindow();
        }
        // Refreshed on every display because the selection may have changed since the popup was
        // last shown.
        refreshPop();
        DalvedorAnimationUtils.setPopupAnimation(this, popupWindow);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    private void initPopupWindow() {
        final View view = LayoutInflater.from(this).inflate(com.dalvedor.soft.android.Presentation.R.layout.popwin_vr_order, null, false);
        // The final true makes the popup focusable, so it takes input while it is shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popClose = view.findViewById(com.dalvedor.module.biz.mine.R.id.iv_close);
        popTotalAmount = view.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_total_amount);
        popStandardCameraAmount = view.findViewById(com.dalvedor.soft.android.Presentation.R.id.standard_camera_amount);
        popServiceTotalAmount = view.findViewById(com.dalvedor.soft.android.Presentation.R.id.service_total_amount);
        popCommit = view.findViewById(R.id.btn_commit);
        popStandardSelection = view.findViewById(com.dalvedor.soft.android.Presentation.R.id.standard_selection);
        popServiceSelection = view.findViewById(com.dalvedor.soft.android.Presentation.R.id.service_selection);
        popStandardLine = view.findViewById(com.dalvedor.soft.android.Presentation.R.id.standard_selection_line);
        popServiceLine = view.findViewById(com.dalvedor.soft.android.Presentation.R.id.service_line);

        popClose.setOnClickListener(v -> popupWindow.dismiss());
        popCommit.setOnClickListener(v -> commit());
    }

    /**
     * Fields for an unselected item keep their int default 0, so a service-only order is sent with
     * vrCameraCount 0.
     */
    private void commit() {
        CreateVROrderRequest request = new CreateVROrderRequest();
        request.pkCompany = Session.getPKCompany();
        request.pkUser = Session.getPKUser();
        if (isBuyService) {
            request.vrServiceYear = serviceCounts;
        }
        if (isBuyCamera) {
            request.vrCameraCount = cameraCounts;
            request.vrCameraType = 1;
        }
        // The popup closes before the request starts and is not reopened on failure.
        popupWindow.dismiss();
        // On a successful response the payUrl is opened with ACTION_VIEW; on error a warning toast
        // is shown instead.
        ApiManager.getInstance().getApiMenu(Constants.CURRENCY_SERVER, VRApi.class)
                .createVROrder(request)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(createVROrderResponseResponse -> {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(createVROrderResponseResponse.getData().payUrl));
                    startActivity(intent);
                })
                .doOnError(throwable -> ToastUtils.showWarnMsg(VrOrderActivity.this, "订单提交失败"))
                .subscribe(RxKtSchedulers.getObservable());
    }


    public final static String url = "http://www.help.example/Mobile/VRHelp.html";
    public final static String connectUrl = "http://www.help.example/mobile/VRCameraHelp.html";
    /**
     * Drawable ids for the checked and unchecked states of the two checkbox images.
     */
    int checkOn = R.drawable.icon_check_state_on;
    int checkOff = R.drawable.icon_check_state_off;

    /**
     * Worked example: cameras checked with count 2 and service unchecked with count 3 gives 1980*2
     * = 3960; the label shows the bare number with no currency sign.
     */
    private void refreshUI() {
        ivBuyCamera.setImageDrawable(getResources().getDrawable(isBuyCamera ? checkOn : checkOff));
        ivBuyService.setImageDrawable(getResources().getDrawable(isBuyService ? checkOn : checkOff));
        totalAmount = 0;
        if (isBuyCamera) {
            totalAmount += standardCameraPrice * cameraCounts;
        }
        if (isBuyService) {
            totalAmount += servicePrice * serviceCounts;
        }
        tvActualAmount.setText(String.valueOf(totalAmount));
    }

    private void refreshPop() {
        // The popup total reuses totalAmount from the last refreshUI, prefixed with the currency
        // sign.
        String total = String.format(Locale.CHINA, "￥%d", totalAmount);
        // When service is unchecked the text is built from zeros, but its row is hidden below
        // anyway.
        String service = isBuyService ? String.format(Locale.CHINA, "%d元(%d年)", servicePrice * serviceCounts, serviceCounts) : String.format(Locale.CHINA, "%d元(%d年)", 0, 0);
        popTotalAmount.setText(total);
        // Camera text is updated only while cameras are checked; otherwise the old text stays in a
        // hidden row.
        if (isBuyCamera) {
            popStandardCameraAmount.setText(makeInfoString(cameraCounts, standardCameraPrice));
        }
        popStandardSelection.setVisibility(isBuyCamera ? View.VISIBLE : View.GONE);
        popStandardLine.setVisibility(isBuyCamera ? View.VISIBLE : View.GONE);
        popServiceSelection.setVisibility(isBuyService ? View.VISIBLE : View.GONE);
        popServiceLine.setVisibility(isBuyService ? View.VISIBLE : View.GONE);
        popServiceTotalAmount.setText(service);
    }


    /**
     * Worked example: counts 2 and unitPrice 1980 produce "3960元(2台)".
     */
    private String makeInfoString(int counts, int unitPrice) {
        return String.format(Locale.CHINA, "%d元(%d台)", unitPrice * counts, counts);
    }


    /**
     * Request body posted by VRApi; unless changed, vrCameraType is sent as 1, dalvedorUserID as 0
     * and src as 2.
     */
    public static class CreateVROrderRequest extends BaseEntity {
        public String pkCompany;
        public String pkUser;
        public int vrServiceYear;
        public int vrCameraType = 1;
        public int vrCameraCount;
        public int dalvedorUserID = 0;
        public int src = 2;
    }

    /**
     * Order creation result; only payUrl is read on this screen.
     */
    public static class CreateVROrderResponse extends BaseEntity {
        //ID
        public int dalvedorOrderID;
        //订单编号
        public String orderNumber;
        //支付地址
        public String payUrl;
    }


    /**
     * Retrofit interface created by ApiManager for the CURRENCY_SERVER host; each call returns an
     * Observable of the wrapped response.
     */
    public interface VRApi {

        @POST("/api/dalvedorOrder/createVROrder")
        Observable<Response<CreateVROrderResponse>> createVROrder(@Body CreateVROrderRequest createVROrderRequest);
    }


}
