package com.dalvedor.soft.android.video.contract;

import com.dalvedor.soft.android.video.entity.ExportMaterial;

import java.util.List;

/**
 * 预览视频
 * <p>
 */
public interface PreviewContract {
    interface IView {


        void onFailure();

        /**
         * 合成视频同步通知
         *
         * @param totalNum 需要合成的片段总数
         * @param num      已经合成的片段数
         * @param progress 合成的进度
         */
        void onPreviewDialogProgress(int totalNum, int num, int progress);

        /**
         * 保存视频成功
         */
        void onSuccess(String path, int size);
    }

    interface IPresenter {
        /**
         * Progress goes to onPreviewDialogProgress, and the run ends in onSuccess or onFailure.
         */
        void setStartVideoStitching(List<ExportMaterial> list);
    }
}
