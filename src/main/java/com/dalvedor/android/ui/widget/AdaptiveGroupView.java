/*
 * Lays out adapter item views left to right and wraps them onto new lines, as a flow layout built
 * on ConstraintLayout. setAdapter and the data observer rebuild every child from the adapter. Each
 * child is placed after it has been measured: a posted task clones the current constraints,
 * chooses the current or the next line by comparing the running line width with the group width,
 * sets top and start margins, and applies the set back. Three cursor fields, shared by those
 * tasks, describe the line being filled.
 */
package com.dalvedor.android.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class AdaptiveGroupView extends ConstraintLayout {
    private Adapter mAdapter;
    private ConstraintSet mConstraintSet = new ConstraintSet();
    /**
     * Tallest item on the line being filled; it becomes the step down when the next line starts.
     */
    private int mCurrentLineMaxViewHeight = 0;
    /**
     * Top margin of the line being filled, the sum of the tallest heights of all earlier lines.
     */
    private int mCurrentLineHeight = 0;
    /**
     * Start margin for the next item on the current line, the summed widths of the items already
     * on it.
     */
    private int mCurrentLineWidth = 0;
    private OnItemClickListener mOnItemClickListener;

    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Every child is built again from the adapter and placed from the first line, so items
            // whose data changed show it.
            int count = mAdapter.getCount();
            removeAllViews();
            mCurrentLineMaxViewHeight = 0;
            mCurrentLineHeight = 0;
            mCurrentLineWidth = 0;
            for (int i = 0; i < count; i++) {
                createItemView(i);
            }
        }

        @Override
        public void onInvalidated() {
            // The cursor fields are left as they are here; onChanged and setAdapter reset them
            // before the next build.
            removeAllViews();
        }
    };

    public AdaptiveGroupView(Context context) {
        this(context, null);
    }

    public AdaptiveGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        // Registering here lets data set changes reported by the adapter rebuild the children
        // through onChanged.
        mAdapter.registerDataSetObserver(mDataSetObserver);
        removeAllViews();
        mCurrentLineMaxViewHeight = 0;
        mCurrentLineHeight = 0;
        mCurrentLineWidth = 0;
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            createItemView(i);
        }
    }

    private void createItemView(final int position) {
        final View view = mAdapter.getView(position, null, this);
        view.setId(View.generateViewId());
        addView(view);
        // Placement is posted so it runs after the item has been laid out; before that its width
        // and height read as 0. The line cursor fields carry over from one posted placement to the
        // next. An item removed by a rebuild before its placement runs is skipped.
        view.post(() -> {
            if (view.getParent() != this) return;
            // Cloning from the layout each time starts from the constraints already on every
            // child, including items placed earlier.
            mConstraintSet.clone(this);
            mConstraintSet.constrainWidth(view.getId(), LayoutParams.WRAP_CONTENT);
            mConstraintSet.constrainHeight(view.getId(), LayoutParams.WRAP_CONTENT);
            // Example with a 300 px wide group and items 120, 120 and 100 wide, 40, 50 and 30
            // high: the first two fit (0+120, then 120+120=240) at starts 0 and 120. Then
            // 240+100=340 exceeds 300, so the third starts a new line at top 50, start 0. An item
            // wider than the group on the empty first line also comes here, but it stays at top 0
            // because the tallest height so far is 0.
            if (mCurrentLineWidth + view.getWidth() > getWidth()) {
                addOnNextLine(view);
            } else {
                addOnLast(view);
            }
            mConstraintSet.applyTo(this);
        });
        view.setOnClickListener((v) -> {
            if (mOnItemClickListener != null) {
                // The position is fixed when the item is created; the id is read from the adapter
                // at click time.
                mOnItemClickListener.onItemClick(v, position, mAdapter.getItemId(position));
            }
        });
    }

    private void addOnLast(View view) {
        mConstraintSet.connect(view.getId(), ConstraintSet.TOP, getId(), ConstraintSet.TOP, mCurrentLineHeight);
        mConstraintSet.connect(view.getId(), ConstraintSet.START, getId(), ConstraintSet.START, mCurrentLineWidth);
        mCurrentLineWidth += view.getWidth();
        mCurrentLineMaxViewHeight = Math.max(mCurrentLineMaxViewHeight, view.getHeight());
    }

    private void addOnNextLine(View view) {
        mCurrentLineHeight += mCurrentLineMaxViewHeight;
        mCurrentLineWidth = view.getWidth();
        mCurrentLineMaxViewHeight = view.getHeight();
        mConstraintSet.connect(view.getId(), ConstraintSet.TOP, getId(), ConstraintSet.TOP, mCurrentLineHeight);
        mConstraintSet.connect(view.getId(), ConstraintSet.START, getId(), ConstraintSet.START, 0);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }
}
