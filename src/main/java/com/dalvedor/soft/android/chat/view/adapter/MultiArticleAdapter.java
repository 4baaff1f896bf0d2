/*
 * Builds one standalone row view for a sub-article of a multi-article push; it is not a list
 * adapter and extends nothing. Callers construct it with the row's position, call setData with the
 * article map, then call buildView. The map supplies title, imagePath and url. The push record key
 * given to the constructor is marked read when the row is clicked, just before the article's web
 * page opens.
 */
package com.dalvedor.soft.android.chat.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvedor.module.sdk.router.Launcher;
import com.tortalor.android.imageloadercore.ImageLoader;

import java.util.Map;

/**
 * 多图文推送消息中的一条子文章：标题、缩略图（imagePath 为 "-1" 时不显示），最后一条不显示分割线；
 * 点击打开文章并把推送记录标为已读。
 */
public class MultiArticleAdapter {

    private final Context context;
    private final String pkPushRecord;
    private final int index;
    private final int lastIndex;
    /**
     * This must be set through setData before buildView, which reads it while building and again
     * later in the click listener.
     */
    private Map<String, String> data;

    public MultiArticleAdapter(Context context, String pkPushRecord, int index, int lastIndex) {
        this.context = context;
        this.pkPushRecord = pkPushRecord;
        this.index = index;
        this.lastIndex = lastIndex;
    }

    public MultiArticleAdapter setData(Map<String, String> data) {
        this.data = data;
        return this;
    }

    public View buildView() {
        // The view is inflated with no parent, so the caller adds the returned view to its
        // container itself.
        View view = LayoutInflater.from(context).inflate(com.dalvedor.soft.android.Presentation.R.layout.item_multi_aticle, null);
        TextView tvTitle = view.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_title);
        ImageView ivImage = view.findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_image);
        tvTitle.setText(data.get("title"));
        String imagePath = data.get("imagePath");
        if ("-1".equals(imagePath)) {
            ivImage.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().with(context).load(imagePath).into(ivImage);
        }
        // The divider is hidden only when index equals lastIndex. For example, with three articles
        // and lastIndex 2, rows 0 and 1 show a divider and row 2 does not.
        view.findViewById(com.dalvedor.soft.android.Presentation.R.id.view_divier).setVisibility(index == lastIndex ? View.GONE : View.VISIBLE);
        view.setOnClickListener(v -> {
            ChatServerAdapter.setReadedStatus(pkPushRecord);
            Launcher.Companion.enterX5WebActivity(data.get("url"));
        });
        return view;
    }
}
