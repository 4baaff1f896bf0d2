// Stand-in for the Kuaishou auth SDK (outside login service, not served): with the Kuaishou app on the phone
// (com.smile.gifmaker) its user allows the sign-in and the listener gets the code (KwaiOpenStandIn.authorize()) on
// the main thread, as the app answers; without it every login request is answered with onFailed.
package com.kwai.auth;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;
import com.kwai.opensdk.sdk.utils.KwaiPlatformUtil;

public class KwaiAuthAPI {
    private static final KwaiAuthAPI INSTANCE = new KwaiAuthAPI();

    public static void init(Application application) {}

    public static KwaiAuthAPI getInstance() { return INSTANCE; }

    public void sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        if (listener == null) return;
        if (KwaiPlatformUtil.validateAppInstalled(activity, new String[]{"kwai_app"}).length == 0) {
            listener.onFailed(request.getState(), -1, "The Kuaishou app is not installed");
            return;
        }
        String code = standin.openapi.KwaiOpenStandIn.authorize();
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new InternalResponse(code)));
    }
}
