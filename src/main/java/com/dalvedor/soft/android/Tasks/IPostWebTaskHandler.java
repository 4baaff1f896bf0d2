/*
 * Callback that receives a URL string when a web task posts.
 */
package com.dalvedor.soft.android.Tasks;

public interface IPostWebTaskHandler {
    public void PostWebTask(String url);
}
