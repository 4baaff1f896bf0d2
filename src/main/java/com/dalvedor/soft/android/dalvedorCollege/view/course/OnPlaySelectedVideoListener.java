/*
 * Listener told which catalogue position and which section video within it to play.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.course;

public interface  OnPlaySelectedVideoListener{
     void onPlaySelectedVideo(int cataloguePos, int sectionVideoPos);
}
