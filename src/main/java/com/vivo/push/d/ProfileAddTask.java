/*
 * Runnable that, when run, calls t.b with a message and then passes owner, the stored profileId,
 * the callback and code 1 to d.access$6600.
 */
package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.t;

final class ProfileAddTask implements Runnable {

    final d owner;
    final String profileId;
    final IPushRequestCallback callback;

    ProfileAddTask(d owner, String profileId, IPushRequestCallback requestCallback) {
        this.owner = owner;
        this.profileId = profileId;
        this.callback = requestCallback;
    }

    @Override
    public final void run() {
        t.b("add profileId");
        d.access$6600(owner, profileId, callback, 1);
    }
}
