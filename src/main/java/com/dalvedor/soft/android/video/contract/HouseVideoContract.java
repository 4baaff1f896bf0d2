/*
 * Declares what a house video presenter does, reordering a video list with sort requests and
 * deleting a video at a position, and the callbacks its view gets: an error message, or success of
 * sorting, loading, deleting, going online, tagging or a stage update.
 */
package com.dalvedor.soft.android.video.contract;

import com.dalvedor.module.sdk.domain.entity.HouseVideos;
import com.dalvedor.module.sdk.domain.model.SortVideoRequest;

import java.util.List;

/**
 * 视频展示
 */
public interface HouseVideoContract {
    interface VideoPresenter {
        void sortVideos(List<HouseVideos> list, List<SortVideoRequest> sortVideoRequests);

        void deleteVideo(String pkHouseVideo, int position, boolean isDelete);
    }

    interface VideoView {
        void onError(String message);

        void sortSuccess();

        void getHouseVideosSuccess();

        void deleteSuccess();

        void updateOnlineSuccess(int position);

        void updateTagSuccess(String houseTag);

        void updateHouseStageIDSuccess();
    }
}
