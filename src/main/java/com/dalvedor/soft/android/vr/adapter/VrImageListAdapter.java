/*
 * Binds each HouseVrImageModel to a list row. The row title joins the community, the room and hall
 * count and the price, and the last update time is shown as a short date. Up to three VR
 * thumbnails are drawn, each with its tag, an upload marker and an intro marker. Tapping the date
 * or the arrow opens the house detail screen, and tapping the image area passes the house to the
 * optional ImageClickListener.
 */
package com.dalvedor.soft.android.vr.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvedor.module.biz.house.list.HouseInfoMonitorKt;
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity;
import com.dalvedor.module.sdk.domain.entity.HouseListEntity;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.HouseImageUtil;
import com.dalvedor.soft.android.Utility.HouseInfoMonitor;
import com.dalvedor.soft.android.vr.model.HouseVrImageModel;
import com.tortalor.android.imageloadercore.ImageLoader;

import java.util.List;

public class VrImageListAdapter extends BaseQuickAdapter<HouseVrImageModel, BaseViewHolder> {
    /**
     * This listener is optional, and while it is null, taps on the image area do nothing.
     */
    private ImageClickListener imageClickListener;

    public VrImageListAdapter(List<HouseVrImageModel> imageList){
        super(R.layout.item_vr_house_image,imageList);
    }
    @Override
    protected void convert(BaseViewHolder helper, HouseVrImageModel vrImageModel) {
        final HouseListEntity house = vrImageModel.getHouse();
        List<HouseImagesVREntity> vrImages = vrImageModel.getVrImages();
        // The three parts are joined with single spaces, in the order community, rooms and halls,
        // then price.
        String title = HouseInfoMonitor.getCommunity(house.getCommunity())+" "+
                HouseInfoMonitor.getRoomCountEllipsis(house.getRoomCount(),house.getHallCount())+
                " "+HouseInfoMonitorKt.getHouseListModelPrice(house);
        helper.setText(R.id.tv_house_title,title);

        String date = DateUtils.Companion.convertDateFormat(vrImageModel.getLastUpdateTime(),DateUtils.Companion.getDateShortFormat());
        helper.setText(R.id.tv_date,date);

        // These five arrays run in parallel: index i in each array names a view of the same
        // thumbnail slot.
        int[] ivThumb = new int[]{R.id.thumb_1,R.id.thumb_2,R.id.thumb_3};
        int[] ivImageTip = new int[]{R.id.image_1_tip,R.id.image_2_tip,R.id.image_3_tip};
        int[] ivAdd = new int[]{R.id.iv_un_upload_1,R.id.iv_un_upload_2,R.id.iv_un_upload_3};
        int[] layoutThumb = new int[]{R.id.thumb_container_1,R.id.thumb_container_2,R.id.thumb_container_3};
        int[] ivIntro = new int[]{R.id.iv_intro_1,R.id.iv_intro_2,R.id.iv_intro_3};


        // Only the first three images are drawn. For example, with two images, slots 1 and 2 are
        // filled and slot 3 is set to INVISIBLE, so it still takes up its space in the row.
        for(int i=0;i<3;i++){
            if(vrImages.size()>i){
                helper.getView(layoutThumb[i]).setVisibility(View.VISIBLE);
                HouseImagesVREntity houseImagesVREntity = vrImages.get(i);
                String imagePath = HouseImageUtil.getHouseImageAbsolutePath(houseImagesVREntity.PKHouseImagesVR,houseImagesVREntity.IndexImgPath,true);
                ImageLoader.getInstance().with(mContext).load(imagePath).placeholder(com.dalvedor.dynamic.R.drawable.icon_house_default).error(com.dalvedor.dynamic.R.drawable.icon_house_default).into((ImageView) helper.getView(ivThumb[i]));
                helper.setText(ivImageTip[i],houseImagesVREntity.getVRImageTag());
                // The not-uploaded marker shows only while the image is not uploaded, and the
                // intro marker shows only when the image has a VR introduction.
                helper.setVisible(ivAdd[i],!houseImagesVREntity.isUpLoad());
                helper.setVisible(ivIntro[i],houseImagesVREntity.hasVrIntroduce());
            }else {
                helper.getView(layoutThumb[i]).setVisibility(View.INVISIBLE);
            }

        }

        // A new listener is made on each bind, and it captures this row's house, so a recycled row
        // always opens the house it currently shows.
        View.OnClickListener listener=v->{
            //进入房源详情
            HouseType houseType = HouseType.Companion.valueOf(house.getHouseType());
            Launcher.Companion.enterHouseDetail(houseType,house.PKHouse,house.getPKHouseDeal(),1,false);
        };

        helper.getView(R.id.tv_date).setOnClickListener(listener);
        helper.getView(R.id.iv_arrow).setOnClickListener(listener);
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives the tap.
        helper.getView(R.id.images_container).setOnClickListener(v -> {
            if(imageClickListener!=null){
                imageClickListener.onClick(house);
            }
        });


    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public interface ImageClickListener{
        void onClick(HouseListEntity house);
    }
}
