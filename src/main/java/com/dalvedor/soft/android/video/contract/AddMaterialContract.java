/*
 * Pairs a view that receives downloaded materials with a presenter that starts downloading a list
 * of them.
 */
package com.dalvedor.soft.android.video.contract;

import com.dalvedor.soft.android.video.entity.ExportMaterial;

import java.util.List;

public interface AddMaterialContract {
    interface IView {
        void onDownLoadFinish(List<ExportMaterial> list);
    }

    interface IPresenter {
        void setExport2Download(List<ExportMaterial> list);
    }
}
