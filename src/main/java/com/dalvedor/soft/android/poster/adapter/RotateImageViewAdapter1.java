/*
 * Rotate adapter for a two-picture layout. It inflates layout_jigsaw1 into the poster view,
 * registers both pictures (indexes 0 and 1) with their containers, and decides from a drop point
 * whether the dragged picture should trade images with the other one. needChangePosition stores
 * the target picture in a field. changePosition swaps drawables with that target and reports both
 * indexes through exchangedPoster, so it needs a prior true result. getChangedView returns the
 * last target.
 */
package com.dalvedor.soft.android.poster.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.houseposter.posterview.BaseRotateAdapter;
import com.dalvedor.soft.android.poster.houseposter.posterview.PosterView;
import com.dalvedor.soft.android.poster.houseposter.posterview.RotateImageView;

import java.util.ArrayList;

public class RotateImageViewAdapter1 extends BaseRotateAdapter {

    /**
     * The caller's list itself, kept so needChangePosition can loop over the containers.
     */
    private ArrayList<ViewGroup> parentViewList;

    /**
     * Target of the last matching drop; it is written only on a match, so a false result leaves
     * the earlier target.
     */
    private RotateImageView rotateImageView;

    @Override
    public View inflateLayout(PosterView rootView) {
        posterView = rootView;
        return LayoutInflater.from(posterView.getContext()).inflate(R.layout.layout_jigsaw1, rootView);

    }

    @Override
    public void inflateView(View view, ArrayList<RotateImageView> rotateArrayList, ArrayList<ViewGroup> parentViewList) {
        this.rotateArrayList = rotateArrayList;

        RotateImageView rotateImageView1 = view.findViewById(R.id.riv1);
        RotateImageView rotateImageView2 = view.findViewById(R.id.riv2);

        //给每个View设置Index值
        rotateImageView1.setIndex(0);
        rotateImageView2.setIndex(1);

        RelativeLayout rlParent1 = view.findViewById(R.id.rl_parent1);
        FrameLayout rlParent2 = view.findViewById(R.id.rl_parent2);


        this.rotateArrayList.add(rotateImageView1);
        this.rotateArrayList.add(rotateImageView2);

        //将包含view的父项集合传到这个变量中，找到需要交换图片的编号时使用
        parentViewList.add(rlParent1);
        parentViewList.add(rlParent2);
        this.parentViewList = parentViewList;

    }

    @Override
    public boolean needChangePosition(RotateImageView rotateSelf, float x, float y) {

        boolean needExchange = false;
        // Top picture: the bounds come from its own container, whose right and bottom serve as
        // width and height. A drop matches when it lies inside that rect but no farther in than
        // the other picture's size plus 5 dp. For a 1000 by 800 rect, 15 px margin and a 400 by
        // 300 partner, x from 585 to 1000 and y from 485 to 800 match.
        if (rotateSelf.getTop() == 0) {//位于父布局顶部

            //移动位置判断方法是：终点在其他比较view的矩形范围内，表示移动位置 主要是用第一个view与其他的view进行判断
            ViewGroup item1ViewGroup = (ViewGroup) rotateSelf.getParent();
            Rect rect = getViewRect(item1ViewGroup);

            //宽高
            int width = rect.right;
            int height = rect.bottom;

            // The dragged picture's own container is skipped, so only the other container is
            // tested.
            for (ViewGroup parent : parentViewList) {

                //表示不与自己本身进行比较
                if (parent == rotateSelf.getParent()) {
                    continue;
                }

                //要在处理范围内，最大值
                Point maxPoint = new Point();
                maxPoint.x = width - dip2px(rotateSelf.getContext(), 5) - parent.getChildAt(0).getMeasuredWidth();
                maxPoint.y = height - dip2px(rotateSelf.getContext(), 5) - parent.getChildAt(0).getMeasuredHeight();

                //最大值与位置进行限制，必须在范围内
                if (x <= width && y <= height && x >= maxPoint.x && y >= maxPoint.y) {

                    // 找到需要被交换的View
                    rotateImageView = (RotateImageView) parent.getChildAt(0);

                    needExchange = true;

                    //找到后直接退出
                    break;
                }
            }


        } else {

            //移动位置判断方法是：终点在其他比较view的矩形范围内，表示移动位置 主要是用第一个view与其他的view进行判断
            for (ViewGroup parent : parentViewList) {

                //表示不与自己本身进行比较
                if (parent == rotateSelf.getParent()) {
                    continue;
                }

                //宽高
                Rect rect = getViewRect(parent);

                //宽高
                int width = rect.right;
                int height = rect.bottom;

                //要在处理范围内，最大值
                Point maxPoint = new Point();
                // Here the limit uses the dragged picture's size against the other container's
                // rect. For a 1000 by 800 rect, 15 px margin and a 400 by 300 picture, the limit
                // is 585,485. (700,400) matches the upper-right test, while (700,600) fails both
                // tests.
                maxPoint.x = width - dip2px(rotateSelf.getContext(), 5) - rotateSelf.getMeasuredWidth();
                maxPoint.y = height - dip2px(rotateSelf.getContext(), 5) - rotateSelf.getMeasuredHeight();

                //最左边
                if (x > 0 && y > 0 && x <= maxPoint.x && y <= height) {

                    //找到需要替换的View
                    rotateImageView = (RotateImageView) parent.getChildAt(0);
                    needExchange = true;
                } else if (x > 0 && y > 0 && x >= maxPoint.x && y <= maxPoint.y) {//右上角

                    //找到需要替换的View
                    rotateImageView = (RotateImageView) parent.getChildAt(0);
                    needExchange = true;
                }

                //如果找到之后，直接退出循环
                if (needExchange) {
                    break;
                }
            }
        }

        return needExchange;
    }

    /**
     * 交换View之间的处理
     */
    @Override
    public void changePosition(RotateImageView rotateImageView) {

        //恢复效果
        recoverEffect(rotateImageView);


        //待移动View的图片对象
        Drawable exchangeViewDrawable = this.rotateImageView.getDrawable();

        //交换图片
        this.rotateImageView.setImageDrawable(rotateImageView.getDrawable());
        // The target's drawable was saved before being overwritten, so neither image is lost.
        // exchangedPoster then receives the dragged index first and the target's second.
        rotateImageView.setImageDrawable(exchangeViewDrawable);

        //交换图片之后，按两个View的编号交换对应的位置
        exchangedPoster(rotateImageView.getIndex(), this.rotateImageView.getIndex());

    }


    @Override
    public View getChangedView() {
        // Null until some drop has matched.
        return rotateImageView;
    }

    /**
     * Rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75 plus 0.5, truncated to 14.
     */
    private int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
