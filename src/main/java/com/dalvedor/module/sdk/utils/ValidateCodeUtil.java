package com.dalvedor.module.sdk.utils;

import android.content.Context;

import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 短信验证码：发送、校验，以及解绑手机号
 */
public class ValidateCodeUtil {

    /**
     * 每个回调都有空实现，调用方只需覆写关心的那个
     */
    public interface ValidateCodeCallBack {
        default void onSuccess() {
        }

        default void onFailed() {
        }

        default void commitCode(String verify) {
        }

        default void onResult(Object result) {
        }
    }

    private static RequestBody toBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * 发送验证码，action 为验证码的用途（如 3 注销、4 代理商、5 绑定、10 虚拟号）
     */
    public static void getVerifyCode(Context context, String cellphone, int action, ValidateCodeCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("CellPhone", cellphone);
        map.put("MAC", Session.getMacAddress());
        map.put("AppId", 5);
        map.put("Action", action);
        map.put("Key", "YOUR_SMS_API_KEY");
        ApiManager.getInstance().getSms().requestSmsCode(toBody(map))
                .compose(RxKtSchedulers.transform("getVerifyCode"))
                .doOnNext(bean -> {
                    boolean sent = bean.isOk() && bean.getData() != null && bean.getData() == 1;
                    if (!sent) ToastUtils.showWarnMsg(context, bean.getMsg() == null ? "验证码发送失败" : bean.getMsg());
                    if (callBack == null) return;
                    callBack.onResult(bean);
                    if (sent) {
                        callBack.onSuccess();
                        callBack.commitCode(cellphone);
                    } else {
                        callBack.onFailed();
                    }
                })
                .doOnError(throwable -> {
                    if (callBack != null) callBack.onFailed();
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 校验验证码，服务端返回 1 为正确
     */
    public static void checkVerifyCode(String cellphone, String code, ValidateCodeCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("CellPhone", cellphone);
        map.put("SmsCode", code);
        map.put("Key", "YOUR_SMS_API_KEY");
        ApiManager.getInstance().getSms().verifySmsCode(toBody(map))
                .compose(RxKtSchedulers.transform("checkVerifyCode"))
                .doOnNext(bean -> {
                    if (bean.getData() != null && bean.getData() == 1) {
                        callBack.onSuccess();
                    } else {
                        callBack.onFailed();
                    }
                })
                .doOnError(throwable -> callBack.onFailed())
                .subscribe(RxKtSchedulers.getObservable());
    }

    public static void unbindCellphone(String cellphone, String pkUser, ValidateCodeCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("Cellphone", cellphone);
        map.put("PKUser", pkUser);
        ApiManager.getInstance().getServiceServer().unbindCellphone(map)
                .compose(RxKtSchedulers.transform("unbindCellphone"))
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        callBack.onSuccess();
                    } else {
                        callBack.onFailed();
                    }
                })
                .doOnError(throwable -> callBack.onFailed())
                .subscribe(RxKtSchedulers.getObservable());
    }
}
