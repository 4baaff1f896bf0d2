/*
 * Starts a new SyncSystemTimeTask for any broadcast this receiver is registered for, which
 * recomputes the stored clock offset.
 */
package com.dalvedor.soft.android.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvedor.soft.android.Tasks.SyncSystemTimeTask;

public class TimeChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        new SyncSystemTimeTask().execute();
    }
}
