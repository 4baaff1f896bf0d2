/*
 * Serves the edit screen: opens a text-editing screen for one material through the host activity,
 * and removes a material from a list, telling the view which position to select next.
 */
package com.dalvedor.soft.android.video.presenter;

import android.app.Activity;
import android.content.Intent;

import com.dalvedor.soft.android.video.contract.EditVideoContract;
import com.dalvedor.soft.android.video.entity.ExportMaterial;

import java.util.List;

public class EditVideoPresenter extends AbstractHouseVideoPresenter<EditVideoContract.IView> implements EditVideoContract.IPresenter {
    /**
     * The host activity's onActivityResult gets the editing result under this code.
     */
    private static final int REQUEST_CODE_WORD = 2;
    private Activity activity;

    public EditVideoPresenter(EditVideoContract.IView view, Activity activity) {
        super(view);
        this.activity = activity;
    }


    @Override
    public void setStartAddWord(ExportMaterial exportMaterial, String hint) {
        // The intent is implicit by action only, so the target activity must declare the
        // dalvedor_video_edit action.
        Intent intent = new Intent();
        intent.setAction("dalvedor_video_edit");
        intent.putExtra("isNewEdit", true);
        intent.putExtra("firstFrameImage", exportMaterial.getFirstFrameImage());
        intent.putExtra("originalPath", exportMaterial.getOriginalPath());
        intent.putExtra("hint", hint);
        activity.startActivityForResult(intent, REQUEST_CODE_WORD);


    }

    @Override
    public void deleteMaterial(List<ExportMaterial> list, int position) {
        // Only an in-range position removes an item and notifies the view. Removing the last item
        // selects the new last one, otherwise the item that moved into the slot: with 3 items,
        // position 2 gives refreshIndex(1), position 0 gives refreshIndex(0); a single item gives
        // -1.
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                if (i == list.size() - 1) {
                    list.remove(i);
                    view.refreshIndex(i - 1);
                } else {
                    list.remove(i);
                    view.refreshIndex(i);
                }
            }
        }
    }
}
