/*
 * Registers the app with the push service of the device's manufacturer and stores the registration
 * ID that some services return. startRegisterPush chooses one init method by the exact
 * Build.MANUFACTURER string. The OPPO and vivo paths save the ID asynchronously in their callbacks
 * with a vendor prefix, while the Mi and Huawei paths leave storing to code outside this class.
 */
package com.dalvedor.soft.android.Utility;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.PackageUtil;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.soft.android.Application.AppLike;
import com.dalvedor.soft.android.Application.HwPush;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class PushManager {
    private static final String TAG = "PushManager";

    /**
     * Set to true by initMiPush only; nothing in this class resets it.
     */
    public static boolean isMiPush;


    public void startRegisterPush() {
        Log.d(TAG, Build.MANUFACTURER);
        // Logs the registration ID stored by an earlier run, since the callbacks below update it
        // only after registration completes.
        Log.d(TAG, "PushToken" + SharePrefManager.Companion.getPushClientID());

        // The match is exact and case-sensitive. Other manufacturers, and builds where
        // Session.isDalvedor is false, register no vendor push.
        switch (Build.MANUFACTURER) {
            case "Xiaomi":
                if (Session.isDalvedor)
                    initMiPush();
                break;
            case "HUAWEI":
                if (Session.isDalvedor) {
                    initHMS();
                }
                break;
            case "vivo":
                if (Session.isDalvedor) {
                    initVIVOPush();
                }
                break;
            case "OPPO":
                if (Session.isDalvedor) {
                    initOPPOPush();
                }
                break;
        }
    }

    //初始化小米推送
    public static void initMiPush() {
        // The flag is set before the shouldInit check, so it is true even when registration is
        // skipped in this process.
        isMiPush = true;
        if (PackageUtil.shouldInit(AppLike.app)) {
            MiPushClient.registerPush(AppLike.app, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
        //打开Log
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        };
        // The logger is installed whether or not registration ran, so Mi push SDK output goes to
        // logcat under this class's tag.
        Logger.setLogger(AppLike.app, newLogger);
    }

    //初始化华为推送
    public void initHMS() {
        HwPush.init(AppLike.app);
    }

    //初始化OPPO推送
    public static void initOPPOPush() {
        Application context = AppLike.app;
        HeytapPushManager.init(context, true);
        // Registration is attempted only on devices where the Heytap service reports push support;
        // otherwise no ID is stored.
        if (HeytapPushManager.isSupportPush(context)) {
            HeytapPushManager.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
                @Override
                public void onRegister(int i, String s, String s1, String s2) {
                    // A code of 0 means success, and the registration ID is saved with an "OPPO-"
                    // prefix so its vendor can be told apart later.
                    if (i == 0) {
                        Log.d(TAG, "OPPO推送注册成功");
                        SharePrefManager.Companion.setPushClientID("OPPO-" + s);
                    } else {
                        Log.d(TAG, "OPPO推送注册失败");
                    }
                }

                @Override
                public void onUnRegister(int i, String s, String s1) {
                }

                @Override
                public void onSetPushTime(int i, String s) {
                }

                @Override
                public void onError(int i, String s, String s1, String s2) {
                }

                @Override
                public void onGetPushStatus(int i, int i1) {
                }

                @Override
                public void onGetNotificationStatus(int i, int i1) {
                }
            });
        }
    }

    //初始化VIVO推送
    public static void initVIVOPush() {
        Context context = AppLike.app;
        // A failed initialize is only logged, so the support check and turnOnPush below still run.
        try {
            PushConfig pushConfig = new PushConfig.Builder()
                    .agreePrivacyStatement(true) // true:点击同意
                    .build();
            PushClient.getInstance(context).initialize(pushConfig);
        } catch (VivoPushException e) {
            e.printStackTrace();
        }

        if (PushClient.getInstance(context).isSupport()) {
            PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(final int state) {
                    // State 0 means push was turned on. The registration ID is then fetched in a
                    // second asynchronous call and saved with a "vivo-" prefix; failure saves
                    // nothing.
                    if (state == 0) {
                        Log.d(TAG, "VIVO推送注册成功");
                        PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                            @Override
                            public void onSuccess(String s) {
                                SharePrefManager.Companion.setPushClientID("vivo-" + s);
                            }

                            @Override
                            public void onFail(Integer integer) {
                            }
                        });
                    }
                }
            });
        }
    }
}
