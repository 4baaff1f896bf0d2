/*
 * Runnable that calls t.b with a message and then d.access$6600 with owner, an empty string in
 * place of a profile id, the callback and code 3.
 */
package com.vivo.push.d;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.t;

final class ProfileDeleteAllTask implements Runnable {

    final d owner;
    final IPushRequestCallback callback;

    ProfileDeleteAllTask(d owner, IPushRequestCallback requestCallback) {
        this.owner = owner;
        this.callback = requestCallback;
    }

    @Override
    public final void run() {
        t.b("delete all profileIds");
        d.access$6600(owner, "", callback, 3);
    }
}
