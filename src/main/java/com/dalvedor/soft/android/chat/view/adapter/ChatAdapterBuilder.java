/*
 * Creates a chat adapter reflectively from its class, passes the message list and XRecyclerView
 * through chained setters, and returns it from build. ChatAdapterBaseAdapter declares these
 * setters, with empty defaults for all except setData. If construction fails the exception is only
 * printed, the adapter stays null, the setters do nothing and build returns null.
 */
package com.dalvedor.soft.android.chat.view.adapter;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.custom.widget.xrecycleview.XRecyclerView;

import java.util.List;

public class ChatAdapterBuilder<T extends ChatAdapterBuilder.ChatAdapterBaseAdapter<E>, E> {

    private T adapter;

    /**
     * The class needs an accessible no-argument constructor.
     */
    public ChatAdapterBuilder(Class<T> clsAdapter) {
        try {
            adapter = clsAdapter.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the raw builder type, so build on a chained result yields ChatAdapterBaseAdapter and
     * the concrete adapter needs a cast.
     */
    public ChatAdapterBuilder setData(List<E> msgs) {
        if (null != adapter) {
            adapter.setData(msgs);
        }
        return this;
    }

    public ChatAdapterBuilder setXRecycleView(XRecyclerView xRecyclerView) {
        if (null != adapter) {
            adapter.setReycleView(xRecyclerView);
        }
        return this;
    }

    public T build() {
        return adapter;
    }

    /**
     * The media player and avatar listener are not set by the builder and must be set on the built
     * adapter.
     */
    public static abstract class ChatAdapterBaseAdapter<T> extends RecyclerView.Adapter {

        public abstract void setData(List<T> msgs);

        public void setOnUserPhotoClickListener(ChatAdapterBuilder.OnUserPhotoClickListener l) {

        }

        public void setReycleView(XRecyclerView xRecyclerView) {

        }

        public void setMediaPlayer(final MediaPlayer mediaPlayer) {

        }

        public void stopAudio(XRecyclerView xRecyclerView) {

        }
    }

    public interface OnUserPhotoClickListener {
        /**
         * Gets the sender id and whether the row is on the left side.
         */
        void onUserPhotoClick(String uid, boolean isLeftMsg);
    }
}
