/*
 * Runnable that calls t.b with a message and then passes owner, the stored profileId, the callback
 * and code 2 to d.access$6600.
 */
package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.t;

final class ProfileDeleteTask implements Runnable {

    final d owner;
    final String profileId;
    final IPushRequestCallback callback;

    ProfileDeleteTask(d owner, String profileId, IPushRequestCallback requestCallback) {
        this.owner = owner;
        this.profileId = profileId;
        this.callback = requestCallback;
    }

    @Override
    public final void run() {
        t.b("delete profileId");
        d.access$6600(owner, profileId, callback, 2);
    }
}
