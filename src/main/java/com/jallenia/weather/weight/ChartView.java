/*
 * Scrollable line chart that draws y-axis labels and x-axis markers, then a smoothed curve through
 * integer values with a tap-to-select tooltip. setData takes four parallel lists (values, x
 * labels, y labels, tooltip texts) and fits the point spacing to the plot width. onLayout derives
 * the left label strip, the baseline and the scroll limits from the laid-out size. Each onDraw
 * runs drawAxes first, which records the x of the first point and of the last point past the strip
 * for drawTooltip. It then runs drawOverlay, which paints grid, curve and selection into an
 * offscreen layer. drawCurve rebuilds dataPoints every frame, and onTouchEvent hit-tests against
 * those points to set selectedBean or, when the points are wider than the plot area, shifts
 * offsetX to scroll.
 */
package com.jallenia.weather.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.jallenia.base.data.bean.ChartDataBean;
import com.frkjwys.fulltimeweather.R;

import java.util.ArrayList;
import java.util.List;

public class ChartView extends View {
    /**
     * Screen x of the point at index 0; point i sits at offsetX + pointSpacing * i, and scrolling
     * changes only this value.
     */
    private float offsetX;
    /**
     * Y of the x-axis baseline; curve heights and y-label positions are measured up from it, and
     * x-axis markers sit just below it.
     */
    private int plotBottom;
    /**
     * Width of the left strip holding the y labels, set in onLayout; drawOverlay erases grid and
     * curve over it.
     */
    private int paddingLeft;
    /**
     * Scroll limits for offsetX, set in onLayout: the maximum is the starting position, and the
     * minimum brings the last point to 10% of the plot width inside the right edge.
     */
    private float minOffsetX;
    private float maxOffsetX;
    /**
     * Position at ACTION_DOWN, compared on release to tell a tap from a drag.
     */
    private float downX;
    private float downY;
    /**
     * Pointer x at the previous event; ACTION_MOVE scrolls by the difference.
     */
    private float lastTouchX;
    private float lastTouchY;

    private Paint linePaint;
    private Paint curvePaint;
    private Paint textPaint;
    private Paint tooltipPaint;
    private int viewHeight;
    private VelocityTracker velocityTracker;

    private int viewWidth;
    private final List<ChartDataBean> dataPoints = new ArrayList<>();
    /**
     * Point whose marker and tooltip are drawn; it is an element of dataPoints or null, because
     * drawCurve swaps it for the rebuilt point at the same index.
     */
    private ChartDataBean selectedBean;
    private Rect maxLabelBounds;
    /**
     * X of the last point drawn past the label strip in drawAxes; drawTooltip uses it as the right
     * bound for the bubble.
     */
    private float selectedPointX;
    /**
     * offsetX as it was when drawAxes ran this frame; drawTooltip uses it as the left bound for
     * the bubble.
     */
    private float offsetSnapshot;
    /**
     * View size from onSizeChanged; measuredWidth sets the hit tolerance in onTouchEvent.
     */
    private float measuredWidth;
    private float measuredHeight;

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Order matters: the dp-based field defaults have already run after super(),
        // initAttributes overrides them from XML, and initPaints then copies the final values into
        // the paints.
        initAttributes(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Rounds half away from zero before truncating; e.g. 5dp at density 2.75 gives 13.75 + 0.5 =
     * 14.25, so 14 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f * (dp >= 0 ? 1 : -1));
    }

    private int spToPx(int sp) {
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f * (sp >= 0 ? 1 : -1));
    }

    private Rect getTextBounds(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * One vertical grid line per x label, from the top down to the baseline, at the same x as the
     * matching curve point.
     */
    private void drawGrid(Canvas canvas) {
        for (int i = 0; i < xValues.size(); i++) {
            float x = offsetX + pointSpacing * i;
            linePaint.setColor(gridColor);
            canvas.drawLine(x, 0, x, plotBottom
                    , linePaint);
            curvePaint.setStyle(Paint.Style.FILL);
            curvePaint.setColor(Color.WHITE);
            curvePaint.setStyle(Paint.Style.STROKE);
            curvePaint.setColor(curveColor);
        }
    }

    /**
     * Estimated width in character units: each CJK ideograph in U+4E00 to U+9FA5 counts 1 and any
     * other character 0.5, rounded up; "23°" gives 1.5, so 2.
     */
    public static double textWidth(String text) {
        double width = 0;
        for (int i = 0; i < text.length(); i++) {
            String c = text.substring(i, i + 1);
            if ((c.matches("[\u4e00-\u9fa5]"))) width += 1.0;
            else width += 0.5;
        }
        return (Math.ceil(width));
    }

    /**
     * Rebuilds dataPoints from the current offsetX on every frame, so touch hit-testing uses the
     * positions last drawn. Each x label needs an entry at the same index in both values and
     * textValues. A selected point is taken again at its index, so it follows a scroll or new data.
     */
    private void drawCurve(Canvas canvas) {
        // Reset because drawOverlay leaves this paint filled and recoloured after the previous
        // frame.
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(curveColor);
        // Index of the selection, read before the old points are cleared; -1 when nothing is
        // selected.
        int selected = dataPoints.indexOf(selectedBean);
        dataPoints.clear();
        // The last y label is the top of the scale; an empty or "null" label falls back to 1, and
        // any other non-numeric label makes parseInt throw.
        int scaleMax = 1;
        String s = yValues.get(yValues.size() - 1);
        if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
            scaleMax = Integer.parseInt(s);
        }
        for (int i = 0; i < xValues.size(); i++) {
            float x = offsetX + pointSpacing * i;
            // A value equal to scaleMax lands 30% of plotBottom from the top, where drawAxes puts
            // the top y label; e.g. plotBottom 400, value 15, scaleMax 30 gives 400 - 140 = 260.
            float y = plotBottom - plotBottom * 0.7f * values.get(i) / scaleMax;
            ChartDataBean point = new ChartDataBean();
            point.x = x;
            point.y = y;
            point.text = textValues.get(i);
            dataPoints.add(point);
        }
        selectedBean = selected >= 0 && selected < dataPoints.size() ? dataPoints.get(selected) : null;
        if (null == dataPoints || dataPoints.size() == 0) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < dataPoints.size(); i++) {
            if (i == 0) {
                path.moveTo(dataPoints.get(i).x, dataPoints.get(i).y);
            }
            // 计算控制点
            if (i != dataPoints.size() - 1) {
                float x = dataPoints.get(i).x;
                float endX = dataPoints.get(i + 1).x;

                // Both control points sit at the segment's mid x, at the start and end heights, so
                // the curve is flat at each data point and stays within the y range of its two
                // ends; e.g. (100,260) to (160,200) uses controls (130,260) and (130,200).
                float controlX1 = (x + endX) / 2;
                float controlY1 = dataPoints.get(i).y;
                float controlX2 = (dataPoints.get(i).x + dataPoints.get(i + 1).x) / 2;
                float controlY2 = dataPoints.get(i + 1).y;

                // 绘制三次贝塞尔曲线
                path.cubicTo(controlX1, controlY1, controlX2, controlY2, dataPoints.get(i + 1).x, dataPoints.get(i + 1).y);
            }
        }

        canvas.drawPath(path, curvePaint);
    }


    private void drawOverlay(Canvas canvas) {
        if (xValues.size() <= 0) {
            return;
        }
        // Offscreen layer so the CLEAR at the end erases only grid, curve and selection, leaving
        // the background and the axis labels drawn by drawAxes on the canvas below.
        int sc = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
        drawGrid(canvas);
        // Must run before the selection is drawn, because it replaces selectedBean with the
        // rebuilt point.
        drawCurve(canvas);
        // Marker order is guide line, tooltip, then dot, so the dot stays on top of the line.
        if (null != selectedBean) {
            float dotRadius = dpToPx(4);
            float tooltipGap = dpToPx(7);
            {
                linePaint.setColor(0xFF7DAAEB);
                float c = selectedBean.x;
                canvas.drawLine(c, 0, c, plotBottom, linePaint);
            }
            {
                drawTooltip(canvas, selectedBean.x, selectedBean.y - tooltipGap, selectedBean.text);
            }
            {
                curvePaint.setStyle(Paint.Style.FILL);
                curvePaint.setColor(0xFF7DAAEB);
                canvas.drawCircle(selectedBean.x, selectedBean.y, dotRadius, curvePaint);
            }
        }
        {
            // 清除左侧纵坐标区域，避免滑动时曲线盖住纵坐标文字
            curvePaint.setStyle(Paint.Style.FILL);
            curvePaint.setColor(backgroundColor);
            curvePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawRect(new RectF(0, 0, paddingLeft, viewHeight), curvePaint);
            curvePaint.setXfermode(null);
        }
        canvas.restoreToCount(sc);
    }


    private void drawTooltip(Canvas canvas, float centerX, float centerY, String text) {
        // String.valueOf turns a null text into "null", so textWidth always gets a string.
        String label = String.valueOf(text);
        //背景高度
        int heightRect = dpToPx(12);
        // 计算文本边界
        getTextBounds(label, tooltipPaint);
        //宽度
        int width = (int) (textWidth(label) * dpToPx(13));
        // With heightRect and the 10dp padding, every case puts the bubble's bottom 4dp above
        // centerY and its top 26dp above it.
        int bottomGap = dpToPx(4);

        // 计算矩形位置
        int halfRectWidth = width / 2;
        RectF rectF = new RectF();
        // Three placements: text centred on the point when the bubble stays 10dp clear of both the
        // first point (offsetSnapshot) and the last drawn point (selectedPointX); right-aligned to
        // the last point when it would pass it; left-aligned to the first point otherwise. E.g. at
        // density 1, width 26, centerX 200, first 60, last 400: 177 > 60 and 223 < 400, so the
        // bubble spans 177 to 213.
        if (offsetSnapshot < centerX - halfRectWidth - dpToPx(10)) {
            if (selectedPointX > centerX + halfRectWidth + dpToPx(10)) {
                rectF.left = centerX - halfRectWidth - dpToPx(10);
                rectF.top = centerY - bottomGap - heightRect - dpToPx(10);
            } else {
                rectF.left = selectedPointX - width - dpToPx(10);
                rectF.top = centerY - bottomGap - heightRect - dpToPx(10);
            }
        } else {
            rectF.left = offsetSnapshot;
            rectF.top = centerY - bottomGap - heightRect - dpToPx(10);
        }
        // The right edges mirror the cases chosen above, so both condition chains must change
        // together.
        if (offsetSnapshot < centerX - halfRectWidth - dpToPx(10)) {
            if (selectedPointX > centerX + halfRectWidth + dpToPx(10)) {
                rectF.right = centerX + halfRectWidth;
                rectF.bottom = centerY - bottomGap;
            } else {
                rectF.right = selectedPointX;
                rectF.bottom = centerY - bottomGap;
            }
        } else {
            rectF.right = offsetSnapshot + width + dpToPx(10);
            rectF.bottom = centerY - bottomGap;
        }

        //画矩形
        tooltipPaint.setStyle(Paint.Style.FILL);
        tooltipPaint.setColor(0xFF7DAAEB);
        canvas.drawRoundRect(rectF, dpToPx(10), dpToPx(10), tooltipPaint);
        //画文字
        tooltipPaint.setTextAlign(Paint.Align.LEFT);
        tooltipPaint.setColor(Color.WHITE);
        tooltipPaint.setTextSize(dpToPx(13));
        // The baseline is centerY - 5dp - dpToPx(10) / 2, about 10dp above centerY, since the
        // heightRect terms cancel; each x equals the bubble's left edge plus its 10dp padding.
        if (offsetSnapshot < centerX - halfRectWidth - dpToPx(10)) {
            if (selectedPointX > centerX + halfRectWidth + dpToPx(10)) {
                canvas.drawText(label,

                        centerX - halfRectWidth, centerY - dpToPx(5) - (dpToPx(10) + heightRect - heightRect) / 2, tooltipPaint);
            } else {
                canvas.drawText(label,

                        selectedPointX - width, centerY - dpToPx(5) - (dpToPx(10) + heightRect - heightRect) / 2, tooltipPaint);
            }
        } else {
            canvas.drawText(label,

                    offsetSnapshot + dpToPx(10), centerY - dpToPx(5) - (dpToPx(10) + heightRect - heightRect) / 2, tooltipPaint);
        }

    }

    /**
     * 移动速度
     */
    private float getVelocity() {
        float velocityX = 0;
        if (velocityTracker != null) {
            // A unit of 1000 gives pixels per second.
            velocityTracker.computeCurrentVelocity(1000);
            velocityX = velocityTracker.getXVelocity();
        }
        return velocityX;
    }

    private void trackVelocity(MotionEvent event) {
        // Velocity is collected only for charts with the scrollable attribute set; otherwise no
        // tracker is obtained.
        if (!scrollable) {
            return;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each gesture starts with an empty tracker.
            velocityTracker.clear();
        }
        velocityTracker.addMovement(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Returns the tracker to the pool; nulling it lets trackVelocity obtain a new one if the
        // view is attached again.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Scales origin to exactly newWidth x newHeight, stretching if the aspect ratios differ; e.g.
     * 40x40 to 28x28 scales both axes by 0.7, and filtering smooths the result.
     */
    public Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        //创建一个矩阵
        Matrix matrix = new Matrix();
        //缩放图片
        matrix.postScale(scaleWidth, scaleHeight);
        //创建新图
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    /**
     * Field initializers run right after super() in the constructor, so getResources() and dpToPx
     * already work here; the raindrop is loaded once per view and scaled to 10dp square.
     */
    Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_chart_raindrop);
    Bitmap raindropBitmap = scaleBitmap(sourceBitmap, dpToPx(10), dpToPx(10));

    private void drawAxes(Canvas canvas) {
        float paddingTop = dpToPx(4);
        // Kept for drawTooltip, which runs later in the same frame.
        offsetSnapshot = offsetX;
        {
            //纵坐标
            {
                linePaint.setStyle(Paint.Style.STROKE);

                {
                    Path path = new Path();
                    path.moveTo(paddingLeft - lineWidth / 2 - dpToPx(5), dpToPx(12));
                    path.lineTo(paddingLeft - lineWidth / 2, lineWidth / 2);
                    path.lineTo(paddingLeft - lineWidth / 2 + dpToPx(5), dpToPx(12));
                }
                // Y labels are spread evenly over 70% of plotBottom, matching drawCurve's scale;
                // e.g. plotBottom 400 and 5 labels give 280 / 4 = 70, so labels at 400, 330, ...,
                // 120.
                int totalSpace = (int) (plotBottom * 0.7f / (yValues.size() - 1));

                for (int i = 0; i < yValues.size(); i++) {
                    // Every label gets a degree sign except one equal to "雨", which is drawn as
                    // is.
                    String label = yValues.get(i) + "°";
                    if ("雨".equals(yValues.get(i))) {
                        label = yValues.get(i);
                    }
                    textPaint.setColor(textColor);
                    Rect textBounds = getTextBounds(label, textPaint);
                    // Right-aligned 2dp plus a line width left of the strip edge and centred
                    // vertically on its grid height.
                    canvas.drawText(label, 0, label.length(), paddingLeft - lineWidth - dpToPx(2) - textBounds.width(),
                            plotBottom - totalSpace * i + textBounds.height() / 2, textPaint);
                }
            }
            //横坐标
            {
                {
                    linePaint.setStyle(Paint.Style.STROKE);

                    {
                        Path path = new Path();
                        float lastPointX = offsetX + pointSpacing * (xValues.size() - 1);
                        float arrowX = lastPointX + ((viewWidth - paddingLeft) * 0.1f);
                        if (arrowX < viewWidth) {
                            arrowX = viewWidth;
                        }
                        path.moveTo(arrowX - dpToPx(12), plotBottom + lineWidth / 2 - dpToPx(5));
                        path.lineTo(arrowX - lineWidth / 2, plotBottom + lineWidth / 2);
                        path.lineTo(arrowX - dpToPx(12), plotBottom + lineWidth / 2 + dpToPx(5));
                    }
                    for (int i = 0; i < xValues.size(); i++) {
                        float x = offsetX + pointSpacing * i;
                        // Points still under the label strip get no marker; selectedPointX ends as
                        // the x of the last point past the strip.
                        if (x >= paddingLeft) {
                            selectedPointX = x;
                            textPaint.setColor(textColor);
                            Rect bounds = getTextBounds(xValues.get(i), textPaint);
                            float dotRadius = dpToPx(4);
                            // A label containing "雨" gets the raindrop bitmap centred on x just
                            // below the baseline, any other a 4dp dot centred 5dp below it; the x
                            // label text itself is not drawn.
                            if (xValues.get(i).contains("雨")) {
                                canvas.drawBitmap(raindropBitmap, x - dpToPx(5), plotBottom, textPaint);
                            } else {
                                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                                canvas.drawCircle(x, plotBottom + dpToPx(5), dotRadius, textPaint);
                            }
                        }
                    }
                }
            }
        }
    }

    private int gridColor = 0xFFE2E2E2;
    private int lineWidth = dpToPx(1);

    private int textColor = 0xFF7E7E7E;
    private int textSize = spToPx(12);

    private int curveColor = 0xFF02BBB7;
    private int pointSpacing = dpToPx(5);
    private int backgroundColor = 0xFFFFFFFF;
    private boolean scrollable = false;

    /**
     * Visits only attributes actually set in XML or a style, so unset ones keep the field
     * defaults; dimension fallbacks go through applyDimension with COMPLEX_UNIT_PX, which returns
     * the pixel value unchanged.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.jallenia.weather.R.styleable.ChartView, defStyleAttr, 0);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.ChartView_cvEgridColor) {
                this.gridColor = typedArray.getColor(attr, gridColor);
            } else if (attr == R.styleable.ChartView_cvFlineWidth) {
                this.lineWidth = (int) typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, lineWidth, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.ChartView_cvGtextColor) {
                this.textColor = typedArray.getColor(attr, textColor);
            } else if (attr == R.styleable.ChartView_cvHtextSize) {
                this.textSize = (int) typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.ChartView_cvDcurveColor) {
                this.curveColor = typedArray.getColor(attr, curveColor);
            } else if (attr == R.styleable.ChartView_cvBpointSpacing) {
                this.pointSpacing = (int) typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, pointSpacing, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.ChartView_cvAbackgroundColor) {
                this.backgroundColor = typedArray.getColor(attr, backgroundColor);
            } else if (attr == R.styleable.ChartView_cvCscrollable) {
                this.scrollable = typedArray.getBoolean(attr, scrollable);
            }
        }
        typedArray.recycle();
    }

    private List<String> xValues = new ArrayList<>();
    private List<String> yValues = new ArrayList<>();
    private List<Integer> values = new ArrayList<>();
    private List<String> textValues = new ArrayList<>();

    /**
     * Colours and styles set here are starting states only, since the draw methods change them
     * each frame.
     */
    private void initPaints() {
        {
            linePaint = new Paint();
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(lineWidth);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            linePaint.setColor(gridColor);
        }
        {
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(textSize);
            textPaint.setStrokeCap(Paint.Cap.ROUND);
            textPaint.setColor(textColor);
            textPaint.setStyle(Paint.Style.STROKE);

        }
        {
            curvePaint = new Paint();
            curvePaint.setAntiAlias(true);
            // A fixed 5 pixels, not scaled by density.
            curvePaint.setStrokeWidth(5f);
            curvePaint.setStrokeCap(Paint.Cap.ROUND);
            curvePaint.setColor(curveColor);
            curvePaint.setStyle(Paint.Style.STROKE);
        }
        {
            tooltipPaint = new Paint();
            tooltipPaint.setAntiAlias(true);
            tooltipPaint.setStrokeWidth(5f);
            tooltipPaint.setStrokeCap(Paint.Cap.ROUND);
            tooltipPaint.setColor(curveColor);
            tooltipPaint.setStyle(Paint.Style.STROKE);

        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    private int selectIndex = 1;

    /**
     * Returns the list the view draws from, not a copy, so edits to it show after the next redraw.
     */
    public List<Integer> getValue() {
        return values;
    }

    public List<String> getxValue() {
        return xValues;
    }

    public List<String> getyValue() {
        return yValues;
    }

    /**
     * Keeps the four lists by reference; values, x labels and texts need an entry at each x index,
     * and yLabels must not be empty once x labels exist, since drawCurve reads its last entry.
     */
    public void setData(List<Integer> values, List<String> xLabels, List<String> yLabels, List<String> texts) {
        this.values = values;
        this.xValues = xLabels;
        this.yValues = yLabels;
        this.textValues = texts;
        // Redraws only when all four lists have entries.
        if (values.size() != 0 && xValues.size() != 0 && yValues.size() != 0 && textValues.size() != 0) {
            this.invalidate();
        }
        if (xLabels.size() > 0) {
            // Fits every point into the plot width; e.g. width 1080, strip 80, 24 labels: 1000 /
            // 24 = 41 px, and 41 * 24 = 984 fits in 1000, so a drag selects instead of scrolling.
            // Before layout viewWidth is 0, the result is not positive, and the old spacing stays;
            // offsetX and the scroll limits still come from the last changed layout.
            int width = (viewWidth - paddingLeft) / xLabels.size();
            if (width > 0) {
                pointSpacing = width;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);

        // drawAxes must come first, since it sets offsetSnapshot and selectedPointX for the
        // tooltip.
        drawAxes(canvas);
        drawOverlay(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only a real layout change recomputes geometry, and doing so resets the scroll to its
        // start.
        if (changed) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            // The strip is at least as wide as "000"; labels are measured without the degree sign
            // that drawAxes appends.
            int labelMaxWidth = getTextBounds("000", textPaint).width();
            for (int i = 0; i < yValues.size(); i++) {
                int width = getTextBounds("" + yValues.get(i), textPaint).width();
                if (width > labelMaxWidth) {
                    labelMaxWidth = width;
                }
            }
            int gap = dpToPx(2);
            int axisGap = dpToPx(3);
            // E.g. a 30 px widest label at density 1 with a 1 px line gives 30 + 2 + 2 + 1 = 35.
            paddingLeft = labelMaxWidth + gap + gap + lineWidth;
            int maxLabelHeight;
            maxLabelBounds = getTextBounds("000", textPaint);
            maxLabelHeight = maxLabelBounds.height();
            for (int i = 0; i < xValues.size(); i++) {
                Rect bounds = getTextBounds("" + xValues.get(i), textPaint);
                if (bounds.height() > maxLabelHeight) {
                    maxLabelHeight = bounds.height();
                }
                if (bounds.width() > maxLabelBounds.width()) {
                    maxLabelBounds = bounds;
                }
            }
            // Leaves room below the baseline for the tallest x label (at least "000"), the 3dp
            // axis gap, 2dp and the line width.
            plotBottom = viewHeight - gap - maxLabelHeight - axisGap - lineWidth;
            // The first point starts one spacing right of the strip.
            offsetX = pointSpacing + paddingLeft;
            // At full scroll the last point sits 10% of the plot width inside the right edge; e.g.
            // width 1080, strip 80, 48 points at 41 px: 1080 - 100 - 41 * 47 = -947.
            minOffsetX = viewWidth - (viewWidth - paddingLeft) * 0.1f - pointSpacing * (xValues.size() - 1);
            maxOffsetX = offsetX;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // onLayout runs after this and sets viewWidth, so the spacing is fitted to the new width w.
        if (xValues.size() > 0) {
            int width = (w - paddingLeft) / xValues.size();
            if (width > 0) {
                pointSpacing = width;
            }
        }
    }

    private boolean touchDisabled = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDisabled) {
            return super.onTouchEvent(event);
        }
        // Stops the parent from intercepting, so a horizontal drag inside a scrolling container
        // stays with the chart.
        getParent().requestDisallowInterceptTouchEvent(true);
        trackVelocity(event);
        switch (event.getAction()) {
            // Consuming DOWN is what makes the view receive the MOVE and UP events that follow.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastTouchY = event.getY();
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                //内容超出可见宽度时左右滑动
                if (pointSpacing * xValues.size() > viewWidth - paddingLeft) {
                    float deltaX = event.getX() - lastTouchX;
                    lastTouchX = event.getX();
                    // Clamped to the onLayout limits; e.g. offsetX 120, delta -50, minimum -947
                    // gives 70.
                    if (offsetX + deltaX < minOffsetX) {
                        offsetX = minOffsetX;
                    } else if (offsetX + deltaX > maxOffsetX) {
                        offsetX = maxOffsetX;
                    } else {
                        offsetX += deltaX;
                    }
                    invalidate();
                    return true;
                } else {
                    lastTouchY = event.getY();
                    ChartDataBean nearestPoint = null;
                    for (ChartDataBean point : dataPoints) {
                        float distanceX = Math.abs(event.getX() - point.x);

                        // Takes the first point within half of width / point count; e.g. 1080 px
                        // and 24 points give 22.5 px, more than half of a 41 px spacing, so near a
                        // midpoint the left point wins. An empty list skips the loop and the
                        // division.
                        if (distanceX < measuredWidth / dataPoints.size() / 2) {

                            nearestPoint = point;

                            break;

                        }
                    }

                    if (null != nearestPoint) {
                        selectedBean = nearestPoint;
                        invalidate();
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
            // Reached only from UP or CANCEL, since both MOVE branches return.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //移动超过2像素视为滑动，不当作点击

                if (Math.abs(downX - event.getX()) > 2 || Math.abs(downY - event.getY()) > 2) {
                    return super.onTouchEvent(event);
                } else {
                    // A tap uses the same tolerance as dragging and keeps the current selection
                    // when no point is near.
                    ChartDataBean nearestPoint = null;
                    float touchX = event.getX();

                    for (ChartDataBean point : dataPoints) {
                        float distanceX = Math.abs(touchX - point.x);

                        if (distanceX < measuredWidth / dataPoints.size() / 2) {
                            nearestPoint = point;
                            break;
                        }

                    }
                    if (null != nearestPoint) {
                        selectedBean = nearestPoint;
                        invalidate();
                        return true;
                    } else {
                        return super.onTouchEvent(event);
                    }
                }

        }
        return super.onTouchEvent(event);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    public void setValue(List<Integer> value) {
        this.values = value;
        invalidate();
    }

    public void setxValue(List<String> xLabels) {
        this.xValues = xLabels;

    }

    /**
     * The scale changes at once, but paddingLeft is re-measured only in onLayout after a layout
     * change.
     */
    public void setyValue(List<String> yLabels) {
        this.yValues = yLabels;
        invalidate();
    }
}
