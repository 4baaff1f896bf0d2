/*
 * RelativeLayout that switches between a caller-supplied data view and a built-in placeholder made
 * of an image and a tip text. The placeholder is inflated once at construction and starts hidden.
 * setPlaceInfo, showDataView and showPlaceHolderView show one of the two views and hide the other.
 * All three use dataView without a null check, so setDataView must be called before any of them.
 * Taps on either placeholder child go to one optional listener.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.dalvedor.soft.android.Presentation.R;

public class PlaceHolderLayout extends RelativeLayout {
    private View placeHolderView;
    private ImageView ivPlaceHolderLogo;
    private TextView tvPlaceHolderInfo;

    private View dataView;


    public PlaceHolderLayout(Context context) {
        super(context);
        initView(context);
    }

    public PlaceHolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlaceHolderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setDataView(View view) {

        dataView = view;
    }

    private void initView(Context context) {
        // Inflated with no parent, so the layout file's root params are dropped and MATCH_PARENT
        // params are supplied instead.
        placeHolderView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // During construction getChildCount() is still 0, so the placeholder becomes the first
        // child, and children added later, such as those inflated from XML, come after it.
        addView(placeHolderView, getChildCount(), layoutParams);
        placeHolderView.setVisibility(View.GONE);

        ivPlaceHolderLogo = placeHolderView.findViewById(R.id.iv_empty_logo);
        tvPlaceHolderInfo = placeHolderView.findViewById(com.dalvedor.dynamic.R.id.tv_empty_tip);

        // With no listener set, taps are ignored.
        ivPlaceHolderLogo.setOnClickListener(v -> {
            if (null != onPlaceHolderViewClickListener) {
                onPlaceHolderViewClickListener.onPlaceHolderViewClick();
            }
        });

        tvPlaceHolderInfo.setOnClickListener(v -> {
            // Sends tip taps through the logo's click handler, so both children trigger the same
            // single listener.
            ivPlaceHolderLogo.callOnClick();
        });

    }

    private OnPlaceHolderViewClickListener onPlaceHolderViewClickListener;

    public void setOnPlaceHolderViewClickListener(OnPlaceHolderViewClickListener onPlaceHolderViewClickListener) {
        this.onPlaceHolderViewClickListener = onPlaceHolderViewClickListener;
    }

    /**
     * Shows the placeholder with the given image and hint and hides dataView.
     */
    public void setPlaceInfo(@DrawableRes int res, String hint) {
        ivPlaceHolderLogo.setImageResource(res);
        tvPlaceHolderInfo.setText(hint);
        placeHolderView.setVisibility(View.VISIBLE);
        dataView.setVisibility(View.GONE);
    }

    public void showDataView() {
        dataView.setVisibility(View.VISIBLE);
        placeHolderView.setVisibility(View.GONE);
    }
    public void showPlaceHolderView() {
        dataView.setVisibility(View.GONE);
        placeHolderView.setVisibility(View.VISIBLE);
    }


    public interface OnPlaceHolderViewClickListener {
        void onPlaceHolderViewClick();
    }

}
