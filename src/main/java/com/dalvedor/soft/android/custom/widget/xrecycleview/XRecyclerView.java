/*
 * Wraps the caller's adapter so that a single header view sits at row 0 and a single footer view
 * after the last item, and shifts positions by one between the two numberings. Touch moves at the
 * top of the list open the header by half the finger travel. A release past the header's threshold
 * puts it into the refreshing state and calls onRefresh. When scrolling stops with the footer in
 * view, the footer shows a loading text and onLoadMore is called. It is not called again until
 * loadMoreComplete, setNoMore or refreshComplete clears isLoadingData.
 */
package com.dalvedor.soft.android.custom.widget.xrecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.presentation.databinding.ListviewHeaderBinding;

/**
 * RecyclerView with pull-to-refresh (a header above the first item) and load-more (a footer
 * below the last item). Positions given to notify* and to the item click listener are those of
 * the wrapped adapter.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Callbacks for a pull released past the threshold (or a call to refresh()) and for the list
     * coming to rest with the footer row visible.
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * View types of the header and footer rows; the wrapped adapter's own view types must differ
     * from these two, or its rows would be given the header or footer view.
     */
    private static final int TYPE_HEADER = -4;
    private static final int TYPE_FOOTER = -5;
    /**
     * Finger travel is divided by this, so a 100 px drag opens the header by 50 px.
     */
    private static final float DRAG_RATE = 2;

    /**
     * One header and one footer for the whole list; the wrapper adapter hands these same instances
     * to RecyclerView instead of inflating new rows.
     */
    private final ArrowRefreshHeader header;
    private final TextView footer;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private OnItemClickListener onItemClickListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set while onLoadMore is outstanding, so that later idle scroll states do not call it again.
     */
    private boolean isLoadingData;
    private boolean isNoMore;
    /**
     * Raw Y of the previous touch event, or -1 when no gesture is being tracked.
     */
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        header = new ArrowRefreshHeader(context);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until a load starts or setNoMore(true) is called; the footer row itself always
        // stays in the adapter.
        footer.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) footer.setVisibility(GONE);
    }

    public void setRefreshProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        header.arrow.setImageResource(resId);
    }

    /**
     * Starts a refresh from code: the header jumps to its threshold height with the progress view
     * showing, and onRefresh runs at once without any drag.
     */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            header.setState(BaseRefreshHeader.STATE_REFRESHING);
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        header.refreshComplete();
        // Also clears the no-more flag, so a refreshed list can load further pages again.
        setNoMore(false);
    }

    /**
     * Must be called after each onLoadMore finishes; until then no further load-more is triggered.
     */
    public void loadMoreComplete() {
        isLoadingData = false;
        footer.setVisibility(GONE);
    }

    /**
     * Also ends any load in progress; with noMore false the footer hides.
     */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        footer.setText("没有更多了");
        footer.setVisibility(noMore ? VISIBLE : GONE);
    }

    /**
     * One is added to skip the header row, so item 3 of the caller's adapter is row 4 here; the
     * other notify methods shift the same way.
     */
    public void notifyItemInserted(int position, int count) {
        if (wrapAdapter != null) wrapAdapter.notifyItemRangeInserted(position + 1, count);
    }

    public void notifyItemChanged(int position) {
        if (wrapAdapter != null) wrapAdapter.notifyItemChanged(position + 1);
    }

    public void notifyItemChanged(int position, Object payload) {
        if (wrapAdapter != null) wrapAdapter.notifyItemChanged(position + 1, payload);
    }

    public void notifyItemRemoved(int position) {
        if (wrapAdapter != null) wrapAdapter.notifyItemRemoved(position + 1);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public Adapter getAdapter() {
        // Returns the caller's adapter, not the wrapper, so outside code works with its own
        // positions.
        return wrapAdapter == null ? null : wrapAdapter.adapter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Seeds lastY when the first event seen is not a down, so that first move gives a delta of
        // zero.
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                // The header is pulled only when it is attached (row 0 is laid out) and the list
                // cannot scroll further up.
                if (pullRefreshEnabled && header.getParent() != null && !canScrollVertically(-1)) {
                    header.onMove(deltaY / DRAG_RATE);
                    // While the header is open and not yet refreshing, the move is kept from
                    // RecyclerView, so the list does not scroll under the finger.
                    if (header.getVisibleHeight() > 0 && header.state < BaseRefreshHeader.STATE_REFRESHING) return false;
                }
                break;
            default:
                // Any action other than down or move ends the gesture: the header either starts
                // refreshing (releaseAction returns true) or collapses.
                lastY = -1;
                if (pullRefreshEnabled && header.releaseAction() && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || isLoadingData || isNoMore) return;
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || wrapAdapter == null) return;
        // The footer is the wrapper's last row; with 10 items the count is 12, so seeing row 11
        // triggers the load. A refreshing header blocks it.
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (last >= wrapAdapter.getItemCount() - 1 && header.state < BaseRefreshHeader.STATE_REFRESHING) {
            // Set before the listener runs, so a scroll-state change during onLoadMore cannot
            // start a second load.
            isLoadingData = true;
            footer.setText("正在加载...");
            footer.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    /**
     * Pull-to-refresh header: an arrow and a state text whose visible height follows the finger.
     */
    private static class ArrowRefreshHeader extends LinearLayout implements BaseRefreshHeader {
        private final ImageView arrow;
        private final TextView text;
        private final SimpleViewSwitcher progress;
        /**
         * Height in pixels past which a release starts a refresh: 60 dp, for example 180 px at
         * density 3, which takes 360 px of finger travel.
         */
        private final int threshold;
        /**
         * XRecyclerView reads this directly; states with a constant below STATE_REFRESHING count
         * as still being pulled.
         */
        private int state = STATE_NORMAL;

        ArrowRefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.BOTTOM);
            ListviewHeaderBinding binding = ListviewHeaderBinding.inflate(LayoutInflater.from(context), this, true);
            arrow = binding.listviewHeaderArrow;
            text = binding.refreshStatusTextview;
            progress = binding.listviewHeaderProgressbar;
            progress.setView(new ProgressBar(context));
            threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
            // Starts at height 0, so the row takes no space until pulled; the layout height is the
            // visible height.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        private void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // Clamped at zero: a height of 20 with a move of -50 gives 0, not -30.
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        /**
         * The arrow shows only while pulling and is turned over past the threshold; the progress
         * view shows only while refreshing, and entering that state snaps the height to the
         * threshold.
         */
        void setState(int state) {
            this.state = state;
            arrow.setVisibility(state == STATE_REFRESHING || state == STATE_DONE ? GONE : VISIBLE);
            progress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
            arrow.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0);
            text.setText(state == STATE_NORMAL ? "下拉刷新" : state == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : state == STATE_REFRESHING ? "正在刷新..." : "刷新完成");
            if (state == STATE_REFRESHING) setVisibleHeight(threshold);
        }

        @Override
        public void onMove(float delta) {
            // An upward move on a closed header is ignored, so ordinary scrolling leaves it alone.
            if (getVisibleHeight() <= 0 && delta <= 0) return;
            setVisibleHeight(getVisibleHeight() + (int) delta);
            if (state < STATE_REFRESHING) setState(getVisibleHeight() > threshold ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
        }

        @Override
        public boolean releaseAction() {
            // Returns true only for a release past the threshold; a header that is already
            // refreshing keeps its height, and any other header collapses.
            boolean refreshing = state == STATE_RELEASE_TO_REFRESH;
            if (refreshing) setState(STATE_REFRESHING);
            else if (state != STATE_REFRESHING) setVisibleHeight(0);
            return refreshing;
        }

        @Override
        public void refreshComplete() {
            setState(STATE_DONE);
            setVisibleHeight(0);
            setState(STATE_NORMAL);
        }
    }

    /**
     * The caller's adapter with the header at position 0 and the footer after the last item.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Forwards the caller's own notify calls shifted past the header row, so the caller
            // may notify its adapter directly.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + 1, toPosition + 1);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The header and footer rows are always present, so an empty adapter still gives 2
            // rows: the header at 0 and the footer at 1.
            return adapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_HEADER;
            // With 3 items the count is 5: row 0 is the header, row 4 the footer, and rows 1 to 3
            // map to items 0 to 2.
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            return adapter.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                View view = viewType == TYPE_HEADER ? header : footer;
                // A view can have only one parent, so the shared header or footer is detached from
                // any earlier parent before it is handed out again.
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                return new ViewHolder(view) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) return;
            adapter.onBindViewHolder(holder, position - 1);
            if (onItemClickListener != null) {
                // The position is read at click time, so it stays right after rows above it
                // change; only rows bound while a listener is set get one.
                holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.getAdapterPosition() - 1));
            }
        }
    }
}
