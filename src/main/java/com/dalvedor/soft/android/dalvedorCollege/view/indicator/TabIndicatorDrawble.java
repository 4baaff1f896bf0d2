/*
 * Draws a blue rounded bar along the bottom edge of the view it is given, for use as a tab
 * indicator. On each draw it reads the view's own int fields mIndicatorLeft and mIndicatorRight by
 * reflection and centres a bar 21dp wide between them. If either read fails, that edge counts as
 * 0, and nothing is drawn unless left is at least 0 and right is greater than left.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.indicator;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalvedor.dynamic.R;
import com.dalvedor.module.sdk.ui.DisplayUtil;

import java.lang.reflect.Field;

public class TabIndicatorDrawble extends Drawable {
    private Paint paint;
    private View view;
    /**
     * Bar thickness in raw pixels, not dp, measured up from the view's bottom edge.
     */
    private final static  int INDICATOR_HEIGHT = 16;
    public TabIndicatorDrawble(View view) {
        this.view=view;
        paint=new Paint();
        paint.setColor(ContextCompat.getColor(view.getContext(),R.color.blue_text));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int mIndicatorLeft=0;
        int mIndicatorRight=0;
        try {
            mIndicatorLeft= getIntValue("mIndicatorLeft");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mIndicatorRight=getIntValue("mIndicatorRight");
        } catch (Exception e) {
            e.printStackTrace();
        }


         // Inset on each side that leaves a 21dp bar centred in the tab. For example, with left
         // 100, right 300 and a dip2px result of 42, dis is (200 - 42) / 2 = 79, so the bar spans
         // 179 to 221. A tab narrower than 21dp gives a negative inset and a bar wider than the
         // tab.
         int dis=(mIndicatorRight-mIndicatorLeft- DisplayUtil.dip2px(view.getContext(),21f))/2;

        if(mIndicatorLeft>=0&&mIndicatorRight>mIndicatorLeft){

            RectF rectF = new RectF(mIndicatorLeft+dis, view.getHeight()-INDICATOR_HEIGHT, mIndicatorRight-dis, view.getHeight());
            int radius=10;
            canvas.drawRoundRect(rectF, radius, radius, paint);

        }
    }

    // Reads the tab strip's private indicator bounds by reflection.
    private int getIntValue(String name) {

        try {
            // getDeclaredField looks only at the view's exact runtime class, so a field declared
            // in a superclass throws NoSuchFieldException here and yields 0.
            Field f = view.getClass().getDeclaredField(name);
            f.setAccessible(true);
            int i = (Integer) f.get(view);
            return i;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }



    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
