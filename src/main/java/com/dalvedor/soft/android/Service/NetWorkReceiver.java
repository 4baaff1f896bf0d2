/*
 * Handles two kinds of broadcast: a "SyncContacts" action, whose boolean extra is only stored, and
 * connectivity changes. For connectivity it decides whether the device is online, using mobile and
 * Wi-Fi NetworkInfo before Lollipop and the active network from Lollipop on. It then updates the
 * Session flags, starts or stops the chat client and shows online or offline toasts. The
 * per-instance IsOffLineHasShow flag links the offline branch to workWithSyncServer, so a
 * reconnect toast only follows an offline toast from the same receiver. Every connectivity
 * broadcast that gets a ConnectivityManager ends by posting a WIFI_STATE_CHANGE RefreshEvent.
 */
package com.dalvedor.soft.android.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.dalvedor.module.biz.message.chat.ChatClientLifecycle;
import com.dalvedor.module.biz.message.chat.ChatLogger;
import com.dalvedor.module.sdk.domain.event.RefreshEvent;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.Utility.SharedPrefManager;
import com.dalvedor.soft.android.Utility.Utility;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class NetWorkReceiver extends BroadcastReceiver {

    //网络是否已断开提示框曾经显示过
    private boolean IsOffLineHasShow = false;
    /**
     * Passed to getServerClientStateAndUpdateToken and to checkStopService.
     */
    MainFrameActivity activity;

    public NetWorkReceiver(MainFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Returns early, so a contacts broadcast never touches Session network flags, the chat
        // service or the RefreshEvent.
        if ("SyncContacts".equals(intent.getAction())){
            //同步通讯录广播，这里只做赋值
            SharedPrefManager.setContactsSyncOver(intent.getBooleanExtra("ContactsSyncOver",false));
            return;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a manager nothing is updated and no RefreshEvent is posted.
        if(connectivityManager == null) {
            return;
        }

        boolean isNETOn = false;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            NetworkInfo mobileNi = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A null NetworkInfo counts as connected, so isNETOn is true if either type is absent;
            // this path leaves Session.IsWorkingOnWIFI unchanged.
            boolean isMobileConnect = mobileNi != null ? mobileNi.isConnected() : true;

            NetworkInfo wifiNi = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isWifiConnect = wifiNi != null ? wifiNi.isConnected() : true;

            isNETOn = isMobileConnect || isWifiConnect;
        } else {//API版本在21以上网络请求
            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // The Wi-Fi flag comes only from the active network's type.
                Session.IsWorkingOnWIFI =  networkInfo.getType()==ConnectivityManager.TYPE_WIFI;
                isNETOn = networkInfo.isConnected();
            } else {
                Session.IsWorkingOnWIFI = false;
                isNETOn = false;
            }
        }

        // Online requires both the platform connected flag and Utility.isNetworkOnline.
        if (isNETOn && Utility.isNetworkOnline(context, connectivityManager)) {
            Session.IsWorkingOffLine = false;
            //基站是否为null
            if(TextUtils.isEmpty(Session.SyncServer)){
                //获取基站，再显示网络已连接
                Observable.fromCallable(() -> {
                    MainFrameActivity.getServerClientStateAndUpdateToken(activity,false);
                    return true;
                })
                        .compose(RxSchedulers.observableIO2Main((Context) null))
                        .doOnNext(aBoolean->{
                            workWithSyncServer(context);
                            ToastUtils.showWarnMsg(context,"已经联网，可以使用在线服务");
                        })
                        .subscribe(RxKtSchedulers.getObservable());
            } else{
                // SyncServer is already known, so only the reconnect handling runs, without the
                // extra online toast.
                workWithSyncServer(context);
            }
            //如果有网进行消息的连接
            ChatLogger.INSTANCE.log("网络改变 checkStartService");
            // Called on every online broadcast; checkStartService decides whether anything starts.
            ChatClientLifecycle.getInstance().checkStartService();
        } else {//当前无网络连接
            ChatLogger.INSTANCE.log("网络改变 checkStopService");
            //如果没网则进行消息的断开
            ChatClientLifecycle.getInstance().checkStopService(activity);
            //提示网络已断开
            if(!Session.IsWorkingOffLine) {
                Session.IsWorkingOffLine = true;
                IsOffLineHasShow = true;
                ToastUtils.showWarnMsg(context,context.getString(R.string.network_is_offline));
            }
        }

        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.Companion.getWIFI_STATE_CHANGE(), null));
    }

    /**
     * 和基站进行联网会做的事
     */
    private void workWithSyncServer(Context context){
        // One-shot per outage: clearing the flag means later online broadcasts skip the reconnect
        // toast and the CLIENT_RED_COUNT event until another offline toast.
        if(IsOffLineHasShow) {
            IsOffLineHasShow = false;
            ToastUtils.showWarnMsg(context, context.getString(R.string.network_has_reconnected));
            EventBus.getDefault().post(new RefreshEvent(RefreshEvent.Companion.getCLIENT_RED_COUNT(), null));
        }
    }
}
