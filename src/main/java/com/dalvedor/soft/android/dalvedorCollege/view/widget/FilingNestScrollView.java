/*
 * Subclass of NestedScrollView that adds no behaviour of its own. Its three constructors pass
 * straight to the parent so it can be built in code or inflated from XML.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class FilingNestScrollView extends NestedScrollView {

    public FilingNestScrollView(Context context) {
        super(context);
    }

    public FilingNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilingNestScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
