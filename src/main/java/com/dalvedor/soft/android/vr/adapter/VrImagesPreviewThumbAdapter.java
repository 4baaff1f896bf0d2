/*
 * Shows VR image thumbnails with their tags and marks one selected position with a blue
 * background, while every other item gets a transparent background. Selection starts at the first
 * item. Callers move the selection with setSelectedPosition, which redraws only the old and new
 * items, or, after a deletion, with setSelectedPositionAfterDelete, which redraws the whole list.
 */
package com.dalvedor.soft.android.vr.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity;
import com.dalvedor.soft.android.Utility.HouseImageUtil;
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter;
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder;
import com.tortalor.android.imageloadercore.ImageLoader;

import java.util.List;

public class VrImagesPreviewThumbAdapter extends CommonRecyclerViewAdapter<HouseImagesVREntity> {

    /**
     * This is an adapter position, not an image key, so it refers to a different image once the
     * data shifts.
     */
    private int selectedPosition=0;

    public VrImagesPreviewThumbAdapter(Context context, List<HouseImagesVREntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(RecyclerViewHolder helper, HouseImagesVREntity item, int position) {
        String path = HouseImageUtil.getHouseImageAbsolutePath(item.PKHouseImagesVR,item.IndexImgPath,true);
        ImageLoader.getInstance().with(mContext).load(path).placeholder(com.dalvedor.dynamic.R.drawable.icon_house_default).error(com.dalvedor.dynamic.R.drawable.icon_house_default).into((ImageView) helper.getView(R.id.imageView));
        helper.setText(com.dalvedor.soft.android.Presentation.R.id.tv_tag,item.VRImageTag);

        if(position==selectedPosition){
            helper.getView(com.dalvedor.soft.android.Presentation.R.id.vr_thumb_contaienr).setBackgroundColor(mContext.getResources().getColor(com.dalvedor.android.ui.R.color.text_blue));
        }else {
            helper.getView(com.dalvedor.soft.android.Presentation.R.id.vr_thumb_contaienr).setBackgroundColor(mContext.getResources().getColor(com.dalvedor.dynamic.R.color.transparent));
        }
    }


    public void setSelectedPosition(int selectedPosition) {
        // Choosing the current position again does nothing. Otherwise only the old and new items
        // are redrawn; for example, moving from 2 to 5 rebinds items 2 and 5.
        if(this.selectedPosition!=selectedPosition) {
            int oldPos = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            notifyItemChanged(oldPos);
            notifyItemChanged(this.selectedPosition);
        }
    }

    /**
     * 删除后重新设置选中位置
     */
    public void setSelectedPositionAfterDelete(int position){
        // The position is accepted only if it is at most the last index. With three items left,
        // position 3 is ignored and the selection stays as it was, and with no items, position 0
        // is ignored. A full refresh is used because a deletion shifts the positions after it.
        if(position<=getItemCount()-1){
            selectedPosition=position;
            notifyDataSetChanged();
        }
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }



}
