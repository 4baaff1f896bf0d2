// Stand-in for the Douyin open SDK's factory (outside login/share service, not served).
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    public static void init(DouYinOpenConfig config) {}

    public static DouYinOpenApi create(Activity activity) { return new DouYinOpenApi(activity); }
}
