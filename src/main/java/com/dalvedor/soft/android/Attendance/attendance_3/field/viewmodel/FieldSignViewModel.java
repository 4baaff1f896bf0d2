/*
 * Exposes three LiveData streams to the field sign-in screen: the result of posting a sign record,
 * the punch rows built for a place, and whether an approval request was created. sign serializes a
 * request as JSON and posts it. On success it either publishes the response at once or first
 * uploads the attached images and registers them against the record key. getPunchModels fetches
 * punch data through PunchHandler, transforms it for the place and posts the list, or null on
 * error. submitApproval builds an approval with type code 25 and, when the approver state is 0,
 * also sends a system message to the approvers.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.field.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvedor.module.sdk.domain.messages.MsgApproval;
import com.dalvedor.module.sdk.domain.model.ApprovalModel;
import com.dalvedor.module.sdk.domain.model.ApprovalOutSignModel;
import com.dalvedor.module.sdk.domain.model.sign.req.OutSignRecordReq;
import com.dalvedor.module.sdk.net.SendSystemMessageToUser;
import com.dalvedor.module.sdk.net.apis.approval.ObjectImageModel;
import com.dalvedor.module.sdk.net.apis.attendance.res.AddOutSignRecordRes;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.AttendanceDelegate;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.FileUtil;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.module_common.utils.toast.ToastUtils;
import com.dalvedor.soft.android.Application.AppLike;
import com.dalvedor.soft.android.Attendance.attendance_3.apiservice.AttendanceServiceApi;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;
import com.dalvedor.soft.android.Attendance.attendance_3.utils.PunchHandler;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FieldSignViewModel extends ViewModel {

    /**
     * Receives the sign response only after the record and any attached images' records have both
     * succeeded; a rejected record or failed upload posts nothing here.
     */
    private MutableLiveData<AddOutSignRecordRes> fieldSignData = new MutableLiveData<>();
    /**
     * Holds the transformed punch rows; null means fetching or transforming failed, which
     * observers can tell apart from an empty list.
     */
    private MutableLiveData<List<IPunchBean>> punchData = new MutableLiveData<>();
    private PunchHandler punchHandler = new PunchHandler();
    /**
     * Only ever set to true; a rejected, null or non-positive creation result leaves it unchanged.
     */
    private MutableLiveData<Boolean> createApprovalResult = new MutableLiveData<>();


    public MutableLiveData<AddOutSignRecordRes> getFieldSignData() {
        return fieldSignData;
    }

    public MutableLiveData<List<IPunchBean>> getPunchData() {
        return punchData;
    }

    public MutableLiveData<Boolean> getCreateApprovalResult() {
        return createApprovalResult;
    }

    /**
     * The current user comes from Session, and pk links the sign record to any images uploaded
     * afterwards. images is modified in place, so the caller's list must support remove and will
     * lose its placeholder entry.
     */
    public void sign(Context context, List<String> images, String pk, String address, String lat, String lot, String place, String remark, String signTime, int signStatus) {
        OutSignRecordReq outSignRecordReq = new OutSignRecordReq(Session.getPKUser(), pk, address, lat, lot,
                place, remark, signTime, signStatus);
        // The body is the app-wide Gson serialization of the request, sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), AppLike.Companion.getGson().toJson(outSignRecordReq));
        ApiManager.getInstance().getApiMenu(Session.SyncServer, AttendanceServiceApi.class).addOutSignRecord(requestBody)
                .compose(RxKtSchedulers.transform("addOutSignRecord"))
                .doOnNext(netBean -> {
                    // A response that is not ok posts nothing, so observers of fieldSignData see
                    // no change.
                    if (netBean.isOk()) {
                        // Removes at most one placeholder entry, the first that is empty or equal
                        // to "add"; the break ends the for-each right after the removal, so
                        // iteration never continues over the modified list. For example [a, "add"]
                        // becomes [a], while [a, "", "add"] becomes [a, "add"].
                        for (String image : images) {
                            if (TextUtils.isEmpty(image) || "add".equals(image)) {
                                images.remove(image);
                                break;
                            }
                        }
                        // If only the placeholder was present the list is now empty and the
                        // response is published immediately; otherwise publication waits for the
                        // upload chain.
                        if (!images.isEmpty()) {
                            uploadImage(context, pk, images, netBean.getData());
                        } else {
                            fieldSignData.postValue(netBean.getData());
                        }
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Uploads the local files, then records one ObjectImageModel per uploaded file, each with a
     * fresh random UUID, the tag "OutSignRecords", the record key pk and the stored path. res is
     * carried through untouched and posted only when that second request succeeds.
     */
    private void uploadImage(Context context, String pk, List<String> images, AddOutSignRecordRes res) {
        FileUtil.Companion.uploadImages(context, images, new FileUtil.OnUploadCallBackListener() {
            @Override
            public void onUploadCallBack(List<FileUtil.ImageData> fileKeys) {
                ArrayList<ObjectImageModel> arrayList = new ArrayList<>();
                for (FileUtil.ImageData imageData : fileKeys) {
                    arrayList.add(new ObjectImageModel(UUID.randomUUID().toString(), "OutSignRecords", pk, imageData.getPath(), "fastdfs"));
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(arrayList));
                ApiManager.Companion.getInstance().getApprovalService().addObjectImageRecords(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(netBean -> {
                            if (netBean.isOk()) {
                                fieldSignData.postValue(res);
                            } else {
                                // The server's message is shown and fieldSignData stays unposted,
                                // even though the sign record itself was already accepted.
                                StringExtKt.showMsg(netBean.getMsg(), netBean.getCode());
                            }
                        })
                        .subscribe(RxKtSchedulers.getObservable());
            }

            @Override
            public void onUploadFail() {
                // Upload failure only shows a toast; no image records are sent and fieldSignData
                // is not posted.
                ToastUtils.show("上传图片失败");
            }
        });
    }


    /**
     * place and the false flag are forwarded unchanged to transformData; an error in either the
     * fetch or the map step posts null.
     */
    public void getPunchModels(final String pkUser, String place) {
        punchHandler.obtainDataFromServer(pkUser)
                .map(punchBeans -> {
                    return punchHandler.transformData(pkUser, punchBeans, place, false);
                })
                .compose(RxSchedulers.applySchedulers())
                .doOnNext(iPunchBeans -> {
                    punchData.postValue(iPunchBeans);
                })
                .doOnError(throwable -> {
                    punchData.postValue(null);
                }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * outSignType only becomes a display name in the apply content; signStatus and signType go
     * into the arguments JSON, and approverState becomes the approval status and decides whether
     * approvers are notified.
     */
    public void submitApproval(String pk, int signStatus, int signType, int outSignType, String location, int approverState, ArrayList<String> approverUserList) {

        String typeString = AttendanceDelegate.INSTANCE.getOutTypeName(outSignType);//外出类型
        // One timestamp in "yyyy-MM-dd HH:mm:ss" form, taken at call time, serves as sign time,
        // create time and the time shown in the content and message, so all of them agree.
        String time = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", null);

        ApprovalModel approvalModel = new ApprovalModel();
        ApprovalOutSignModel approvalOutSignModel = new ApprovalOutSignModel();
        approvalOutSignModel.setSignStatus(signStatus);
        approvalOutSignModel.setSignTime(time);
        approvalOutSignModel.setSignType(signType);


        approvalModel.setPkCompany(Session.getPKCompany());
        approvalModel.setPkObject(pk);
        approvalModel.setType(25);
        approvalModel.setApplyContent("【外出类型】" + typeString + "，【打卡时间】" + time + "，【外勤位置】" + location);
        // The out-sign details travel as a JSON string inside the approval rather than as typed
        // fields.
        approvalModel.setArgumentsJson(new Gson().toJson(approvalOutSignModel));
        approvalModel.setPkUserCreator(Session.getPKUser());
        approvalModel.setCreateTime(time);
        approvalModel.setApprovalStatus(approverState);
        ApiManager.Companion.getInstance().getHouseDetailService().createApproval(approvalModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(netBean -> {
                    if (netBean.isOk()) {
                        // A null or non-positive id counts as no approval created: nothing is
                        // posted and no message is shown.
                        if (netBean.getData() != null && netBean.getData().intValue() > 0) {
                            // Only state 0 notifies approverUserList, with a message carrying the
                            // new approval id and type 25; both branches post true.
                            if (approverState == 0) {
                                //发送消息
                                MsgApproval msgApproval = new MsgApproval();
                                msgApproval.setTitle(Session.getUserName() + "的外勤申请");
                                ArrayList<String> contents = new ArrayList<>();
                                contents.add(Session.getUserName() + "发起了外勤申请,请尽快处理");
                                contents.add("打卡时间：" + time);
                                msgApproval.setContent(contents);
                                msgApproval.setApprovalID(netBean.getData().intValue());
                                msgApproval.setApprovalType(25);
                                SendSystemMessageToUser.sendSystemMessage(110, msgApproval, approverUserList, null);
                                createApprovalResult.postValue(true);
                            } else {
                                createApprovalResult.postValue(true);
                            }
                        }
                    } else {
                        StringExtKt.showMsg(netBean.getMsg(), netBean.getCode());
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }


}
