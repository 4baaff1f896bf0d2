// Replacement for UnPeekLiveData (com.kunminx.architecture 4.x API, not served): the members this app calls, written from its callers.
package com.kunminx.architecture.ui.callback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** A MutableLiveData whose observeInActivity observers get only the values set after they subscribed. */
public class UnPeekLiveData<T> extends MutableLiveData<T> {
    private int version = 0;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    public void observeInActivity(AppCompatActivity activity, Observer<? super T> observer) {
        int subscribedAt = version;
        observe(activity, value -> {
            if (version > subscribedAt) observer.onChanged(value);
        });
    }
}
