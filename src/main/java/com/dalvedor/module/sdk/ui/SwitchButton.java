/*
 * A three-segment toggle whose left, center and right segments map to positions 0, 1 and 2.
 * Construction inflates the segment row, reads optional styled attributes for the selected text
 * color and each segment's selected background, and loads those drawables once. Tapping a segment
 * gives it its selected background and text color, strips the other two, records the position and
 * then notifies the listener. No segment is styled as selected until the first tap, and after the
 * first layout pass all segments are widened to match the widest.
 */
package com.dalvedor.module.sdk.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.setting.Session;

/**
 * 左、中、右三段式切换按钮
 */
public class SwitchButton extends FrameLayout {

    private SwitchButtonItemOnClickListener itemOnClickListener;
    private TextView tvLeft, tvRight, tvCenter;
    private Context mContext;
    /**
     * These hold resource ids, not resolved colors or drawables; the color id is resolved with
     * getColor on every selection.
     */
    private int selectColor = R.color.theme_color ;
    private int selectCenter = R.drawable.bg_switch_center ;
    private int selectLeft = R.drawable.bg_switch_left ;
    private int selectRight = R.drawable.bg_switch_right ;
    private Drawable leftBg ;
    private Drawable rightBg  ;
    private Drawable centerBg  ;
    /**
     * Starts at 0 with nothing drawn as selected; only the three tap listeners update it, so
     * calling setCheckedChangedBg directly leaves it unchanged.
     */
    private int mCurPosition ;

    public SwitchButton(Context context) {
        this(context,null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * 设置选中按钮字体颜色
     */
    public void setSelectColor(int selectColor) {
        // Expects a color resource id, not a color value; it applies from the next tap, while the
        // backgrounds stay the drawables loaded at construction.
        this.selectColor = selectColor;
    }

    private void initView(Context context,AttributeSet attrs){
        mContext = context ;
        // Inflated with a null root, so the XML root's layout attributes are not applied; addView
        // below then gives the row default FrameLayout parameters.
        LinearLayout mView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_switch_btn,null);
        tvLeft = mView.findViewById(R.id.tv_switch_left);
        tvRight = mView.findViewById(R.id.tv_switch_right);
        tvCenter = mView.findViewById(R.id.tv_switch_center);

        addView(mView);

        if (attrs != null){
            // Read only when attributes are present; each fallback equals the field's initial
            // value, and the array is recycled once the ids are copied.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.SwitchButton);
            selectColor = typedArray.getResourceId(R.styleable.SwitchButton_select_color,R.color.theme_color);
            selectCenter = typedArray.getResourceId(R.styleable.SwitchButton_bg_select_center,R.drawable.bg_switch_center);
            selectLeft = typedArray.getResourceId(R.styleable.SwitchButton_bg_select_left,R.drawable.bg_switch_left);
            selectRight = typedArray.getResourceId(R.styleable.SwitchButton_bg_select_right,R.drawable.bg_switch_right);
            typedArray.recycle();
        }

        // Loaded once, after the attributes are resolved, so a segment's selected background
        // cannot be changed later through these fields.
        leftBg = context.getResources().getDrawable(selectLeft);
        rightBg = context.getResources().getDrawable(selectRight);
        centerBg = context.getResources().getDrawable(selectCenter);

        // When the Session flag is false, the whole row gets a white stroke background.
        if (!Session.isDalvedor)
            mView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_switch_stroke_white));


        tvLeft.setOnClickListener(v -> {
            // The left segment is styled before its position is stored, while right and center
            // store first; either way the listener runs last and sees the new position.
            setCheckedChangedBg(tvLeft,new TextView[]{tvRight,tvCenter},selectColor);
            
            mCurPosition = 0 ;
            if (itemOnClickListener != null){
                itemOnClickListener.itemClick(v,0);
            }
        });

        tvRight.setOnClickListener(v -> {
            
            mCurPosition = 2 ;
            setCheckedChangedBg(tvRight,new TextView[]{tvLeft,tvCenter},selectColor);
            if (itemOnClickListener != null){
                itemOnClickListener.itemClick(v,2);
            }
        });
        tvCenter.setOnClickListener(v -> {
            
            mCurPosition = 1 ;
            setCheckedChangedBg(tvCenter,new TextView[]{tvRight,tvLeft},selectColor);
            if (itemOnClickListener != null){
                itemOnClickListener.itemClick(v,1);
            }
        });

        // Posted so it runs after layout, when measured widths are available: widths 80, 120 and
        // 100 all become 120, and an unmeasured segment contributes 0. It runs once, so later text
        // changes are not re-equalized.
        post(() -> {
            int width = Math.max(Math.max(tvLeft.getMeasuredWidth(),tvRight.getMeasuredWidth()),tvCenter.getMeasuredWidth());
            tvLeft.setWidth(width);
            tvRight.setWidth(width);
            tvCenter.setWidth(width);
        });

    }


    public void setLeftBtnText(String text){
        tvLeft.setText(text);
    }

    public void setRightBtnText(String text){
        tvRight.setText(text);
    }

    public void setCenterBtnText(String text){
        // The center segment is made visible only when its text is set.
        tvCenter.setVisibility(VISIBLE);
        tvCenter.setText(text);
    }

    public interface SwitchButtonItemOnClickListener{
        void itemClick(View v, int position);
    }

    public void setSwitchButtonItemOnClickListener(SwitchButtonItemOnClickListener itemOnClickListener){
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Any view other than the left or right segment is given the center background. The other
     * views always get no background and theme-color text, whatever selected color is configured.
     */
    public void setCheckedChangedBg(TextView cView,TextView[] othView,int cColor){
        if (cView == tvLeft){
            tvLeft.setBackground(leftBg);
        } else if (cView == tvRight){
            tvRight.setBackground(rightBg);
            
        }else {
            tvCenter.setBackground(centerBg);
        }
        cView.setTextColor(mContext.getResources().getColor(cColor));
        
        for (TextView view : othView) {
            view.setBackground(null);
            view.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }
    }

    public int getCurrentPosition(){
        return mCurPosition;
    }

    /**
     * Gives all three segments their selected backgrounds with white text at once; mCurPosition is
     * left unchanged.
     */
    public void unCheckedAllBg(){
        tvLeft.setTextColor(mContext.getResources().getColor(R.color.white));
        tvRight.setTextColor(mContext.getResources().getColor(R.color.white));
        tvCenter.setTextColor(mContext.getResources().getColor(R.color.white));
        tvLeft.setBackground(leftBg);
        tvRight.setBackground(rightBg);
        tvCenter.setBackground(centerBg);
        
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getTvCenter() {
        return tvCenter;
    }

    /**
     * Turning clicks off blocks taps, so neither the stored position nor the listener changes
     * until clicks are turned back on.
     */
    public void setChildClickable(boolean isClickable){
        tvLeft.setClickable(isClickable);
        tvRight.setClickable(isClickable);
        tvCenter.setClickable(isClickable);
    }


}
