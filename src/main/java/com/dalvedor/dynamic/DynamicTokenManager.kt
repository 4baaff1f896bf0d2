/*
 * Keeps one access token in memory and fetches it from the server only while it is empty.
 * checkToken reports the outcome through the callback: true at once when a token is held,
 * otherwise true after a fetch stores the token, or false if the request or reading its body
 * fails.
 */
package com.dalvedor.dynamic

import android.annotation.SuppressLint
import android.text.TextUtils
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.trello.rxlifecycle3.LifecycleProvider

object DynamicTokenManager {
    var token: String = ""

    private val isNotInit: Boolean
        get() = TextUtils.isEmpty(token)

    @SuppressLint("CheckResult")
    fun checkToken(lifecycleProvider: LifecycleProvider<*>, callback: (success: Boolean) -> Unit) {
        // An empty token counts as not yet fetched, so setting token back to empty makes the next
        // call fetch again.
        if (isNotInit) {
            io.reactivex.Observable
                    .fromCallable {
                        Api.api.getToken().execute()
                    }
                    .compose(RxKtSchedulers.transform(lifecycleProvider))
                    .doOnNext {
                        // A null body throws here, and that error reaches doOnError below, so the
                        // callback gets false instead of true.
                        token = it.body()!!.accessToken
                    }
                    .doOnNext {
                        callback.invoke(true)
                    }
                    .doOnError {
                        callback.invoke(false)
                    }
                    .subscribe(RxKtSchedulers.getObservable())
        } else {
            callback.invoke(true)
        }
    }
}
