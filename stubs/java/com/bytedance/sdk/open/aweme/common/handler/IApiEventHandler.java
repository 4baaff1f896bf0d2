// Stand-in for the Douyin open SDK's event handler (outside login/share service, not served).
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onReq(BaseReq req);
    void onResp(BaseResp resp);
    void onErrorIntent(Intent intent);
}
