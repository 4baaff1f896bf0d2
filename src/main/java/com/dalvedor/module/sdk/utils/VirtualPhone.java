/*
 * Turns a stored phone-number string into a list of numbers, decides from company settings,
 * permissions and the modifier flag whether calls must go through the hidden-number service, and
 * runs the dialing flow. The constructor parses the numbers. callInDemand shows a bottom popup
 * whose taps set mCurrentPhone. virtualCall then either dials directly or queries the user's
 * hidden-call status and sends one of three JSON call requests, dialing or showing a dialog from
 * the reply. PKObject, customName and houseType are set in callInDemand and go into every request
 * body. A static helper refreshes the per-user account info kept in SharedPrefUtils.
 */
package com.dalvedor.module.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.domain.model.AccountInfoModel;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.VirtualBean;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.apis.virtual.bean.VirtualPhoneUserAvailInfo;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DalvedorAnimationUtils;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.bottomdialog.BottomDialogFragment;
import com.dalvedor.module_common.dialog.CommonDoubleDialog;
import com.dalvedor.module_common.dialog.CommonListDialog;
import com.dalvedor.module_common.utils.EncodeUtils;
import com.dalvedor.module_common.utils.toast.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 虚拟电话使用辅助类
 */
public class VirtualPhone {

    /**
     * Separator used to split the normalized number string; commas are rewritten to it before the
     * split, so both separators work on input.
     */
    public final static String PHONE_SEPARATOR = ";";
    /**
     * Codes for the constructors' type argument: 100 selects the house hidden-call permission and
     * 200 the demand one; any other value leaves virtualPhonePermission null.
     */
    public final static int NEED_HOUSE_PERMISSION = 100;
    public final static int NEED_DEMAND_PERMISSION = 200;
    private AppCompatActivity mActivity;
    /**
     * Semicolon-separated numbers after decoding, or the masked placeholder text when hidden
     * calling applies and the real numbers may not be shown; null when the constructor got an
     * empty string or the short constructor was used.
     */
    private String mPhoneStr;
    /**
     * Index into originPhoneList of the selected number; the picker highlights the row at that
     * position.
     */
    private int mCurrentPhoneIndex;
    /**
     * Number used by SMS and by every dial path; the short constructor sets it directly,
     * callInDemand resets it to the first parsed number, and a tap in the popup replaces it.
     */
    private String mCurrentPhone;
    /**
     * Checked together with houseType in both permission tests; stays null for a type other than
     * the two codes.
     */
    private PermissionType virtualPhonePermission;
    /**
     * PKObject and customName are set only by callInDemand; before that they are null, and Gson
     * leaves null fields out of the JSON by default.
     */
    private String PKObject;
    private String customName;
    /**
     * Used both for the permission lookup through HouseType.valueOf and, plus 4, as BusinessType
     * in every call request.
     */
    private int houseType;

    //当前隐号拨打配置
    private int modifier;
    /**
     * When true, the incoming string is decoded with EncodeUtils before parsing, so it must be set
     * before decodePhoneSource runs.
     */
    private boolean isFromHouseDemand;
    /**
     * Both hold one map per number under the key Content; the size of mPhoneList decides how many
     * entries getPhoneStrings and getPhoneList return.
     */
    private ArrayList<Map<String, Object>> mPhoneShowList = new ArrayList<>();
    private ArrayList<Map<String, Object>> mPhoneList = new ArrayList<>();
    /**
     * Raw parsed numbers in order; the popup adapter is built on this same list object, so it has
     * to be changed in place rather than reassigned, or the popup would keep showing the old list.
     */
    private List<String> originPhoneList = new ArrayList<>();

    /**
     * Built lazily by the first callInDemand and reused afterwards, like adapter, which stays null
     * until then.
     */
    private PopupWindow demandPhoneSelectPop;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    /**
     * Fields are assigned before decodePhoneSource because it reads isFromHouseDemand, modifier,
     * houseType and virtualPhonePermission; virtualShowForSingle true keeps the real numbers in
     * mPhoneStr even when calls are hidden.
     */
    public VirtualPhone(AppCompatActivity activity, int houseType, String phoneSingle, int type, boolean virtualShowForSingle, boolean isFromHouseDemand, int modifier) {
        this.isFromHouseDemand = isFromHouseDemand;
        this.mActivity = activity;
        this.houseType = houseType;
        this.modifier = modifier;
        switch (type) {
            case NEED_HOUSE_PERMISSION:
                virtualPhonePermission = PermissionType.OpenHouseVirtualPhone;
                break;
            case NEED_DEMAND_PERMISSION:
                virtualPhonePermission = PermissionType.OpenDemandVirtualPhone;
                break;
        }
        decodePhoneSource(phoneSingle, virtualShowForSingle);
    }

    /**
     * Short form for one number: it becomes mCurrentPhone without parsing, so originPhoneList
     * stays empty, mPhoneStr stays null and isFromHouseDemand stays false.
     */
    public VirtualPhone(AppCompatActivity activity, int houseType, String phoneSingle, int type, int modifier) {
        this.mActivity = activity;
        this.houseType = houseType;
        this.modifier = modifier;
        this.mCurrentPhone = phoneSingle;
        switch (type) {
            case NEED_HOUSE_PERMISSION:
                virtualPhonePermission = PermissionType.OpenHouseVirtualPhone;
                break;
            case NEED_DEMAND_PERMISSION:
                virtualPhonePermission = PermissionType.OpenDemandVirtualPhone;
                break;
        }
    }

    /**
     * Invoked once the account info is fresh enough or a fetch has returned.
     */
    public interface CallBack {
        void onSuccess();
    }

    /**
     * Fetches account info only when the gap since the last successful fetch for this user is over
     * 300000 ms, or when the cached model belongs to another user; a gap of 299000 ms calls back
     * at once, 300001 ms sends the request. synchronized covers only this check and the request
     * setup, not the asynchronous reply.
     */
    public static synchronized void getVirtualPhoneAccountInfo(final Context context, final CallBack callBack) {
        String nowTime = DateUtils.Companion.getTimeNow();
        String oldTime = SharedPrefUtils.getString(context, "LastGetVirtualPhoneStatusTime","", Session.getPKUser());
        long startTime = DateUtils.Companion.formatStringTime(DateUtils.Companion.getDateFormat(), oldTime);
        long endTime = DateUtils.Companion.formatStringTime(DateUtils.Companion.getDateFormat(), nowTime);
        if (endTime - startTime > 300000 || !Session.getPKUser().equals(AccountInfoModel.getInstance(context).PKUser)) {
            AccountInfoModel.getInstance(context).setRefresh();
            ApiManager.getInstance().getHouseDetailService().getAccountInfo()
                    .subscribeOn(RxKtSchedulers.io())
                    .doOnNext(it -> {
                        // Time and data are saved only on an ok reply, keyed by the current user,
                        // so a failed fetch keeps the old time and the next call tries again; null
                        // data is stored as an empty string.
                        if (it.isOk()) {
                            SharedPrefUtils.putString(context, "LastGetVirtualPhoneStatusTime", nowTime, Session.getPKUser());
                            SharedPrefUtils.putString(context, "AccountInfoModel", it.getData() == null ? "" : new Gson().toJson(it.getData()), Session.getPKUser());
                        }
                    })
                    .compose(
                            RxKtSchedulers.transform("VirtualPhone")
                    )
                    .doOnNext(it -> {
                        // Placed after the scheduler transform and runs for every emitted reply,
                        // ok or not; an error that ends the stream never reaches it.
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    })
                    .subscribe(RxKtSchedulers.getObservable());
        } else {
            if (callBack != null) {
                callBack.onSuccess();
            }
        }
    }

    /**
     * 隐藏号码
     */
    public static String encrypt(String origin) {
        // Masks middle characters by length: 9 or more hides indices 3 to 6, so "12345678901"
        // gives "123****8901"; 6 to 8 hides 1 to 4, so "1234567" gives "1****67"; 3 to 5 hides 1
        // and 2, so "12345" gives "1**45"; shorter strings return unchanged. A null origin throws
        // NullPointerException.
        int len = origin.length();
        StringBuilder builder = new StringBuilder(origin);
        if (len >= 9) {
            builder.replace(3, 7, "****");
        } else if (len >= 6) {
            builder.replace(1, 5, "****");
        } else if (len >= 3) {
            builder.replace(1, 3, "**");
        }
        return builder.toString();
    }

    /**
     * Returns null when nothing was parsed; otherwise wraps mPhoneStr, coloring only the
     * placeholder case.
     */
    public SpannableString getPhoneString() {
        if (mPhoneStr == null) {
            return null;
        }
        SpannableString phoneSpan = new SpannableString(mPhoneStr);
        if (mPhoneStr.equals("******（已开启隐号通话功能）")) {
            // The placeholder is 17 characters: six asterisks then an 11-character note, so the
            // range 6 to 17 grays the note and leaves the asterisks in the default color.
            phoneSpan.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.gray_no_effect)), 6, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return phoneSpan;
    }

    /**
     * One entry per parsed number: the same placeholder span repeated when masked, otherwise each
     * raw number in order; empty when nothing was parsed.
     */
    public List<SpannableString> getPhoneStrings() {
        List<SpannableString> phoneList = new ArrayList<>();
        for (int i = 0; i < mPhoneList.size(); i++) {
            if ("******（已开启隐号通话功能）".equals(mPhoneStr)) {
                phoneList.add(getPhoneString());
            } else {
                phoneList.add(new SpannableString(originPhoneList.get(i)));
            }
        }
        return phoneList;
    }

    /**
     * Same selection as getPhoneStrings, returned as plain strings.
     */
    public List<String> getPhoneList() {
        List<String> phoneList = new ArrayList<>();
        for (int i = 0; i < mPhoneList.size(); i++) {
            if ("******（已开启隐号通话功能）".equals(mPhoneStr)) {
                phoneList.add(getPhoneString().toString());
            } else {
                phoneList.add(originPhoneList.get(i));
            }
        }
        return phoneList;
    }

    /**
     * Stores the record context read by the request builders, resets the selection to the first
     * number and shows the picker at the window bottom. With an empty originPhoneList the
     * selection keeps its earlier value, such as the number from the short constructor, while the
     * popup lists no rows.
     */
    public void callInDemand(int houseType, String PKObject, String customName) {
        this.houseType = houseType;
        this.PKObject = PKObject;
        this.customName = customName;
        if (originPhoneList.size() > 0) {
            mCurrentPhone = originPhoneList.get(0);
            mCurrentPhoneIndex = 0;
        }
        // Built only once; later calls just refresh the adapter so the reset selection is
        // highlighted.
        if (demandPhoneSelectPop == null) {
            initDemandPhoneSelectPop();
        }
        adapter.notifyDataSetChanged();
        DalvedorAnimationUtils.setPopupAnimation(mActivity, demandPhoneSelectPop);
        demandPhoneSelectPop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void initDemandPhoneSelectPop() {
        ViewGroup viewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
        // The decor view is passed only for layout parameters since attachToRoot is false; it is
        // also the anchor for showAtLocation.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popwin_virtualphone_select, viewGroup, false);
        demandPhoneSelectPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // ColorDrawable() has color 0, so the popup background is transparent.
        demandPhoneSelectPop.setBackgroundDrawable(new ColorDrawable());
        contentView.findViewById(R.id.iv_virtual_phone_close).setOnClickListener(view -> demandPhoneSelectPop.dismiss());
        RecyclerView rvVirtualPhoneList = contentView.findViewById(R.id.rv_virtual_phone_list);
        rvVirtualPhoneList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_virtual_phone_demand_select, originPhoneList) {
            @Override
            protected void convert(BaseViewHolder holder, String phoneItem) {
                TextView tvVirtualPhoneOption = holder.getView(R.id.tv_virtual_phone_option);
                // isVirtualPhone is checked again on every bind, so masking follows current
                // settings, while the SMS button visibility is fixed when the popup is built.
                tvVirtualPhoneOption.setText(isVirtualPhone() ? encrypt(phoneItem) : phoneItem);
                Resources resources = mActivity.getResources();
                // The row's own position is compared, so duplicate numbers are highlighted apart.
                if (holder.getLayoutPosition() - getHeaderLayoutCount() == mCurrentPhoneIndex) {
                    tvVirtualPhoneOption.setBackgroundColor(resources.getColor(R.color.common_body_background_color));
                    tvVirtualPhoneOption.setTextColor(resources.getColor(R.color.theme_color));
                } else {
                    tvVirtualPhoneOption.setBackgroundColor(resources.getColor(R.color.white));
                    tvVirtualPhoneOption.setTextColor(resources.getColor(R.color.gray_no_effect));
                }
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Both the number and the position are stored: the number for dialing, the position
            // for the highlight, so duplicate numbers stay distinct.
            mCurrentPhone = originPhoneList.get(position);
            mCurrentPhoneIndex = position;
            // The whole list is refreshed so the previously selected row loses its highlight.
            adapter.notifyDataSetChanged();
        });
        rvVirtualPhoneList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        TextView tvSendSMS = contentView.findViewById(R.id.tv_virtual_phone_send_sms);
        tvSendSMS.setOnClickListener(v -> {
            // An empty selection sends nothing; otherwise a fixed greeting text is prefilled for
            // the selected number.
            if (!TextUtils.isEmpty(mCurrentPhone)) {
                PhoneUtils.Companion.sendMessage(mActivity, mCurrentPhone, "您好!");
            }
        });
        TextView tvCallPhone = contentView.findViewById(R.id.tv_virtual_phone_call_phone);
        tvCallPhone.setOnClickListener(v -> virtualCall());
        // Decided once at build time; a reused popup keeps this choice even if the settings change
        // later.
        if (isVirtualPhone()) {
            tvSendSMS.setVisibility(View.GONE);
        }
    }

    /**
     * 解析电话字符串
     *
     * @param contentValue 电话字符串
     * @param canShowPhone 是否显示原号码
     */
    private void decodePhoneSource(String contentValue, boolean canShowPhone) {
        // Null or empty input leaves mPhoneStr null and all lists empty, so the getters return
        // null or empty results.
        if (TextUtils.isEmpty(contentValue)) {
            return;
        }
        if (isFromHouseDemand) {
            mPhoneStr = EncodeUtils.INSTANCE.decodeString(contentValue);
            mPhoneStr = mPhoneStr.replace(",", ";");
        } else {
            mPhoneStr = contentValue.replace(",", ";");
        }
        String[] phoneArray;
        // Example: "111,222;333" becomes "111;222;333" and splits into three numbers. String.split
        // drops trailing empty pieces, so "111;" yields one number, while "111;;222" keeps an
        // empty middle entry.
        phoneArray = mPhoneStr.split(PHONE_SEPARATOR);
        Map<String, Object> map;
        for (String phoneItem : phoneArray) {
            map = new HashMap<>();
            map.put("Content", phoneItem);
            mPhoneList.add(map);
            originPhoneList.add(phoneItem);
        }
        // Needs the company switch at 1 and the user's permission for this house type; a null
        // virtualPhonePermission is passed on as is.
        boolean hasPermission = CompanySettings.getInstance().VirtualPhoneEnabled == 1 && DalvedorPermission.hasPermission(virtualPhonePermission, HouseType.valueOf(houseType));
        boolean isSysAdmin = Session.getIsLoggedAsSysAdmin();
        // && binds tighter than ||, so hidden calling is off when the company setting and modifier
        // are both 0 or both 1; setting 1 with modifier 0 leaves it on, and a setting other than 0
        // or 1 never turns it off.
        boolean isDisabled = CompanySettings.getInstance().DisableVirtualDemandModifier == 0 && modifier == 0 || CompanySettings.getInstance().DisableVirtualDemandModifier == 1 && modifier == 1;
        // Unlike isVirtualPhone, a system admin is excluded here, so admins keep the real numbers
        // in mPhoneStr, matching virtualCall where admins may also dial directly.
        if (hasPermission && !isSysAdmin && !isDisabled) {
            for (String phone : originPhoneList) {
                map = new HashMap<>();
                map.put("Content", encrypt(phone));
                mPhoneShowList.add(map);
            }
            // The placeholder replaces mPhoneStr; getPhoneString, getPhoneStrings and getPhoneList
            // recognize it only by this exact text, so the literals must stay identical.
            if (!canShowPhone) {
                mPhoneStr = "******（已开启隐号通话功能）";
            }
        }
        mPhoneShowList = mPhoneList;
    }

    /**
     * 是否可以隐号呼叫
     */
    public boolean isVirtualPhone() {
        // Same test as in decodePhoneSource without the admin exclusion, so admins count as
        // hidden-call users here; it reads current settings on each call.
        boolean hasPermission = CompanySettings.getInstance().VirtualPhoneEnabled == 1 && DalvedorPermission.hasPermission(virtualPhonePermission, HouseType.valueOf(houseType));
        boolean isDisabled = CompanySettings.getInstance().DisableVirtualDemandModifier == 0 && modifier == 0 || CompanySettings.getInstance().DisableVirtualDemandModifier == 1 && modifier == 1;
        return hasPermission && !isDisabled;
    }

    /**
     * 隐号呼叫
     */
    public void virtualCall() {
        boolean isVirtualPhone = isVirtualPhone();
        if (isVirtualPhone) {
            // Admins pick from a sheet; the handler switches on the label text, so list items and
            // case labels must stay identical.
            if (Session.getIsLoggedAsSysAdmin()) {
                List<String> list = new ArrayList<>();
                list.add("直接拨打");
                list.add("隐号拨打");
                BottomDialogFragment bottomDialogFragment = BottomDialogFragment.Companion.newInstance(list, position -> {
                    String content = list.get(position);
                    switch (content) {
                        case "直接拨打":
                            PhoneUtils.Companion.call(mActivity, mCurrentPhone);
                            break;
                        case "隐号拨打":
                            getUserAvailStatus(mCurrentPhone);
                            break;

                    }
                });
                bottomDialogFragment.show(mActivity.getSupportFragmentManager(), "simple_bottom_dialog");
            } else {
                // Non-admins with hidden calling always go through the server status check before
                // anything is dialed.
                getUserAvailStatus(mCurrentPhone);
            }
        } else {
            // Hidden calling is not required, so the selected number is dialed directly.
            PhoneUtils.Companion.call(mActivity, mCurrentPhone);
        }
    }

    private void getUserAvailStatus(String telB) {
        boolean isCanUseBalance = DalvedorPermission.hasPermission(PermissionType.CanUseCompanyBalance);
        // The balance permission is sent as 1 or 0.
        ApiManager.getInstance().getVirtualPhoneRLServer().getUserAvailStatus(isCanUseBalance ? 1 : 0)
                .compose(
                        RxKtSchedulers.transform("VirtualPhone")
                )
                .doOnNext((NetBean<VirtualPhoneUserAvailInfo> bean) -> {
                    if (bean.isOk()) {
                        VirtualPhoneUserAvailInfo data = bean.getData();
                        if (data != null) {
                            // Code 4 opens the account page; codes without a case, and null data,
                            // do nothing. This chain has no error handler of its own.
                            switch (data.getInfoStatus()) {
                                case 4:
                                    Launcher.Companion.enterVirtualPhoneAccount();
                                    break;
                                case 1://申请入口
                                    Launcher.Companion.enterVirtualPhoneApply();
                                    break;
                                case 5://申请中
                                    ToastUtils.show(data.getMessage());
                                    break;
                                case 2://公司被禁用  不可操作
                                    ToastUtils.show("公司账户被禁用");
                                    break;
                                case 0://有有效的 那么三种拨打方式
                                {
                                    List<String> list = new ArrayList<>();
                                    // A mode is offered when present: mode0 and mode1 must be
                                    // non-null and non-empty, mode2 non-empty text. With only
                                    // mode1 the call goes out without a sheet; with mode0 and
                                    // mode2 a two-item sheet appears; with none nothing happens.
                                    if (data.getMode0() != null && !data.getMode0().isEmpty()) {
                                        list.add("商务模式拨打");
                                    }
                                    if (data.getMode1() != null && !data.getMode1().isEmpty()) {
                                        list.add("回拨模式拨打");
                                    }
                                    if (!TextUtils.isEmpty(data.getMode2())) {
                                        list.add("单隐模式拨打");
                                    }
                                    if (!list.isEmpty()) {
                                        if (list.size() > 1) {
                                            BottomDialogFragment bottomDialogFragment = BottomDialogFragment.Companion.newInstance(list, position -> {
                                                String content = list.get(position);
                                                // The chosen label is passed to call, so these
                                                // strings must match its case labels exactly.
                                                call(content, data, telB);
                                            });
                                            bottomDialogFragment.show(mActivity.getSupportFragmentManager(), "simple_bottom_dialog");

                                        } else {
                                            call(list.get(0), data, telB);
                                        }
                                    }
                                    break;
                                }
                                case 3://	没有有效的个人账号、坐席号  提示 - 你无法拨打
                                    ToastUtils.show("没有有效的个人账号、坐席号");
                                    break;
                            }
                        }
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    //隐号拨打
    private void call(String type, VirtualPhoneUserAvailInfo data, String telB) {
        // Routes by label; mode 0 takes its numbers from the cached account, so data is read only
        // for modes 1 and 2. An unknown label does nothing.
        switch (type) {
            case "商务模式拨打":
                callMode0(telB);
                break;
            case "回拨模式拨打":
                callMode1(data.getMode1(), telB);

                break;
            case "单隐模式拨打":
                callMode2(data.getMode2(), telB);
                break;
        }

    }

    private void callMode1(List<String> mode1, String telB) {
        // A null list, an empty list or a single blank entry all give the same toast to bind a
        // seat first; one usable entry is sent directly, several open a list dialog whose choice
        // becomes TelA.
        if (mode1 == null) {
            ToastUtils.show("请前往pc绑定坐席");
        } else if (mode1.isEmpty()) {
            ToastUtils.show("请前往pc绑定坐席");
        } else if (mode1.size() == 1) {
            String bindModel1 = mode1.get(0);
            if (TextUtils.isEmpty(bindModel1)) {
                ToastUtils.show("请前往pc绑定坐席");

            } else {
                bindMode1(bindModel1, telB);
            }
        } else {
            CommonListDialog create = CommonListDialog.Companion.create(mActivity, mode1);
            create.setOnSureClick((String selected) -> {
                bindMode1(selected, telB);
                return null;
            });
            create.show();
        }
    }

    private void callMode0(String telB) {
        Map<String, Object> map = new HashMap<>();
        // TelA and TelX come from the cached AccountInfoModel, its binding and serving numbers;
        // TelB is the customer number picked in the popup or set by the short constructor.
        map.put("TelA", AccountInfoModel.getInstance(mActivity).BindingNumber);
        map.put("TelB", telB);
        map.put("TelX", AccountInfoModel.getInstance(mActivity).ServingNumber);
        // Example: houseType 1 gives BusinessType 5; the same offset is used in all three request
        // builders.
        map.put("BusinessType", houseType + 4);
        map.put("PKObject", PKObject);
        map.put("CustomerName", customName);
        String descContent = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), descContent);
        ApiManager.getInstance().getVirtualPhoneRLServer().callPhone(body)
                .compose(
                        RxKtSchedulers.transform("VirtualPhone")
                )
                .doOnNext((NetBean<VirtualBean> bean) -> {
                    if (bean.isOk()) {
                        // Result 1 dials the serving number at once, result 3 only after the
                        // dialog is confirmed, result 2 just shows the message; any other code
                        // does nothing.
                        switch (bean.getData().getCallResult()) {
                            case 1://成功  call 坐席号
                                PhoneUtils.Companion.call(mActivity, AccountInfoModel.getInstance(mActivity).ServingNumber);
                                break;
                            case 2: //失败 dialog


                                new DalvedorMaterialDialog.Builder(mActivity)
                                        .content(bean.getData().getMessage())
                                        .positiveText("好的")
                                        .onPositive((materialDialog) -> {
                                            return null;
                                        })

                                        .build()
                                        .show()
                                ;

                                break;
                            case 3://风险 dialog  - 确定后call 坐席
                            {
                                new DalvedorMaterialDialog.Builder(mActivity)
                                        .content(bean.getData().getMessage())
                                        .positiveText("好的")
                                        .onPositive((materialDialog) -> {
                                            PhoneUtils.Companion.call(mActivity, AccountInfoModel.getInstance(mActivity).ServingNumber);
                                            return null;
                                        })

                                        .build()
                                        .show()
                                ;
                            }
                            break;
                        }
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                })
                .doOnError((throwable) -> {
                    ToastUtils.show("获取隐号信息出错");
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    private void bindMode1(String telA, String telB) {
        Map<String, Object> map = new HashMap<>();
        map.put("TelA", telA);
        map.put("TelB", telB);
        // TelA is the chosen seat number and TelX stays empty. Nothing is dialed locally: both
        // outcomes only show the prompt dialog, whose success text tells the user an incoming call
        // will ring within 3 to 30 seconds.
        map.put("TelX", "");
        map.put("BusinessType", houseType + 4);
        map.put("PKObject", PKObject);
        map.put("CustomerName", customName);
        String descContent = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), descContent);
        ApiManager.getInstance().getVirtualPhoneRLServer().callSinglePhone(body)
                .compose(
                        RxKtSchedulers.transform("VirtualPhone")
                )
                .doOnNext(bean -> {
                    String messageNew;
                    if (bean.isOk()) {
                        messageNew = "线路已接通，来电将在3-30秒内响起，请注意接听。" +
                                "\n\n" + "注意：不要频繁对同一个客户尝试拨打，两次尝试间隔时间应保持在60秒以上。";

                    } else {
                        // The server message is placed inside the failure text, followed by the
                        // retry and risk notes.
                        messageNew = "线路未能成功接通，原因是：" + bean.getMsg() +
                                "\n\n" + "请点击确定后，重新尝试。" +
                                "\n" + "注意：1.不要频繁对同一个客户尝试拨打，尝试间隔时间应保持在60秒以上。" +
                                "\n" +
                                "2.该号码存在风险可能的原因，包括且不限于：有投诉历史的客户号码、最近已被平台频繁呼叫过的号码、特殊靓号等。";

                    }
                    CommonDoubleDialog create = CommonDoubleDialog.Companion.create(mActivity, "提示",
                            messageNew, "", "确定");
                    create.show();

                })
                .doOnError((throwable) -> {
                    ToastUtils.show("获取隐号信息出错");
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    private void callMode2(String telA, String telB) {
        Map<String, Object> map = new HashMap<>();
        // TelA is the single mode2 number; the reply supplies TelX, which is dialed on result 1 or
        // after confirming result 3.
        map.put("TelA", telA);
        map.put("TelB", telB);
        map.put("TelX", "");
        map.put("BusinessType", houseType + 4);
        map.put("PKObject", PKObject);
        map.put("CustomerName", customName);
        String descContent = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), descContent);
        ApiManager.getInstance().getVirtualPhoneRLServer().callAXBShowA(body)
                .compose(
                        RxKtSchedulers.transform("VirtualPhone")
                )
                .doOnNext((NetBean<VirtualBean> bean) -> {
                    if (bean.isOk()) {
                        // Null data on an ok reply is skipped without any message.
                        if (bean.getData() != null) {
                            switch (bean.getData().getCallResult()) {
                                case 1://成功  call 坐席号
                                    PhoneUtils.Companion.call(mActivity, bean.getData().getTelX());
                                    break;
                                case 2://失败  dialog
                                    new DalvedorMaterialDialog.Builder(mActivity)
                                            .content(bean.getData().getMessage())
                                            .positiveText("好的")
                                            .onPositive((materialDialog) -> {
                                                return null;
                                            })

                                            .build()
                                            .show()
                                    ;

                                    break;
                                case 3://风险 dialog  - 确定后call 坐席
                                {
                                    new DalvedorMaterialDialog.Builder(mActivity)
                                            .content(bean.getData().getMessage())
                                            .positiveText("好的")
                                            .onPositive((materialDialog) -> {
                                                PhoneUtils.Companion.call(mActivity, bean.getData().getTelX());
                                                return null;
                                            })

                                            .build()
                                            .show()
                                    ;
                                }
                                break;
                            }
                        }
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                })
                .doOnError((throwable) -> {
                    ToastUtils.show("获取隐号信息出错");
                })
                .subscribe(RxKtSchedulers.getObservable());
    }
}
