/*
 * Pairs an export view that receives downloaded materials and a house video list with a presenter
 * that starts those downloads and fetches the videos by one string key.
 */
package com.dalvedor.soft.android.video.contract;

import com.dalvedor.module.sdk.domain.entity.HouseVideos;
import com.dalvedor.soft.android.video.entity.ExportMaterial;

import java.util.List;

/**
 * 编辑视频接口
 * <p>
 */
public interface ExportVideoContract {

    interface IView {
        void onDownLoadFinish(List<ExportMaterial> list);

        void setHouseVideo(List<HouseVideos> list);
    }

    interface IPresenter {
        void setExport2Download(List<ExportMaterial> list);

        void getHouseVideo(String pkUser);
    }

}
