/*
 * Provides the base for poster views: a vertical, centred LinearLayout that asks its subclass for
 * a data binding during construction and adds that binding's root as its child. On each layout
 * pass it scales the root uniformly to fit inside this view. Subclasses supply getBinding and
 * bindModel, and getContentView exposes the root.
 */
package com.dalvedor.soft.android.poster.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dalvedor.soft.android.poster.model.PosterModel;

public abstract class PosterLayout<B extends ViewDataBinding, M extends PosterModel> extends LinearLayout {
    protected B binding;


    public PosterLayout(Context context) {
        this(context, null);
    }

    public PosterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PosterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // Calls the subclass here, before the subclass's own fields are initialised, so getBinding
        // must not depend on them.
        binding = getBinding();
        addView(binding.getRoot());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        float parentWidth = getWidth();
        float parentHeight = getHeight();

        float rootViewWidth = binding.getRoot().getWidth();
        float rootViewHeight = binding.getRoot().getHeight();

        // scale the content uniformly so that it fits inside this layout
        float rootScaleWidth = (parentHeight * rootViewWidth) / parentWidth;
        // Compares aspect ratios to decide which side limits the fit. For a 1080x1920 parent and a
        // 750x1000 root, 1920*750/1080 is about 1333, which exceeds 1000, so the scale is 1080/750
        // = 1.44 and the root draws at 1080x1440. Scaling changes only drawing, not the measured
        // size.
        if (rootScaleWidth > rootViewHeight) {
            float scaleWidth = parentWidth / rootViewWidth;
            scale(scaleWidth);
        } else {
            float scaleHeight = parentHeight / rootViewHeight;
            scale(scaleHeight);
        }
    }

    private void scale(float scale) {
        binding.getRoot().setScaleX(scale);
        binding.getRoot().setScaleY(scale);
    }

    /**
     * 绑定模板数据
     *
     * @param data 数据
     */
    public abstract void bindModel(M data);

    protected abstract B getBinding();

    public View getContentView() {
        return binding.getRoot();
    }
}
