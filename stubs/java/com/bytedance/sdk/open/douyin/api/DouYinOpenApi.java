// Stand-in for the Douyin open SDK's API (outside login/share service, not served): the Douyin app is not
// installed, so authorize and share return false and send the caller's entry activity an error answer, which
// handleIntent then hands to the IApiEventHandler.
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

    public boolean authorize(Authorization.Request request) { return notInstalled(request, new Authorization.Response().getType()); }

    public boolean share(Share.Request request) { return notInstalled(request, new Share.Response().getType()); }

    public boolean isAppSupportShareToPublish() { return false; }

    private boolean notInstalled(BaseReq request, int responseType) {
        if (request.callerLocalEntry != null)
            activity.startActivity(new Intent().setClassName(activity, request.callerLocalEntry).putExtra(EXTRA_TYPE, responseType));
        return false;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        int type = intent == null ? 0 : intent.getIntExtra(EXTRA_TYPE, 0);
        BaseResp response = type == 2 ? new Authorization.Response() : type == 4 ? new Share.Response() : null;
        if (response == null) {
            handler.onErrorIntent(intent);
            return false;
        }
        response.errorCode = -1;
        response.errorMsg = "The Douyin app is not installed";
        handler.onResp(response);
        return true;
    }
}
