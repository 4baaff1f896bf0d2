/*
 * Draws a horizontal step indicator: nodeSize circles joined by one line, where the first
 * nodeArrived circles use the node colour and the rest use the line colour. Attributes read once
 * in the constructor fix the colours and radius. onMeasure derives the spacing from an exact
 * width, and onDraw then walks the canvas from left to right, one segment per node. The setters
 * only change fields, so new values show on the next measure or draw pass.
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

public class NodeProcessBar extends View {
    /**
     * The outline paints stroke each node's ring at 3 px, the solid paints fill its centre, and
     * the white fill blanks out the line behind each node.
     */
    private Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint nodePaintSolid = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaintSolid = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint whitePaintSolid = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * These are defaults in pixels. nodeCircleRadius is replaced by the nodeRadius attribute, and
     * lineLength becomes width / nodeSize whenever the width is measured exactly.
     */
    private int nodeCircleRadius = 10;
    private int lineLength = 80;
    private int nodeSize = 4;
    private int nodeColor;
    private int lineColor;
    private int nodeArrived = 0;

    public NodeProcessBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NodeProcessBar);
        nodeColor = ta.getColor(R.styleable.NodeProcessBar_nodeColor, Color.BLUE);
        lineColor = ta.getColor(R.styleable.NodeProcessBar_lineColor, Color.BLUE);
        nodeCircleRadius = ta.getDimensionPixelSize(R.styleable.NodeProcessBar_nodeRadius, 10);
        ta.recycle();

        nodePaint.setColor(nodeColor);
        nodePaint.setStrokeWidth(3);
        nodePaint.setStyle(Paint.Style.STROKE);

        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);

        nodePaintSolid.setColor(nodeColor);
        nodePaintSolid.setStyle(Paint.Style.FILL);

        linePaintSolid.setColor(lineColor);
        linePaintSolid.setStyle(Paint.Style.FILL);

        whitePaintSolid.setColor(Color.WHITE);
        whitePaintSolid.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starting half a segment in leaves equal margins: with width 400 and nodeSize 4,
        // lineLength is 100, so nodes sit at x = 50, 150, 250 and 350. The extra 5 px keeps the
        // top of the ring inside the view.
        canvas.translate(lineLength / 2, nodeCircleRadius + 5);
        canvas.drawLine(0, 0, lineLength * (nodeSize - 1), 0, linePaint);
        for (int i = 0; i < nodeSize - 1; i++) {
            // Node i counts as reached once nodeArrived is greater than i.
            if (i < nodeArrived) {
                drawNode(canvas, nodePaint, nodePaintSolid);
            } else {
                drawNode(canvas, linePaint, linePaintSolid);
            }
            canvas.translate(lineLength, 0);
        }

        // The last node is marked only when nodeArrived equals nodeSize, not when it is nodeSize -
        // 1.
        if (nodeArrived == nodeSize) {
            drawNode(canvas, nodePaint, nodePaintSolid);
        } else {
            drawNode(canvas, linePaint, linePaintSolid);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthWanted = measure(widthMeasureSpec);
        // measure() rewrites lineLength whenever its spec is EXACTLY, so the width-based value is
        // saved here and restored after the height pass, which would otherwise set it to height /
        // nodeSize.
        int widthLineLength = lineLength;
        int heightWanted = measure(heightMeasureSpec);
        lineLength = widthLineLength;
        setMeasuredDimension(widthWanted, heightWanted);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    private int measure(int origin) {
        int result;
        int mode = View.MeasureSpec.getMode(origin);
        int val = View.MeasureSpec.getSize(origin);
        if (mode == View.MeasureSpec.EXACTLY) {
            //计算线长
            result = val;
            lineLength = result / nodeSize;
        } else {
            // Without an exact size the view asks for four radii, for example 40 px for radius 10,
            // and lineLength keeps its previous value.
            result = nodeCircleRadius * 4;
        }
        return result;
    }

    private void drawNode(Canvas canvas, Paint paint, Paint snPaint) {
        // Order matters here: the white disk hides the line, the ring is stroked on top of it, and
        // the inner disk is inset by 5 px.
        canvas.drawCircle(0, 0, nodeCircleRadius, whitePaintSolid);
        canvas.drawCircle(0, 0, nodeCircleRadius, paint);
        canvas.drawCircle(0, 0, nodeCircleRadius - 5, snPaint);
    }

    public void setNodeSize(int nodeSize) {
        this.nodeSize = nodeSize;
    }

    public void setNodeArrived(int nodeArrived) {
        this.nodeArrived = nodeArrived;
    }
}
