// Stand-in for the Douyin open SDK's MediaContent (outside login/share service, not served).
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public Object mMediaObject;
}
