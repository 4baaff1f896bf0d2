/*
 * Adapts one page of ChatEmoji to grid cells. Each cell reuses a recycled view when one is given
 * and shows the emoji's image resource.
 */
package com.dalvedor.soft.android.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvedor.module.biz.message.microChat.utils.ChatEmoji;

import java.util.List;

/**
 * 一页表情的适配器：每格显示一个表情图片；id 为 0 的空位不显示。
 */
public class FaceAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<ChatEmoji> data;

    public FaceAdapter(Context context, List<ChatEmoji> list) {
        this.inflater = LayoutInflater.from(context);
        this.data = list;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(com.dalvedor.soft.android.Presentation.R.layout.item_face, parent, false);
        }
        ImageView ivFace = convertView.findViewById(com.dalvedor.soft.android.Presentation.R.id.item_iv_face);
        ChatEmoji emoji = data.get(position);
        // An id of 0 marks a blank cell: the image and background are cleared so that a recycled
        // view shows nothing.
        if (emoji.getId() == 0) {
            convertView.setBackground(null);
            ivFace.setImageDrawable(null);
        } else {
            // The tag carries the ChatEmoji on the image view, so whoever handles the cell can
            // read it from the view.
            ivFace.setTag(emoji);
            ivFace.setImageResource(emoji.getId());
        }
        return convertView;
    }
}
