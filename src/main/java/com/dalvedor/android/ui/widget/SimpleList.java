/*
 * Lays out each view an Adapter produces as a plain vertical stack, with no scrolling or view
 * recycling. setAdapter and the observer's onChanged both clear the children and call
 * createItemView for each position. createItemView wraps the adapter's view with a click handler
 * that reports the position and item id, and appends a one-pixel divider inside every view except
 * the last.
 */
package com.dalvedor.android.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.LinearLayout;

import com.dalvedor.android.ui.R;

public class SimpleList extends LinearLayout {

    private OnItemClickListener mOnItemClickListener;

    private Adapter mAdapter;

    public SimpleList(Context context) {
        this(context, null);
    }

    public SimpleList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    private void createItemView(final int position) {
        // Passing null as the convert view means a fresh view is built for each position on every
        // rebuild.
        View child = mAdapter.getView(position, null, this);
        child.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, position, mAdapter.getItemId(position));
        });
        // Views other than the last must be ViewGroups, since the divider is added to the child
        // itself and the cast fails otherwise.
        if (position != mAdapter.getCount() - 1) {
            ((ViewGroup) child).addView(getDivideLine());
        }
        addView(child);
    }

    private View getDivideLine() {
        View divide = new View(getContext());
        divide.setBackgroundResource(R.color.dividing);
        // The height of 1 is in raw pixels, so the line is one pixel tall at any density.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        divide.setLayoutParams(param);
        return divide;
    }

    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Every child is built again from the adapter, so items whose data changed show it
            // and only the last item goes without a divider.
            int newCount = mAdapter.getCount();
            SimpleList.this.removeAllViews();
            for (int i = 0; i < newCount; i++) {
                createItemView(i);
            }
        }

        @Override
        public void onInvalidated() {
            // After onInvalidated the list stays empty until the adapter reports a change again.
            SimpleList.this.removeAllViews();
        }
    };

    public void setAdapter(Adapter adapter) {
        this.mAdapter = adapter;
        adapter.registerDataSetObserver(mDataSetObserver);
        removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            createItemView(i);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position, long id);
    }
}
