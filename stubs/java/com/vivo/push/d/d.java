// Stand-in for the vivo push SDK's internal profile manager (outside service, not served); only what the vendor
// classes Profile*Task.java beside it call: no push service is here, so every profile request fails.
package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;

public final class d {
    static void access$6600(d owner, String profileId, IPushRequestCallback callback, int action) {
        if (callback != null) callback.onError(-1);
    }
}
