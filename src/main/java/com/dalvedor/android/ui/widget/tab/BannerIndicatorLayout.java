/*
 * Row of page indicator slots for a banner, where each slot inflated from layout_item_banner holds
 * a PointView dot and an IndicatorView line. setCount rebuilds the slots after layout, sizing the
 * dot and line from the defaults or the CardBanner styleable attributes read in init, then selects
 * slot 0. select hides the chosen slot's dot and animates its line in. The previous slot's line
 * animates out in the matching direction, and its dot comes back once that finishes.
 * preSelectedItem links successive select calls and is updated only when a show animation ends or
 * on the first selection.
 */
package com.dalvedor.android.ui.widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalvedor.android.ui.R;

public class BannerIndicatorLayout extends LinearLayout {
    private View preSelectedItem;
    private PointView pointView;
    private IndicatorView indicatorView;
    /**
     * When false, moving from the last slot to the first animates as a forward step, as a looping
     * banner needs; CardBanner sets it false.
     */
    public boolean isReverse = true;
    private int pointSize;
    private int lineHeight;
    private int lineWidth;
    private int margins;
    private int lineColor;
    private int pointColor;

    public BannerIndicatorLayout(Context context) {
        super(context);
        init(null);
    }

    public BannerIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }


    public BannerIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        this.pointColor = Color.GRAY;
        // These defaults are raw pixel values, not scaled for density, and apply when no
        // attributes are given.
        this.pointSize = 10;
        this.lineColor = Color.BLUE;
        // Zero means the line width is derived from the slot width in setCount.
        this.lineWidth = 0;
        this.lineHeight = 4;
        this.margins = 4;

        if (attrs != null) {
            TypedArray styled = getContext().obtainStyledAttributes(attrs, R.styleable.CardBanner);
            pointSize = styled.getDimensionPixelSize(R.styleable.CardBanner_pointSize, pointSize);
            lineHeight = styled.getDimensionPixelOffset(R.styleable.CardBanner_lineHeight, lineHeight);
            lineWidth = styled.getDimensionPixelOffset(R.styleable.CardBanner_lineWidth, lineWidth);
            lineColor = styled.getColor(R.styleable.CardBanner_lineColor, lineColor);
            pointColor = styled.getColor(R.styleable.CardBanner_pointColor, pointColor);
            margins = styled.getDimensionPixelSize(R.styleable.CardBanner_margins, margins);
            styled.recycle();
        }
    }

    public void setReverse(boolean reverse) {
        isReverse = reverse;
    }


    public void setCount(int count) {
        // Posted so getWidth() has a measured value. With count 0 the loop never divides and
        // nothing is selected. The slots of an earlier call are removed first.
        post(()->{
            removeAllViews();
            preSelectedItem = null;
            for (int i = 0; i < count; i++) {
                // Each slot gets an equal share of the current width, and weight 1 spreads any
                // remainder: 600 pixels and 3 slots give 200 each.
                int width = getWidth() / count;
                View pointLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_banner, this, false);

                LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                params.setMarginStart(margins);
                params.setMarginEnd(margins);
                pointLayout.setLayoutParams(params);
                pointView = pointLayout.findViewById(R.id.point);
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(pointSize, pointSize);
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                pointView.setLayoutParams(layoutParams1);
                pointView.setColor(pointColor);
                indicatorView = pointLayout.findViewById(R.id.indicator);
                // The field itself is overwritten, so the first derived width (half a slot, 100 in
                // the example above) is kept for all later slots and later setCount calls.
                lineWidth = lineWidth == 0 ? width / 2 : lineWidth;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(lineWidth, lineHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                indicatorView.setLayoutParams(layoutParams);
                indicatorView.setColor(lineColor);
                addView(pointLayout);
            }
            if (count > 0) {
                select(0);
            }
        });
    }

    private void selectView(final View view) {
        if (view == null) {
            return;
        }

        // Animation direction codes passed to IndicatorView: 0 none, 1 and 2 the two sides
        int show = 0;
        if (preSelectedItem != null) {
            int hide = 0;
            // Equal indexes, which mean the current slot was selected again, leave both codes at
            // 0.
            if (indexOfChild(view) > indexOfChild(preSelectedItem)) {
                show = 1;
                hide = 2;
            } else if (indexOfChild(view) < indexOfChild(preSelectedItem)) {
                show = 2;
                hide = 1;
            }
            if (!isReverse && indexOfChild(preSelectedItem) == getChildCount() - 1 && indexOfChild(view) == 0) {
                hide = 2;
                show = 1;
            }
            IndicatorView preIndicator = preSelectedItem.findViewById(R.id.indicator);
            preIndicator.hide(hide, new IndicatorView.OnAnimatorFinishListener() {

                @Override
                public void onAnimatorInit() {

                }

                @Override
                public void onAnimatorFinish() {
                    // preSelectedItem is read when the hide animation ends, not when it starts.
                    PointView point = preSelectedItem.findViewById(R.id.point);
                    point.show();
                }
            });
        }
        IndicatorView indicator = view.findViewById(R.id.indicator);
        PointView point = view.findViewById(R.id.point);
        point.hide();
        indicator.show(show, new IndicatorView.OnAnimatorFinishListener() {

            @Override
            public void onAnimatorInit() {
            }

            @Override
            public void onAnimatorFinish() {
                preSelectedItem = view;
            }
        });
        // On the first selection there is no earlier slot to animate from, so the reference is set
        // at once instead of waiting for the animation.
        if (preSelectedItem == null) {
            view.setScaleX(1f);
            preSelectedItem = view;
        }
    }

    public void select(int selectedItem) {
        // getChildAt returns null for an index outside the children, and selectView ignores null;
        // this also covers calls made before the posted setCount has run.
        View view = getChildAt(selectedItem);
        selectView(view);
    }
}
