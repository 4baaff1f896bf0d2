// Stand-in for the Huawei HMS push token API (outside service, not served): there is no HMS, so asking for a
// token always fails with an ApiException.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    public static HmsInstanceId getInstance(Context context) { return new HmsInstanceId(); }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("Huawei push (HMS) is not available");
    }
}
