/*
 * Shows a full-width popup holding a four-column grid of tag names taken from the given
 * HouseImageTags list, and passes the given index to the grid adapter. Picking a grid entry first
 * dismisses the popup and then reports that entry's position to the registered listener. Tapping
 * the outer layout, the close button or the background view only dismisses the popup. The
 * background view fades in from transparent to opaque over half a second, starting as soon as the
 * popup is built.
 */
package com.dalvedor.soft.android.video.view.widget.popup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.domain.entity.HouseImageTags;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.videorecord.adapter.VideoSceneAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择视频标签的弹框
 */
public class VideoLabelPopupWindow extends PopupWindow {
    private int index;
    private List<HouseImageTags> list;
    private onPopupItemClickListener listener;

    public VideoLabelPopupWindow(Context mContext, List<HouseImageTags> list, int index) {
        super(mContext);
        this.list = list;
        this.index = index;
        init(mContext);
    }

    private void init(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_video_label_dialog, null);
        setContentView(view);
        // -1 and -2 are the ViewGroup.LayoutParams values MATCH_PARENT and WRAP_CONTENT, so the
        // popup spans the full width and is only as tall as its content.
        setWidth(-1);
        setHeight(-2);
        // A ColorDrawable made with no argument has color 0, which gives the window a transparent
        // background.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true); //设置PopupWindow可获得焦点
        setTouchable(true); //设置PopupWindow可触摸
        initData(mContext, view);
    }

    private void initData(Context mContext, View view) {
        List<String> labelList = new ArrayList<>();
        // Names are copied in list order, so the position the adapter reports is also the index of
        // that tag in the list.
        for (HouseImageTags tags : list) {
            labelList.add(tags.name);
        }

        RecyclerView recyclerView = view.findViewById(R.id.rv_export_label);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        VideoSceneAdapter adapter = new VideoSceneAdapter(labelList, index);
        // setListener must be called before an entry can be tapped, because the callback is used
        // here without a null check.
        adapter.setListener(pos -> {
            dismiss();
            listener.onPopupItemClick(pos);
        });
        recyclerView.setAdapter(adapter);
        RelativeLayout mPopWindow = view.findViewById(R.id.rl_export_pop);
        mPopWindow.setOnClickListener(v -> dismiss());
        ImageButton ibClose = view.findViewById(R.id.ib_export_pop);
        ibClose.setOnClickListener(v -> dismiss());
        View windowBg = view.findViewById(com.dalvedor.dynamic.R.id.view);
        windowBg.setOnClickListener(view12 -> {
            // Alpha drops to zero before the dismiss so the dimmed background disappears at once.
            windowBg.setAlpha(0f);
            dismiss();
        });
        // The fade starts during construction, not when the popup is shown, so a popup shown later
        // may already be fully opaque.
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(500);
        va.addUpdateListener(valueAnimator -> {
            float alpha = (float) valueAnimator.getAnimatedValue();
            windowBg.setAlpha(alpha);
        });
        va.start();
    }

    /**
     * 弹框的条目点击回调接口
     */
    public interface onPopupItemClickListener {
        void onPopupItemClick(int pos);
    }

    public void setListener(onPopupItemClickListener listener) {
        this.listener = listener;
    }
}
