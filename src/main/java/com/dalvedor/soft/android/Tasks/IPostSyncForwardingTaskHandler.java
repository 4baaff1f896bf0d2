/*
 * Callback that is told whether a sync-forwarding task ended synced.
 */
package com.dalvedor.soft.android.Tasks;

public interface IPostSyncForwardingTaskHandler {
    public void PostSyncForwardingTaskHandler(boolean isSynced);
}
