package com.pelvilin.module_personcenter.setting.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Font size slider of the font settings screen: a line with one tick per grade, a small "A" at the
 * left end, a large "A" at the right end, "标准" over the standard grade, and a round thumb that
 * can be dragged or tapped to a grade. Grade g stands for the chat text size
 * MIN_FONT_SIZE + g * FONT_SIZE_STEP (sp): 11, 13, 15 (standard), 17, 19, 21.
 *
 * The listener hears each new grade the thumb reaches by dragging or tapping (the thumb snaps to
 * the nearest grade on release); setFontSize and setSliderGrade move the thumb without telling it.
 */
class FontResizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val GRADE_COUNT = 6
        private const val STANDARD_GRADE = 2
        private const val MIN_FONT_SIZE = 11f
        private const val FONT_SIZE_STEP = 2f
        private const val STANDARD_TEXT = "标准"
    }

    interface OnFontChangeListener {
        fun onFontChange(f: Float)
    }

    private var listener: OnFontChangeListener? = null

    private var grade = STANDARD_GRADE

    /** Thumb centre while dragging; NaN when the thumb sits on its grade. */
    private var dragX = Float.NaN

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        strokeWidth = dp(1f)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val thumbBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#DDDDDD")
        style = Paint.Style.STROKE
        strokeWidth = dp(1f)
    }

    private val thumbRadius = dp(12f)
    private val tickHeight = dp(8f)
    private val sidePadding = dp(32f)

    fun setOnFontChangeListener(listener: OnFontChangeListener?) {
        this.listener = listener
    }

    /** The size, in sp, of the grade the thumb is on. */
    fun getFontSize(): Float = sizeOf(grade)

    /** Moves the thumb to the grade whose size is nearest to the given size in sp. */
    fun setFontSize(size: Float) {
        setSliderGrade(((size - MIN_FONT_SIZE) / FONT_SIZE_STEP).roundToInt())
    }

    /** Moves the thumb to the given grade, 0 (smallest) to 5 (largest); out-of-range values are clamped. */
    fun setSliderGrade(grade: Int) {
        this.grade = grade.coerceIn(0, GRADE_COUNT - 1)
        dragX = Float.NaN
        invalidate()
    }

    private fun sizeOf(grade: Int): Float = MIN_FONT_SIZE + grade * FONT_SIZE_STEP

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    private fun lineStart(): Float = paddingLeft + sidePadding

    private fun lineEnd(): Float = width - paddingRight - sidePadding

    private fun lineY(): Float = paddingTop + (height - paddingTop - paddingBottom) * 0.65f

    private fun gradeX(grade: Int): Float =
        lineStart() + (lineEnd() - lineStart()) * grade / (GRADE_COUNT - 1)

    private fun nearestGrade(x: Float): Int {
        val step = (lineEnd() - lineStart()) / (GRADE_COUNT - 1)
        if (step <= 0f) return grade
        return ((x - lineStart()) / step).roundToInt().coerceIn(0, GRADE_COUNT - 1)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val wanted = (dp(80f) + paddingTop + paddingBottom).toInt()
        val height = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.AT_MOST -> minOf(wanted, MeasureSpec.getSize(heightMeasureSpec))
            else -> wanted
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = lineY()
        canvas.drawLine(lineStart(), y, lineEnd(), y, linePaint)
        for (i in 0 until GRADE_COUNT) {
            val x = gradeX(i)
            canvas.drawLine(x, y - tickHeight / 2, x, y + tickHeight / 2, linePaint)
        }

        // Labels: the small and large "A" sit just outside the line's ends, "标准" above its grade.
        val labelY = y - thumbRadius - dp(10f)
        textPaint.textSize = sp(sizeOf(0))
        canvas.drawText("A", lineStart() - sidePadding / 2, y + textPaint.textSize / 3, textPaint)
        textPaint.textSize = sp(sizeOf(GRADE_COUNT - 1))
        canvas.drawText("A", lineEnd() + sidePadding / 2, y + textPaint.textSize / 3, textPaint)
        textPaint.textSize = sp(sizeOf(STANDARD_GRADE))
        canvas.drawText(STANDARD_TEXT, gradeX(STANDARD_GRADE), labelY, textPaint)

        val thumbX = if (dragX.isNaN()) gradeX(grade) else dragX
        canvas.drawCircle(thumbX, y, thumbRadius, thumbPaint)
        canvas.drawCircle(thumbX, y, thumbRadius, thumbBorderPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val x = event.x.coerceIn(lineStart(), lineEnd())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only touches near the line start a drag or a tap.
                if (abs(event.y - lineY()) > thumbRadius * 2) return false
                parent?.requestDisallowInterceptTouchEvent(true)
                moveTo(x)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                moveTo(x)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                moveTo(x)
                dragX = Float.NaN
                invalidate()
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    /** Puts the thumb under the finger and reports the grade it now stands on, if that changed. */
    private fun moveTo(x: Float) {
        dragX = x
        val nearest = nearestGrade(x)
        if (nearest != grade) {
            grade = nearest
            listener?.onFontChange(getFontSize())
        }
        invalidate()
    }
}
