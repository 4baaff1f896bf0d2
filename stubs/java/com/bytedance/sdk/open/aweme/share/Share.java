// Stand-in for the Douyin open SDK's share request/response (outside login/share service, not served); the
// types are the ones the app checks (4 for a share answer).
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Share {
    public static class Request extends BaseReq {
        public MediaContent mMediaContent;
        public boolean shareToPublish;

        @Override public int getType() { return 3; }
    }

    public static class Response extends BaseResp {
        public int subErrorCode;

        @Override public int getType() { return 4; }
    }
}
