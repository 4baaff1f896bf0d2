/*
 * Builds the mine poster view, a PosterLayout subclass that inflates the mine binding layout and
 * hands a MinePosterModel to it; the base class does the attaching and scaling.
 */
package com.dalvedor.soft.android.poster.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dalvedor.soft.android.databinding.LayoutPosterMineBinding;
import com.dalvedor.soft.android.poster.model.MinePosterModel;

public class MinePosterLayout extends PosterLayout<LayoutPosterMineBinding, MinePosterModel> {

    public MinePosterLayout(Context context) {
        super(context);
    }

    public MinePosterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinePosterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutPosterMineBinding getBinding() {
        // Inflates without attaching, because the PosterLayout constructor adds the returned root
        // with addView itself.
        return LayoutPosterMineBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }

    @Override
    public void bindModel(MinePosterModel model) {
        binding.setModel(model);
    }
}
