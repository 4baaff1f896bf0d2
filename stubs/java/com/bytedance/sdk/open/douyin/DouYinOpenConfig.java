// Stand-in for the Douyin open SDK's config (outside login/share service, not served): the client key.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public final String clientKey;

    public DouYinOpenConfig(String clientKey) { this.clientKey = clientKey; }
}
