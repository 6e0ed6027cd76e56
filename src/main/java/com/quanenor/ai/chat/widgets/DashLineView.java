/*
 * Draws one horizontal dashed line across the full width of the view, centred vertically. Each
 * constructor calls initPaint, so the Paint exists before the first onDraw. The colour, the 2dp
 * stroke and the 5dp dash pattern are fixed in code and are not read from attributes.
 */
package com.quanenor.ai.chat.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class DashLineView extends View {
    private Paint paint;

    public DashLineView(Context context) {
        super(context);
        initPaint();
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#33322E")); // 设置线的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置为描边
        paint.setStrokeWidth(SizeUtils.dp2px(2.0F)); // 设置线的宽度
        // Dash pattern is 5 on, 5 off, each converted through SizeUtils.dp2px. Phase 0 starts the line
        // with a dash at x = 0.
        paint.setPathEffect(new DashPathEffect(new float[]{SizeUtils.dp2px(5.0F), SizeUtils.dp2px(5.0F)}, 0)); // 设置虚线效果
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 计算起点和终点的坐标
        float startX = 0;
        // getHeight() / 2 is integer division done before the float conversion, so a view 5 pixels
        // high draws its line at y = 2.
        float startY = getHeight() / 2;
        float endX = getWidth();
        float endY = getHeight() / 2;

        // 绘制虚线
        canvas.drawLine(startX, startY, endX, endY, paint);
    }
}
