// Stand-in for the Douyin open SDK's authorization request/response (outside login/share service, not served);
// the types are the ones the app checks (2 for an authorization answer).
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static class Request extends BaseReq {
        public String clientKey, scope, state;

        @Override public int getType() { return 1; }
    }

    public static class Response extends BaseResp {
        public String authCode;

        @Override public int getType() { return 2; }
    }
}
