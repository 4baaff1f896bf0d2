/*
 * Applies the same spacing to every RecyclerView item. getItemOffsets writes each configured side
 * into the outset Rect that RecyclerView passes in, and leaves untouched any side still holding
 * the Integer.MAX_VALUE sentinel. Values come either from the public constructor, which reads a
 * Builder's fields, or from Builder.builder(), which calls the private constructor. Both paths
 * copy the four values once, so later Builder changes do not reach a decoration that already
 * exists.
 */
package com.dalvedor.module.biz.house.houseposter.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";
    public static final String TOP_DECORATION = "top_decoration";
    /**
     * Integer.MAX_VALUE marks a side as unset, and any other value, including 0 or a negative
     * number, is written as that side's offset.
     */
    private Integer bottomValue = Integer.MAX_VALUE;
    private Integer leftValue = Integer.MAX_VALUE;
    private Integer rightValue = Integer.MAX_VALUE;
    private Integer topValue = Integer.MAX_VALUE;

    public RecyclerViewSpacesItemDecoration(Builder builder) {
        this.topValue = builder.topValue;
        this.bottomValue = builder.bottomValue;
        this.leftValue = builder.leftValue;
        this.rightValue = builder.rightValue;
    }

    private RecyclerViewSpacesItemDecoration(Integer num, Integer num2, Integer num3, Integer num4) {
        this.topValue = num;
        this.bottomValue = num2;
        this.leftValue = num3;
        this.rightValue = num4;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Neither the view's position nor the state is consulted. For example, a Builder with only
        // setTopValue(16) yields rect.top = 16 and leaves left, right and bottom as RecyclerView
        // supplied them. Passing null to a setter makes intValue() throw a NullPointerException
        // here.
        if (this.topValue.intValue() != Integer.MAX_VALUE) {
            rect.top = this.topValue.intValue();
        }
        if (this.leftValue.intValue() != Integer.MAX_VALUE) {
            rect.left = this.leftValue.intValue();
        }
        if (this.rightValue.intValue() != Integer.MAX_VALUE) {
            rect.right = this.rightValue.intValue();
        }
        if (this.bottomValue.intValue() != Integer.MAX_VALUE) {
            rect.bottom = this.bottomValue.intValue();
        }
    }

    /**
     * Collects the four sides through chained setters, and each starts at the MAX_VALUE sentinel
     * so a side that is never set stays unset.
     */
    public static class Builder {
        private Integer bottomValue = Integer.MAX_VALUE;
        private Integer leftValue = Integer.MAX_VALUE;
        private Integer rightValue = Integer.MAX_VALUE;
        private Integer topValue = Integer.MAX_VALUE;

        public Builder setTopValue(Integer num) {
            this.topValue = num;
            return this;
        }

        public Builder setBottomValue(Integer num) {
            this.bottomValue = num;
            return this;
        }

        public Builder setLeftValue(Integer num) {
            this.leftValue = num;
            return this;
        }

        public Builder setRightValue(Integer num) {
            this.rightValue = num;
            return this;
        }

        /**
         * The argument order follows the private constructor's parameters, which is top, bottom,
         * left, right, not the order of the setters.
         */
        public RecyclerViewSpacesItemDecoration builder() {
            return new RecyclerViewSpacesItemDecoration(this.topValue, this.bottomValue, this.leftValue, this.rightValue);
        }
    }
}
