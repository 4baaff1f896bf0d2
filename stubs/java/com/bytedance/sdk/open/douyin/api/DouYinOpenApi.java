// Stand-in for the Douyin open SDK's API (outside login/share service, not served): with the Douyin app on the phone
// (com.ss.android.ugc.aweme) its user allows a sign-in (the code of DouyinOpenStandIn.authorize()) and takes a share,
// and the caller's entry activity gets the answer, which handleIntent then hands to the IApiEventHandler; without it
// authorize and share return false and the entry activity gets an error answer.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;

public class DouYinOpenApi {
    private static final String EXTRA_TYPE = "douyin_stand_in_response_type";
    private final Activity activity;

    public DouYinOpenApi(Activity activity) { this.activity = activity; }

    private static final String EXTRA_CODE = "douyin_stand_in_auth_code";

    public boolean authorize(Authorization.Request request) {
        return answer(request, new Authorization.Response().getType(), standin.openapi.DouyinOpenStandIn.authorize(request.clientKey));
    }

    public boolean share(Share.Request request) { return answer(request, new Share.Response().getType(), ""); }

    public boolean isAppSupportShareToPublish() { return false; }

    private boolean answer(BaseReq request, int responseType, String code) {
        boolean installed = installed();
        if (request.callerLocalEntry != null)
            activity.startActivity(new Intent().setClassName(activity, request.callerLocalEntry).putExtra(EXTRA_TYPE, responseType)
                    .putExtra(EXTRA_CODE, installed ? code : null));
        return installed;
    }

    private boolean installed() {
        try {
            return activity.getPackageManager().getPackageInfo("com.ss.android.ugc.aweme", 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        int type = intent == null ? 0 : intent.getIntExtra(EXTRA_TYPE, 0);
        BaseResp response = type == 2 ? new Authorization.Response() : type == 4 ? new Share.Response() : null;
        if (response == null) {
            handler.onErrorIntent(intent);
            return false;
        }
        String code = intent.getStringExtra(EXTRA_CODE);
        if (code == null) {
            response.errorCode = -1;
            response.errorMsg = "The Douyin app is not installed";
        } else if (response instanceof Authorization.Response) {
            ((Authorization.Response) response).authCode = code;
        }
        handler.onResp(response);
        return true;
    }
}
