/*
 * Binds one HouseVideos record per row. The thumbnail comes from VideoUploadUtils.loadVideoThumb,
 * with the default share drawable used both while loading and on error. The duration appears as a
 * zero-padded minutes:seconds label, and the tag, play icon and website marker are set from the
 * item. A description line is built from the uploader record only when Session.showDesc is on and
 * the item has a creation time; otherwise that line is hidden. Each branch sets visibility
 * explicitly, because a recycled row keeps the state the previous item left.
 */
package com.dalvedor.soft.android.video.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.domain.entity.HouseVideos;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter;
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder;
import com.dalvedor.soft.android.video.utils.VideoUploadUtils;
import com.tortalor.android.imageloadercore.ImageLoader;

import java.util.List;

public class VideoAdapter extends CommonRecyclerViewAdapter<HouseVideos> {

    public VideoAdapter(Context context, List<HouseVideos> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(RecyclerViewHolder helper, HouseVideos item, int position) {
        //加载图片
        ImageLoader.getInstance()
                .with(mContext)
                .load(VideoUploadUtils.loadVideoThumb(item.IndexImgPath))
                .error(com.dalvedor.soft.android.Presentation.R.drawable.share_default)
                .placeholder(com.dalvedor.soft.android.Presentation.R.drawable.share_default)
                .into(((ImageView) helper.getView(R.id.imageView)));

        // A zero Duration hides the label completely instead of showing 00:00.
        if (item.Duration == 0) {
            helper.getView(com.dalvedor.soft.android.Presentation.R.id.video_duration).setVisibility(View.GONE);
        } else {
            helper.getView(com.dalvedor.soft.android.Presentation.R.id.video_duration).setVisibility(View.VISIBLE);
            // Duration is split into whole minutes and seconds. For example, 125 gives min 2 and
            // sec 5, shown as 02:05. 605 gives 10:05, because only values under ten get a leading
            // zero.
            int min = item.Duration / 60;
            int sec = item.Duration % 60;
            String temp = (min >= 0 && min < 10) ? "0" + min : String.valueOf(min);
            if (sec >= 0 && sec < 10) {
                temp = temp + ":0" + sec;
            } else {
                temp = temp + ":" + sec;
            }
            helper.setText(com.dalvedor.soft.android.Presentation.R.id.video_duration, temp);
        }

        //设置视频的类型
        helper.setText(com.dalvedor.soft.android.Presentation.R.id.tv_tag, item.HouseVideoTag);
        helper.getView(com.dalvedor.weixinrecorded.R.id.iv_play).setVisibility(View.VISIBLE);
        // The website marker is shown when DisplayModelInWebsite is 0 and hidden for any other
        // value.
        if(item.DisplayModelInWebsite==0){
            helper.setVisible(com.dalvedor.soft.android.Presentation.R.id.ivDisplayInWebsite,View.VISIBLE);
        }else {
            helper.setVisible(com.dalvedor.soft.android.Presentation.R.id.ivDisplayInWebsite,View.GONE);
        }

        boolean isShowDesc = Session.showDesc;

        if (!TextUtils.isEmpty(item.CreateTime) && isShowDesc) {

            // The returned user can carry deleteStatus 1 or status -1, which is handled below. A
            // null result hides the description line.
            UserModelEntity user
                         = UserModel.queryUserByPkUserContainsDelete(item.PKUser);

            if (null != user) {

                helper.setVisible(com.dalvedor.dynamic.R.id.tvDesc, View.VISIBLE);

                // For such a user the name is left out, and only the first ten characters of
                // CreateTime are shown with the upload suffix. Both branches assume CreateTime has
                // at least ten characters.
                if (user.deleteStatus == 1 || user.status == -1) {
                    helper.setText(com.dalvedor.dynamic.R.id.tvDesc, item.CreateTime.substring(0, 10) + "上传");
                } else {
                    helper.setText(com.dalvedor.dynamic.R.id.tvDesc, "由" + user.userName + "于" + item.CreateTime.substring(0, 10) + "上传");
                }

            } else {
                helper.setVisible(com.dalvedor.dynamic.R.id.tvDesc, View.GONE);
            }

        } else {
            helper.setVisible(com.dalvedor.dynamic.R.id.tvDesc, View.GONE);
        }

    }
}
