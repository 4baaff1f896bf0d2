/*
 * Binds one house per row using BaseQuickAdapter. The title is built from the community, room and
 * hall counts, and price; the row also shows the house creation date in the short date format and
 * up to four video thumbnails with their tags. Taps on the date or the arrow report the house as a
 * detail request. Taps on the thumbnail area report it as a video request. Both go through an
 * optional OnItemClickListener.
 */
package com.dalvedor.soft.android.video.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.entity.HouseVideos;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.soft.android.DataModel.Entity.HouseListModelEntity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.HouseInfoMonitor;
import com.dalvedor.soft.android.video.entity.HouseVideoModel;
import com.tortalor.android.imageloadercore.ImageLoader;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<HouseVideoModel, BaseViewHolder> {

    public VideoListAdapter(List<HouseVideoModel> data) {
        super(R.layout.item_video_house, data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Optional: every click handler checks it for null, so rows still bind and ignore taps when it
     * is never set.
     */
    private VideoListAdapter.OnItemClickListener onItemClickListener;

    @Override
    protected void convert(BaseViewHolder helper, HouseVideoModel item) {
        final HouseListModelEntity entity = item.getHouseEntity();
        List<HouseVideos> datas = item.getVideosList();

        // 标题
        helper.setText(R.id.tv_house_title, String.format("%s %s %s",
                HouseInfoMonitor.getCommunity(entity.getCommunity()),
                HouseInfoMonitor.getRoomCountEllipsis(entity.getRoomCount(), entity.getHallCount()),
                HouseInfoMonitor.getHouseListModelPrice(entity)));

        helper.setText(R.id.tv_date, DateUtils.Companion.convertDateFormat(item.getHouseEntity().CreateTime,
                DateUtils.Companion.getDateShortFormat()));
        // The three arrays are parallel: slot i uses thumbIds[i], tipIds[i] and containerIds[i],
        // so they must keep the same length and order.
        int[] thumbIds = {R.id.thumb_1, R.id.thumb_2, R.id.thumb_3, R.id.thumb_4};
        int[] tipIds = {R.id.image_1_tip, R.id.image_2_tip, R.id.image_3_tip, R.id.image_4_tip};
        int[] containerIds = {R.id.thumb_container_1, R.id.thumb_container_2, R.id.thumb_container_3, R.id.thumb_container_4};
        for (int i = 0; i < thumbIds.length; i++) {
            // Only the first four videos are shown. A house with two videos fills slots 0 and 1
            // and hides slots 2 and 3.
            if (datas.size() > i) {
                helper.getView(containerIds[i]).setVisibility(View.VISIBLE);
                HouseVideos photos = datas.get(i);
                ImageLoader.getInstance()
                        .with(mContext)
                        .load(Constants.FILE_SERVER + photos.getIndexImgPath())
                        .placeholder(com.dalvedor.dynamic.R.drawable.icon_house_default)
                        .error(com.dalvedor.dynamic.R.drawable.icon_house_default)
                        .into(((ImageView) helper.getView(thumbIds[i])));
                helper.setText(tipIds[i], photos.getHouseVideoTag());
            } else {
                // INVISIBLE rather than GONE keeps the space of empty slots. Visibility is set on
                // every bind because rows are recycled.
                helper.getView(containerIds[i]).setVisibility(View.INVISIBLE);
            }
        }
        // One listener instance is shared by the date and arrow views, and it captures this row's
        // entity.
        View.OnClickListener detailListener = view -> {
            if (onItemClickListener != null)
                onItemClickListener.onHouseClick(entity);
        };
        helper.getView(R.id.tv_date).setOnClickListener(detailListener);
        helper.getView(R.id.iv_arrow).setOnClickListener(detailListener);

        helper.getView(R.id.images_container).setOnClickListener(view -> {
            if (onItemClickListener != null)
                onItemClickListener.onVideoClick(entity);
        });
    }

    public interface OnItemClickListener {
        void onHouseClick(HouseListModelEntity entity);

        void onVideoClick(HouseListModelEntity entity);
    }
}
