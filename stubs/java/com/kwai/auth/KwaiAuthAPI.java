// Stand-in for the Kuaishou auth SDK (outside login service, not served): the Kuaishou app is not installed,
// so every login request is answered with onFailed.
package com.kwai.auth;

import android.app.Activity;
import android.app.Application;

import com.kwai.auth.login.kwailogin.KwaiAuthRequest;

public class KwaiAuthAPI {
    private static final KwaiAuthAPI INSTANCE = new KwaiAuthAPI();

    public static void init(Application application) {}

    public static KwaiAuthAPI getInstance() { return INSTANCE; }

    public void sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        if (listener != null) listener.onFailed(request.getState(), -1, "The Kuaishou app is not installed");
    }
}
