/*
 * Handles the text decoded from a QR code. It first recycles the bitmap and deletes the optional
 * source image file, then picks a branch by matching the decoded text. vCard text opens a contact
 * form, and login-scan links open a login confirmation. Company links carrying a QRCodeType
 * parameter route to calls, house pages, file upload or view, or server-checked codes; course
 * links open a video player, and anything else opens a web page or an Alipay page. The context is
 * cast to Activity, and to FragmentActivity on some paths, so it must be an activity; many
 * branches finish it, but the network-backed ones do so only from their result callbacks.
 */
package com.dalvedor.soft.android.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.H5PayActivity;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.model.AttachCommonModel;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.SaveVirtualPhoneWhiteRecordReq;
import com.dalvedor.module.sdk.event.ReBackToMainFrame;
import com.dalvedor.module.sdk.net.apis.qrcode.QRCodeApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.HouseImageRouteBuilder;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.track.TrackManager;
import com.dalvedor.module.sdk.ui.AlertDialogFragment;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.activity.related.util.DemandManager;
import com.dalvedor.module.sdk.ui.attachment.HouseAttachmentActivity;
import com.dalvedor.module.sdk.utils.PhoneUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Utility;
import com.dalvedor.soft.android.dalvedorCollege.view.course.activity.VideoActivity;
import com.dalvedor.soft.android.presentation.AddContactsActivity;
import com.dalvedor.soft.android.presentation.LoginScanResultActivity;
import com.dalvedor.soft.android.webview.X5WebHelper;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 二维码解析回调函数
 */
public class QRCodeAnalyzeCallback implements CodeUtils.AnalyzeCallback {
    /**
     * Used to start screens, show dialogs and toasts, and is cast to Activity or FragmentActivity,
     * so it has to be an activity instance.
     */
    private Context context;
    /**
     * Path of an image file that is deleted once a decode succeeds; it stays null with the
     * one-argument constructor, and then nothing is deleted.
     */
    private String orPath;

    /**
     * Use this constructor when the scan came from a stored image that should be removed after
     * decoding.
     */
    public QRCodeAnalyzeCallback(Context context, String orPath) {
        this.context = context;
        this.orPath = orPath;
    }

    /**
     * Leaves orPath null, so onAnalyzeSuccess skips the file deletion.
     */
    public QRCodeAnalyzeCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        // The bitmap is recycled before any branch runs, so callers must not draw it after this
        // callback.
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        // Deletion happens before the empty-result check, so the file is removed even when nothing
        // was decoded.
        if (!TextUtils.isEmpty(orPath)) {
            new File(orPath).delete();
        }
        // An empty result returns without finishing the activity or showing any message.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // vCard text: fields are pulled out with regexes into intent extras, and when a pattern
        // matches several times, each later match overwrites the extra.
        if (result.contains("BEGIN:VCARD")) {
            Intent intent = new Intent(context, AddContactsActivity.class);
            Matcher matcher;
            // The lookbehind and lookahead keep only the text between "N:" and the next semicolon;
            // for example "N:Wang;Li;;;" gives NAME "Wang".
            matcher = Pattern.compile("(?<=N:).*?(?=;)").matcher(result);
            while (matcher.find()) {
                intent.putExtra("NAME", matcher.group());
            }

            // The value must end with CRLF, because the lookahead wants "\r\n"; a card with bare
            // "\n" line endings yields no TITLE extra.
            matcher = Pattern.compile("(?<=TITLE:).*?(?=\r\n)").matcher(result);
            while (matcher.find()) {
                intent.putExtra("TITLE", matcher.group());
            }

            // Only the exact "TEL;CELL,VOICE:" property form is read; other telephone property
            // spellings add no PHONE extra.
            matcher = Pattern.compile("(?<=TEL;CELL,VOICE:).*?(?=\r\n)").matcher(result);
            while (matcher.find()) {
                intent.putExtra("PHONE", matcher.group());
            }
            // The contact screen is started before the scanning activity is finished.
            context.startActivity(intent);
            ((Activity) context).finish();
        } else if (result.contains("PKQRCodeUser")) {
            // The whole text is lowercased before parsing, so query names are looked up in
            // lowercase and the PKQRCodeUser value passed on is lowercase too.
            Uri uri = Uri.parse(result.toLowerCase());
            // Only type 3 login codes are also reported to the server, along with the
            // pkpcloginmode value.
            if (result.toLowerCase().contains("qrcodetype=3") &&  uri != null) {
                addLoginScan(uri.getQueryParameter("pkpcloginmode"));
            }
            if (uri != null) {
                // If building or starting the confirmation screen throws, the raw scanned text is
                // opened in the web view instead.
                try {
                    Intent intent = new Intent(context, LoginScanResultActivity.class);
                    intent.putExtra("PKQRCodeUser",
                            uri.getQueryParameter("PKQRCodeUser".toLowerCase()));
                    context.startActivity(intent);
                } catch (Exception e) {
                    Launcher.Companion.enterX5WebActivity(result);
                }
            }
            ((Activity) context).finish();

        } else if (result.contains("dalvedor.com") && result.contains("QRCodeType")) {
            // Keys are looked up with the exact casing each QR type uses, for example QRCodeType,
            // PKCompany and pkCompany; QRCodeType must be present and numeric.
            Map<String, String> queryList = Utility.getParams(result);
            Log.e("####### 扫码参数解析", String.valueOf(queryList));
            // Types not listed here, such as 3 or 6, fall to default, which does nothing and
            // leaves the activity open.
            switch (Integer.parseInt(queryList.get("QRCodeType"))) {
                case 1://虚拟电话/专属名片申请
                    // Type 1 goes to the virtual phone application check.
                    virtualPhoneApply(queryList);
                    break;
                case 2: //虚拟电话转访
                    // Type 2 is a plain virtual-phone transfer, so the whitelist flag is false.
                    virtualPhoneCall(queryList, false);
                    break;
                case 4: //嗖房海报
                    // Records the entry path before opening the poster preview.
                    TrackManager.INSTANCE.addPath("扫一扫");
                    // housePosterID must be present and an integer.
                    Launcher.Companion.enterHousePreviewActivity(true, Integer.parseInt(queryList.get("housePosterID")));
                    break;
                case 5: //VR全景录入
                    // The company check only applies when pkCompany is present; a code without it
                    // skips this check.
                    if (queryList.containsKey("pkCompany") && !TextUtils.equals(Session.getPKCompany(), queryList.get("pkCompany"))) {
                        ToastUtils.showShortMsg(context, "不是本公司的的二维码！");
                        return;
                    }
                    // Permission is checked against the owner, which must be a well-formed UUID
                    // string; a missing pkUserOwner goes to the no-permission toast.
                    if (queryList.containsKey("pkUserOwner") && DalvedorPermission.hasPermission(PermissionType.EditVrImage, UUID.fromString(queryList.get("pkUserOwner")))) {
                        // The edit page URL joins the query values and the session city code as
                        // they are, with no encoding.
                        String url = Constants.VSHOW_SERVER + "vredit/#/record?pkHouse=" + queryList.get("pkHouse")
                                + "&pkCompany=" + queryList.get("pkCompany") + "&cityCode=" + Session.getCityCode() +
                                "&scenepk=" + queryList.get("scenepk");
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", url);
                        // Passed so the web screen hides its menu.
                        bundle.putBoolean("isHideMenu", true);
                        Launcher.Companion.enterX5WebActivityWithBundle(bundle);
                    } else {
                        ToastUtils.showShortMsg(context, "没有编辑VR全景权限！");
                        return;
                    }
                    break;
                case 7: //房源类型的二维码
                    // Type 7 uses capitalized keys (PKHouseDeal, HouseType, PKCompany), unlike
                    // type 5.
                    String pkHouse = queryList.get("PKHouseDeal");
                    int houseTypeVal = Integer.parseInt(queryList.get("HouseType"));
                    String pkCompany = queryList.get("PKCompany");

                    // A code from another company shows a toast and stops before any request.
                    if (!Session.getPKCompany().equals(pkCompany)) {
                        ToastUtils.showShortMsg(context, "不是本公司的的二维码！");
                        return;
                    }
                    // The private-community setting is sent to the detail request as 1 or 0.
                    boolean needInstitution = Session.getEnabledPriCommunity() ;
                    if (!Session.getPKCompany().equals(pkCompany)) {
                        EventBus.getDefault().post(new ReBackToMainFrame(3, houseTypeVal, 0));
                    } else {
                        // Fetches the house detail on the io scheduler and handles it on the main
                        // thread. A live house (deleteStatus 0) opens its poster, while a deleted
                        // house or a failed response posts ReBackToMainFrame(3, houseType, 0);
                        // this path never finishes the scanning activity.
                        ApiManager.getInstance().getHouseDetailService().getHouseDetail(HouseType.Companion.valueOf(houseTypeVal).getString(),
                                "", pkHouse, Session.getPKUser(), needInstitution ? 1 : 0, Session.getOpenDealMode(), CompanySettings.getInstance().needNotAddTrackingHours).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(houseDetailModelBaseBean -> {
                                    if (houseDetailModelBaseBean.isOk()) {
                                        if (houseDetailModelBaseBean.getData().getHouseDeal().getDeleteStatus() == 0) {
                                            Launcher.Companion.enterHousePosterActivity("", pkHouse, Session.getPKUser(), HouseType.Companion.valueOf(houseTypeVal));
                                        } else {
                                            EventBus.getDefault().post(new ReBackToMainFrame(3, houseTypeVal, 0));
                                        }
                                    } else {
                                        EventBus.getDefault().post(new ReBackToMainFrame(3, houseTypeVal, 0));
                                    }
                                }
                        ).subscribe(RxKtSchedulers.getObservable());
                    }
                    break;
                case 8://扫码上传或查看文件
                    // Unlike type 7, a company mismatch here shows a dialog rather than a toast.
                    String pkCompany2 = queryList.get("pkCompany");
                    if (!Session.getPKCompany().equals(pkCompany2)) {
                        showCompanyErrorDialog();
                        return;
                    }
                    // featureID and houseType must be numeric; featureID selects upload or view
                    // inside getScanUploadFileInfo.
                    int featId = Integer.parseInt(queryList.get("featureID"));
                    int houseType = Integer.parseInt(queryList.get("houseType"));
                    String pkObject = queryList.get("pkObject");
                    getScanUploadFileInfo(featId, houseType, pkObject);
                    break;
                case 9://WIFI密码分享的二维码
                    // Type 9 needs no address, so an empty string is passed.
                    checkQRCode(9, queryList.get("PKQRCode"), "");
                    break;
                case 10://虚拟电话白名单转访
                    // Type 10 reuses the call flow with the whitelist step turned on.
                    virtualPhoneCall(queryList, true);
                    break;
                case 11://扫描指定地址二维码
                    String qrCode = queryList.get("PKQRCode");
                    String queryAddress = queryList.get("Address");
                    // A missing Address becomes "", so the map screen always gets a non-null
                    // string.
                    queryAddress = queryAddress == null ? "" : queryAddress;
                    checkQRCode(11, qrCode, queryAddress);
                    break;
                // Unknown types are ignored without any message.
                default:
                    break;
            }

        } else if (result.contains("course/detail")) {
            // The last path segment is taken as the course id; for example
            // ".../course/detail/abc/" gives "abc", since split drops trailing empty strings.
            String[] routes = result.split("/");
            if (routes.length > 0) {
                VideoActivity.enterActivity((Activity) context, routes[routes.length - 1], "", false, "");
            }
        } else if (X5WebHelper.INSTANCE.getUrlType(result) == X5WebHelper.UrlType.LIVE_DETAIL) {
            // Live-detail URLs open their detail page with source code 9, and then the activity is
            // finished.
            X5WebHelper.INSTANCE.jumpDalvedorDetail(context,result,9);
            ((Activity) context).finish();
        } else {
            // Fallback: any text containing "alipay" opens the Alipay H5 page with the text as its
            // url, and all other text opens in the X5 web view.
            Bundle bundle = new Bundle();
            if (result.contains("alipay")) {
                Intent intent = new Intent(context, H5PayActivity.class);
                bundle.putString("url", result);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                Launcher.Companion.enterX5WebActivity(result);
            }
            ((Activity) context).finish();
        }
    }

    /**
     * Sends the current user and login mode; it subscribes on the io scheduler and never inspects
     * the response, and mode is null when the parameter was absent.
     */
    private void addLoginScan(String mode) {
        RxHttp.getInstance().getSplashImgServer().addLoginScan(Session.getPKUser(), mode)
                .subscribeOn(Schedulers.io()).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * PKCompany must be present. Both failure dialogs finish the activity only when confirmed, and
     * system admins go straight to the application screen.
     */
    private void virtualPhoneApply(Map<String, String> queryList) {
        if (!queryList.get("PKCompany").equals(Session.getPKCompany())) {
            new DalvedorMaterialDialog.Builder(context)
                    .content("请扫描您自己公司的二维码")
                    .onPositive(dialog -> {
                        ((Activity) context).finish();
                        // The positive callback must return a value, so null is returned after
                        // finishing.
                        return null;
                    })
                    .show();
            return;
        }
        if (!Session.getIsLoggedAsSysAdmin()) {
            new DalvedorMaterialDialog.Builder(context)
                    .content("请联系系统管理员填写申请资料")
                    .onPositive(dialog -> {
                        ((Activity) context).finish();
                        return null;
                    })
                    .show();
            return;
        } else {
            Launcher.Companion.enterVirtualPhoneApply();
            ((Activity) context).finish();
        }
    }

    /**
     * When the card belongs to another user, it opens that object's detail page and leaves the
     * activity open. When the card is the current user's, it saves a whitelist record and then
     * dials, or dials the TelX number directly.
     */
    private void virtualPhoneCall(Map<String, String> queryList, boolean isWhite) {
        String pkUser = queryList.get("PKUser");
        // PKCompany must be present; a mismatch shows a dialog that finishes the activity on
        // confirm.
        if (!queryList.get("PKCompany").equals(Session.getPKCompany())) {
            new DalvedorMaterialDialog.Builder(context)
                    .content("请扫描您自己公司的二维码")
                    .onPositive(dialog -> {
                        ((Activity) context).finish();
                        return null;
                    })
                    .show();
            return;
        }

        // PKUser must be present; BusinessType and HouseType must be numeric on this path.
        if (!pkUser.equals(Session.getPKUser())) {
            int businessType = Integer.parseInt(queryList.get("BusinessType"));
            HouseType houseType = HouseType.Companion.valueOf(Integer.parseInt(queryList.get("HouseType")));
            // Every BusinessType other than 2 opens house detail, passing source code 7.
            if (businessType != 2) {
                Launcher.Companion.enterHouseDetail(houseType, null, queryList.get("PKObject"),
                        7, false);
            } else {
                // 跳转客源详情
                ARouter.getInstance().build("/demand/detail/activity")
                        .withInt("houseType", houseType.getValue())
                        .withString("pkCompanyDemand", queryList.get("PKObject"))
                        .navigation();
            }
        } else {
            if (isWhite) {
                String whitePhone = queryList.get("WhitePhone");
                String whiteID = queryList.get("WhiteID");
                // Both values are required; if either is empty nothing happens and the activity
                // stays open.
                if (!TextUtils.isEmpty(whitePhone) && !TextUtils.isEmpty(whiteID)) {
                    SaveVirtualPhoneWhiteRecordReq req = new SaveVirtualPhoneWhiteRecordReq();
                    // Only the record id goes into the request; the phone is passed separately so
                    // the call can be made after the save succeeds.
                    req.setVirtualPhoneWhiteRecordID(Integer.parseInt(whiteID));
                    saveVirtualPhoneWhiteRecord(req, whitePhone);
                }
            } else {
                String businessPhone = queryList.get("TelX");
                // An empty TelX does nothing and leaves the activity open.
                if (!TextUtils.isEmpty(businessPhone)) {
                    PhoneUtil.callPhone(context, businessPhone);
                    ((Activity) context).finish();
                }
            }
        }
    }

    @Override
    public void onAnalyzeFailed() {
        // Only a toast is shown, and the activity is not finished.
        ToastUtils.showWarnMsg(context, "解析二维码失败");
    }

    /**
     * Dialog for a company mismatch; it needs a FragmentActivity, and confirming both dismisses it
     * and finishes the activity.
     */
    private void showCompanyErrorDialog() {
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.Companion.newInstance((String) null, "请扫描您自己公司的二维码", new AlertDialogFragment.OnButtonClickListener() {
            @Override
            public void onPositiveClick(AlertDialogFragment alertDialogFragment) {
                alertDialogFragment.dismiss();
                ((Activity) context).finish();
            }

            @Override
            public void onNegativeClick(AlertDialogFragment alertDialogFragment) {
                alertDialogFragment.dismiss();
            }
        });
        // With the negative button hidden, the only visible choice is the confirm path that
        // finishes.
        alertDialogFragment.setNegativeVisibility(false);
        alertDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "simple_alert_dialog");
    }

    /**
     * @param featId    1(上传房源图片) 2(添加视频) 3(查看房源文件) 4(查看客源文件)
     */
    private void getScanUploadFileInfo(Integer featId, Integer houseType, String pkObject) {
        // The loading dialog is shown before the request and dismissed in doFinally, which also
        // finishes the activity, so every outcome, toasts included, ends the screen.
        DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create((FragmentActivity) context, "");
        dialog.show();
        ApiManager.getInstance().getFindService().getScanUploadFileInfo(featId, houseType, pkObject)
                .compose(RxKtSchedulers.transform("QRCodeAnalyzeCallback"))
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        // Missing data or deleteStatus 1 gives a not-found toast that names a
                        // customer for featId 4 and a house otherwise.
                        if (bean.getData() != null && bean.getData().getDeleteStatus() != 1) {
                            int dataModifier = bean.getData().getModifier();
                            String pkCompanyOwner = bean.getData().getPkUserOwner();
                            // For featId 1 to 3, records with modifier 3 are hidden unless the
                            // user has ManageSpecial.
                            if (featId <= 3 && dataModifier == 3
                                    && !(DalvedorPermission.hasPermission(PermissionType.ManageSpecial))) {
                                ToastUtils.showShortMsg(context, "找不到该房源");
                                return;
                            }
                            if (featId == 1 || featId == 2) //上传图片视频
                            {
                                // The upload right is checked against the record owner, whose
                                // value must parse as a UUID.
                                if (DalvedorPermission.hasPermission(PermissionType.AddHouseImage, UUID.fromString(pkCompanyOwner))) {
                                    String pkHouse = bean.getData().getPkHouseDeal();
                                    boolean isPreImage = bean.getData().isChecked();
                                    // The derived values pair up by featId. With featId 1 and
                                    // fileCount 5: attachType 2, oldImage 0, newImage 5, fromType
                                    // 1. With featId 2: attachType 4, oldImage 5, newImage 0,
                                    // fromType 3.
                                    int attachType = (featId == 1
                                            ? 2
                                            : 4);
                                    int oldImage = (featId == 1
                                            ? 0 : bean.getData().getFileCount());
                                    int newImage = (featId == 1
                                            ? bean.getData().getFileCount() : 0);
                                    int fromType = (featId == 1
                                            ? 1 :
                                            3);

                                    // The builder also gets the fixed values 13, 0, three empty
                                    // strings and 1000.
                                    HouseImageRouteBuilder builder = new HouseImageRouteBuilder(houseType, pkObject,
                                            pkHouse, fromType, 13,
                                            attachType,
                                            0, oldImage, newImage, isPreImage, "", "","",1000);
                                    Launcher.Companion.enterHouseImageActivity((Activity) context, builder);
                                } else {
                                    ToastUtils.showShortMsg(context, "没有上传权限");
                                }
                            } else //查看文件
                            {
                                // Any featId other than 1 or 2 takes this view branch, which
                                // covers 3 (house files) and 4 (customer files).
                                String pkHouse = bean.getData().getPkHouse();
                                String pkCompanyOwner2 = bean.getData().getPkUserOwner();
                                String pkUserCollaborator = bean.getData().getPkCollaborator();
                                boolean isOverdue = bean.getData().isOverdue() == 1;
                                int demandState = bean.getData().getDemandState();
                                String pkUserOwner = bean.getData().getPkUserOwner();
                                String pkCollaborator = bean.getData().getPkCollaborator();
                                String lastTrackingTime = bean.getData().getLastTrackingTime();
                                String lastTrackingTimeOwner = bean.getData().getLastTrackingTimeOwner();
                                // For customer files, DemandManager decides visibility from
                                // overdue state, demand state, modifier, tracking times, owner and
                                // collaborator.
                                if (featId == 4 && !DemandManager.Companion.checkCanViewDemandBaseInfo(HouseType.Companion.valueOf(houseType), isOverdue, demandState, dataModifier, lastTrackingTime, lastTrackingTimeOwner, pkUserOwner, pkCollaborator)) {
                                    ToastUtils.showShortMsg(context, "找不到该客源");
                                    return;
                                }
                                AttachCommonModel commonModel = new AttachCommonModel(pkHouse, houseType,
                                        pkCompanyOwner2, pkUserCollaborator);

                                // featId 3 opens attachment type 0, and any other featId here
                                // opens type 1.
                                int mHouseAttachmentType = (featId == 3
                                        ? 0 : 1);
                                HouseAttachmentActivity.Companion.enterActivity((Activity) context, commonModel, mHouseAttachmentType, false, "",true);
                            }

                        } else {
                            ToastUtils.showShortMsg(context, String.format("找不到该%s", featId == 4 ? "客源" : "房源"));
                        }
                    } else {
                        // A non-OK response is shown through showMsg with its message and code.
                        StringExtKt.showMsg(bean.getMsg(), bean.getCode());
                    }
                })
                .doOnError(Throwable::printStackTrace)
                .doFinally(() -> {
                    ((Activity) context).finish();
                    // Runs after finish, so the dialog is dismissed whether the request succeeded
                    // or failed.
                    dialog.dismiss();
                }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * The call is placed only after the server accepts the whitelist record; a rejection or error
     * shows a warning and keeps the activity open.
     */
    private void saveVirtualPhoneWhiteRecord(SaveVirtualPhoneWhiteRecordReq req, String businessPhone) {

        ApiManager.getInstance().getVirtualPhoneRLServer().saveVirtualPhoneWhiteRecord(req)
                .compose(RxKtSchedulers.transform("QRCodeAnalyzeCallback"))
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        PhoneUtil.callPhone(context, businessPhone);
                        ((Activity) context).finish();
                    } else {
                        ToastUtils.showWarnMsg(context, bean.getMsg());
                    }
                })
                .doOnError(e -> ToastUtils.showWarnMsg(context, "添加/更新白名单明细失败，请重试"))
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Asks the server whether the code is still valid, where data 1 means valid. Type 9 then opens
     * Wi-Fi info and any other type opens the location map with the address. The activity finishes
     * only in this valid case, and other data values show an expiry warning.
     */
    private void checkQRCode(int type, String qrCode, String queryAddress) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, QRCodeApi.class).checkQRCode(qrCode)
        .compose(RxKtSchedulers.transform("checkQRCode"))
        .doOnNext(integerBaseBean -> {
            if (integerBaseBean.isOk()) {
                if (integerBaseBean.getData() == 1) {
                    if (type == 9) {
                        Launcher.Companion.enterWifiInfoActivity(qrCode);
                    } else {
                        Launcher.Companion.enterScanLocationMapActivity(qrCode, queryAddress);
                    }
                    ((Activity) context).finish();
                } else {
                    ToastUtils.showWarnMsg(context, "二维码已失效，请刷新二维码");
                }
            } else {
                ToastUtils.showWarnMsg(context, integerBaseBean.getMsg());
            }
        }).subscribe(RxKtSchedulers.getObservable());
    }

}
