/*
 * Draws a vertical step indicator: nodeSize hollow rings on a line, with the first nodeArrived
 * rings in the on colour and the rest in the off colour. Spacing comes from setLineLength, where
 * entry 0 sets the top offset and entry i + 1 sets the gap below node i; with no array, every gap
 * is 120 px. onDraw sums those gaps to size the line, then steps down the canvas drawing one node
 * per gap. The setters only store values, which take effect on the next draw.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalvedor.soft.android.presentation.R;

public class NodeProcessBarVertical extends View {
    private Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int nodeCircleRadius = 10;
    /**
     * When non-empty, this array needs at least nodeSize entries, since onDraw reads lineLength[i
     * + 1] for each of the first nodeSize - 1 nodes.
     */
    private int[] lineLength = new int[0];
    private int nodeSize = 5;
    private int nodeOnColor;
    private int nodeOffColor;
    private int nodeArrived = 0;

    public NodeProcessBarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NodeProcessBarVertical);
        nodeOnColor = ta.getColor(R.styleable.NodeProcessBarVertical_nodeOnColor, Color.BLUE);
        nodeOffColor = ta.getColor(R.styleable.NodeProcessBarVertical_nodeOffColor, Color.BLUE);
        nodeCircleRadius = ta.getDimensionPixelSize(R.styleable.NodeProcessBarVertical_nodeRadius, 10);
        ta.recycle();

        nodePaint.setColor(nodeOnColor);
        nodePaint.setStrokeWidth(3);
        nodePaint.setStyle(Paint.Style.STROKE);

        linePaint.setColor(nodeOffColor);
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);

        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int verHeight = lineLength.length > 0 ? lineLength[0] : 120;
        // Nodes are centred at x = nodeCircleRadius, so the 10 px here acts as a left margin; the
        // first node sits half of entry 0 below the top.
        canvas.translate(10, verHeight / 2);
        int verTotal = (nodeSize - 1) * verHeight;
        for (int i = 0; i < lineLength.length; i++) {
            int incrHeight;
            // verTotal stays the full node span only when lineLength is empty. Otherwise it
            // restarts at 0 and sums the entries, counting the last two at half. For example,
            // {100, 80, 60} gives 100 + 40 + 30 = 170.
            if (i == 0) verTotal = 0;
            incrHeight = i < lineLength.length - 2 ? lineLength[i] : lineLength[i] / 2;
            verTotal += incrHeight;
        }

        // A single node needs no connecting line.
        if (nodeSize > 1) {
            // The line is drawn in the translated frame, from one radius below the first node's
            // centre down to verTotal.
            canvas.drawLine(nodeCircleRadius, nodeCircleRadius, nodeCircleRadius, verTotal, linePaint);
        }
        for (int i = 0; i < nodeSize - 1; i++) {
            if (i < nodeArrived) {
                drawNode(canvas, nodePaint);
            } else {
                drawNode(canvas, linePaint);
            }

            if (lineLength.length > 0)
                canvas.translate(0, lineLength[i + 1]);
            else
                canvas.translate(0, verHeight);
        }

        // This follows the loop's rule, except that the last node turns on only when nodeArrived
        // equals nodeSize.
        if (nodeArrived == nodeSize) {
            drawNode(canvas, nodePaint);
        } else {
            drawNode(canvas, linePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    private void drawNode(Canvas canvas, Paint circlePaint) {
        // The white disk hides the line inside the ring; there is no inner fill, so on and off
        // nodes differ only in ring colour.
        canvas.drawCircle(nodeCircleRadius, 0, nodeCircleRadius, whitePaint);
        canvas.drawCircle(nodeCircleRadius, 0, nodeCircleRadius, circlePaint);
    }

    /**
     * The array is stored by reference, so any later change the caller makes to it shows up on the
     * next draw.
     */
    public void setLineLength(int[] lineLength) {
        this.lineLength = lineLength;
    }

    public void setNodeSize(int nodeSize) {
        this.nodeSize = nodeSize;
    }

    public void setNodeArrived(int nodeArrived) {
        this.nodeArrived = nodeArrived;
    }
}
