/*
 * No-argument callback, run when an update-news task completes.
 */
package com.dalvedor.soft.android.Tasks;

public interface IPostUpdateNewsTaskHandler {
    void onPostUpdateNewsTask();
}
