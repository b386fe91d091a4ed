/*
 * Draws a filled precipitation-style line chart of up to 120 integer scores, one per horizontal
 * step, with rain-level bands on the left and time labels along the bottom. onMeasure stores the
 * view size, setScores stores the data and requests a redraw, and onDraw runs updateScale,
 * buildPoints and drawCurve in that order. Scale factors and the point list live in fields, so
 * each later step depends on the earlier one having run in the same pass. baseLinePath is shared:
 * drawCurve strokes it as the curve, then drawBaseShadow closes it down to the baseline and fills
 * it.
 */
package com.jallenia.weather.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * 图形绘制
 */
class LifeLineChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : View(context, attrs) {

    private var bgPaint: Paint
    private var textPaint: Paint
    private var highlightPaint: Paint
    private var dotPaint: Paint
    private var baseShadow: Paint
    private var curvePaint: Paint
    private var scorePaint: Paint
    private lateinit var baseLinePath: Path
    private var linePaint: Paint
    private var yScale: Float = 0f
    private var xStep: Float = 0f
    /**
     * Height of the bottom band kept free for time labels; it is set once in init and subtracted
     * from every y coordinate.
     */
    private var labelOffset: Float = 0f
    /**
     * Score value that maps to the full plot height; a score of 100 reaches the top edge.
     */
    private var scoreRange: Float = 0f

    init {
        // 初始化线条画笔
        linePaint = Paint()
        linePaint.color = Color.parseColor("#4893FF")
        linePaint.isAntiAlias = true
        linePaint.textSize = dpToPx(context, 12f).toFloat()
        linePaint.strokeWidth = dpToPx(context, 0.5f).toFloat()

        bgPaint = Paint()
        bgPaint.color = Color.parseColor("#ffffff")
        bgPaint.isAntiAlias = true

        // 初始化文本绘制画笔
        textPaint = Paint()
        textPaint.color = Color.parseColor("#999999")
        textPaint.isAntiAlias = true
        textPaint.textSize = dpToPx(context, 11f).toFloat()

        highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        highlightPaint.color = Color.parseColor("#8BE4D4")
        highlightPaint.strokeWidth = dpToPx(context, 2f).toFloat()
        highlightPaint.style = Paint.Style.STROKE

        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dotPaint.color = Color.WHITE
        dotPaint.style = Paint.Style.FILL

        baseShadow = Paint()
        baseShadow.isAntiAlias = true
        // The shader set in drawBaseShadow overrides this color when the fill is drawn.
        baseShadow.color = 0x50FFFFFF
        baseShadow.style = Paint.Style.FILL
        val bound = Rect()
        textPaint.getTextBounds("现在", 0, "现在".length, bound)
        // Sized from the first label's text height, so the label band follows the text size and
        // screen density.
        labelOffset = bound.height() + dpToPx(4f).toFloat() // 文字高度 + 内边距

        curvePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        curvePaint.color = Color.parseColor("#AEDAFF")
        curvePaint.strokeWidth = dpToPx(context, 1f).toFloat()
        curvePaint.style = Paint.Style.STROKE
        curvePaint.strokeCap = Paint.Cap.ROUND

        scorePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        scorePaint.style = Paint.Style.STROKE
        scorePaint.strokeCap = Paint.Cap.ROUND
        scorePaint.color = Color.parseColor("#DDDDDD")
        scorePaint.strokeWidth = dpToPx(0.5f).toFloat()
        baseLinePath = Path()
    }

    // 数据点存储
    private var points: ArrayList<PointF>? = null
    private var scores: ArrayList<Int>? = null
    private var viewHeight = 0f
    private var viewWidth = 0f

    // 标签
    private var labels = mutableListOf("现在", "30分钟", "60分钟", "90分钟", "120分钟")

    /**
     * 设置分数数据
     * @param scores 分数列表（120个分数）
     */
    fun setScores(scores: ArrayList<Int>?) {
        this.scores = scores
        // A null or empty list is stored but does not trigger a redraw, so the view keeps its last
        // drawing until something else invalidates it.
        if (scores?.isEmpty() == false) {  // 检查scores是否为非空
            invalidate()  // 触发重绘
        }
    }

    fun dpToPx(dp: Float): Int {
        val density = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 0.5dp at density 3 gives
        // 1.5 + 0.5 = 2px.
        return (dp * density + 0.5f).toInt()
    }

    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 确保数据存在
        if (scores == null) return
        scoreRange = 100f
        updateScale()
        // 计算数据点坐标
        buildPoints()
        // 绘制曲线
        drawCurve(canvas)
    }

    /**
     * The stored size is read by every drawing step, so nothing is laid out correctly before the
     * first measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = measuredHeight.toFloat()
        viewWidth = measuredWidth.toFloat()
    }

    private fun updateScale() {
        scoreRange = 100f
        val bound = Rect()
        textPaint.getTextBounds("小雨", 0, "小雨".length, bound)
        // 左侧留出文字宽度
        yScale = (viewHeight - labelOffset) / scoreRange
        // The width of the widest left-side level label is reserved on the left, and the remaining
        // width is split into 120 steps, e.g. (1000 - 40) / 120 = 8px.
        xStep = (viewWidth - bound.width()) / 120
    }

    /**
     * 绘制背景
     */
    private fun drawBaseShadow(canvas: Canvas, pointList: List<PointF>) {
        // 设置渐变（线性渐变，颜色从深到浅）
        val gradient = LinearGradient(
            0f, 0f, // 渐变起点 (顶部)
            0f, measuredHeight.toFloat(), // 渐变终点 (底部)
            intArrayOf(
                Color.parseColor("#4893FF"),  // 深色
                Color.parseColor("#AEDAFF"),  // 浅色
                Color.parseColor("#AEDAFF")  // 浅色
            ),
            floatArrayOf(0.5f, 0.65f, 0.85f), // 渐变位置
            Shader.TileMode.REPEAT
        )
        baseShadow.shader = gradient
        if (pointList.size > 0) {
            points?.let {
                if (it.isNotEmpty()) {
                    // Extends the curve path straight down from the last point to the baseline,
                    // then back along it to below the first point, so the closed shape fills the
                    // area under the curve.
                    baseLinePath.lineTo(it[pointList.size - 1].x, viewHeight - labelOffset)
                    baseLinePath.lineTo(it[0].x, viewHeight - labelOffset)
                    baseLinePath.close()
                    canvas.drawPath(baseLinePath, baseShadow)
                }
            }
        }
    }

    private fun drawGrid(canvas: Canvas) {
        val bound = Rect()
        var top = 0f
        // 底部
        canvas.drawLine(0f, viewHeight - labelOffset, viewWidth, viewHeight - labelOffset, scorePaint)
        textPaint.getTextBounds("小雨", 0, "小雨".length, bound)
        // Each level label sits halfway inside its 25-point band and is shifted down by its own
        // text height, e.g. "小雨" is centered on score 12.5.
        top = viewHeight - labelOffset - ((yScale * 12.5).toFloat()) + bound.height()
        canvas.drawText("小雨", 0f, top, textPaint)
        // Band separators are drawn at scores 25, 50 and 75 between the baseline and the top line.
        top = viewHeight - yScale *25 - labelOffset
        canvas.drawLine(0f, top, viewWidth, top, scorePaint)
        top = viewHeight - labelOffset - ((yScale * 37.5).toFloat()) + bound.height()
        canvas.drawText("中雨", 0f, top, textPaint)
        top = viewHeight - yScale *50 - labelOffset
        canvas.drawLine(0f, top, viewWidth, top, scorePaint)
        top = viewHeight - labelOffset - ((yScale * 62.5).toFloat()) + bound.height()
        canvas.drawText("大雨", 0f, top, textPaint)

        top = viewHeight - yScale *75 - labelOffset
        canvas.drawLine(0f, top, viewWidth, top, scorePaint)

        top = viewHeight - labelOffset - ((yScale * 87.5).toFloat()) + bound.height()
        canvas.drawText("暴雨", 0f, top, textPaint)

        top = 0f
        // 顶部
        canvas.drawLine(0f, top, viewWidth, top, scorePaint)
    }


    private fun buildPoints() {
        points = ArrayList<PointF>()
        val bound = Rect()
        textPaint.getTextBounds("小雨", 0, "小雨".length, bound)
        // Reads up to 120 entries; a shorter list draws only the minutes it holds.
        for (i in 0..<minOf(120, scores!!.size)) {
            // With xStep 8 and a 40px left margin, minute 10 lands at x = 120; a score of 50 with
            // yScale 3.7 gives y = 400 - 185 - 30 = 185.
            val x = xStep * i + bound.width()
            val score: Float = scores!!.get(i).toFloat()
            val y = viewHeight - yScale * score
            points!!.add(PointF(x, y - labelOffset))
        }
    }

    /**
     * 绘制曲线
     */
    private fun drawCurve(canvas: Canvas) {
        if (points == null || points!!.isEmpty()) return

        // 2. 转换为普通列表并显式指定类型
        val pointList: List<PointF> = ArrayList<PointF>(points!!)

        // 3. 构建路径
        baseLinePath.reset()
        baseLinePath.moveTo(pointList[0].x, pointList[0].y)

        // 4. 计算贝塞尔控制点
        var dx = 0f
        var dy = 0f
        for (i in 1..<pointList.size) {
            val nextPoint = pointList[i]
            val currentPoint = pointList[i - 1]
            var nextNeighbor: PointF

            if (i + 1 < pointList.size) {
                nextNeighbor = pointList[i + 1]
            } else {
                // On the last segment the point is its own neighbor, so the outgoing tangent only
                // spans back to the previous point.
                nextNeighbor = pointList[i]
            }

            // 计算控制点
            val controlX1 = currentPoint.x + dx
            val controlY1 = currentPoint.y + dy
            // Example with x at 0, 10 and 20: dx = (20 - 0) / 2 * 0.36 = 3.6, so the second
            // control x is 6.4, and on the next segment the first control x is 13.6.
            dx = ((nextNeighbor.x - currentPoint.x) / 2f) * curveTension
            dy = ((nextNeighbor.y - currentPoint.y) / 2f) * curveTension
            val controlX2 = nextPoint.x - dx
            // When the incoming control point already has the target's height, it is reused, which
            // keeps runs of equal scores flat.
            val controlY2 = if (controlY1 == nextPoint.y) controlY1 else nextPoint.y - dy

            // 绘制贝塞尔曲线
            baseLinePath.cubicTo(
                controlX1, controlY1,
                controlX2, controlY2,
                nextPoint.x, nextPoint.y
            )
        }

        // 5. 绘制曲线
        canvas.drawPath(baseLinePath, curvePaint)
        // Five labels mark 0, 30, 60, 90 and 120 steps; the first is left-aligned at the margin
        // and the last is right-aligned to the view edge.
        for (j in labels.indices) {
            val bounds = Rect()
            textPaint.getTextBounds(labels.get(j), 0, labels.get(j).length, bounds)

            scoreRange = 100f
            val bound = Rect()
            textPaint.getTextBounds("小雨", 0, "小雨".length, bound)

            if (j == 0) {
                canvas.drawText(labels.get(j), bound.width().toFloat(), viewHeight - dpToPx(2f), textPaint)
                continue
            }
            if (j == labels.size - 1) {
                canvas.drawText(labels.get(j), (viewWidth - bounds.width() - dpToPx(2f)), viewHeight - dpToPx(2f), textPaint)
            }else {
                // Middle labels are centered on their step, e.g. j = 1 with xStep 8 and a 40px
                // margin gives 280 minus half the label width.
                val x = (j * 30 * xStep) - (bounds.width() / 2) + bound.width()
                canvas.drawText(labels.get(j), x, viewHeight - dpToPx(2f), textPaint)
            }
        }
        // This must run after the curve is stroked because it appends the closing edges to the
        // same path; the grid is drawn afterwards so it appears on top of the fill.
        drawBaseShadow(canvas, pointList)
        drawGrid(canvas)
    }

    /**
     * Scales half the span between neighbor points into the control-point offset; 0 would collapse
     * the control points onto the endpoints and give straight segments.
     */
    private val curveTension = 0.36f
}
