/*
 * Pairs an edit view told which position to select with a presenter that starts adding text or
 * deletes a material.
 */
package com.dalvedor.soft.android.video.contract;

import com.dalvedor.soft.android.video.entity.ExportMaterial;

import java.util.List;

public interface EditVideoContract {
    interface IView {
        void refreshIndex(int position);

    }

    interface IPresenter {

        void setStartAddWord(ExportMaterial exportMaterial, String hint);

        void deleteMaterial(List<ExportMaterial> list, int position);
    }
}
