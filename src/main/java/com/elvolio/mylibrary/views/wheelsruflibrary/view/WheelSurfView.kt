/*
 * Draws a lottery wheel and turns it with a ValueAnimator until a chosen position rests under the
 * centre button's pointer. The outer view measures itself square and stacks the disc view under
 * the button image. It keeps one Builder as the config, which both drawing and turning read. A
 * turn starts only through startRotate. The listener hears the button tap, each animation frame,
 * and the final position with its text.
 */
package com.elvolio.mylibrary.views.wheelsruflibrary.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import wheel.WheelRotateListener
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A lottery wheel of `count` segments with a centre "抽奖" button whose arrow is the pointer
 * (at the top).
 *
 * Segment i (index into colors/texts/icons) is drawn centred i * 360/count degrees clockwise
 * from the top, so segment 0 starts under the pointer. Positions count the other way round,
 * from 1: position p is the segment reached by turning the wheel clockwise by (p - 1)
 * segments, i.e. segment (count + 1 - p) % count (position 1 = segment 0, position 2 = segment
 * count - 1, ..., position count = segment 1).
 */
class WheelSurfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * setConfig keeps the builder itself, so later setter calls on it show up at the next draw.
     */
    private var config = Builder()
    private var listener: WheelRotateListener? = null
    /**
     * This is non-null exactly while a turn runs, and it guards both startRotate and the button
     * tap.
     */
    private var animator: ValueAnimator? = null
    private val wheel = WheelView(context)
    private val goImg = ImageView(context)

    init {
        addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        goImg.setImageDrawable(GoDrawable())
        goImg.setOnClickListener {
            // The tap only reports to the listener, and only while no turn is running.
            if (animator == null) listener?.onRotateBefore(goImg)
        }
        // The button is zero-sized here; onMeasure gives it its real size before the children are
        // measured.
        addView(goImg, LayoutParams(0, 0, Gravity.CENTER))
    }

    fun setConfig(builder: Builder) {
        config = builder
        wheel.invalidate()
    }

    fun setRotateListener(listener: WheelRotateListener?) {
        this.listener = listener
    }

    /** Turns the wheel a few times and stops with [position] under the pointer. */
    fun startRotate(position: Int) {
        val count = config.segmentCount()
        // With no segments, or while a turn is running, the call is dropped and no listener
        // callback follows.
        if (count == 0 || animator != null) return
        val sweep = 360f / count
        // Both this value and the target angle wrap the position into 0..count-1, so 0, negative
        // values and values above count still land on a segment. For example, with count 8 and
        // position 3, the segment is 6 and the target is 1800 + 2 * 45 = 1890. That rests at 90
        // degrees, which lifts segment 6 from 270 to the top.
        val segment = ((count + 1 - position) % count + count) % count
        // The last turn ended at to % 360, so the start stays under 360 and each turn covers more
        // than 1440 degrees.
        val from = wheel.rotation % 360f
        val to = 360f * 5 + ((position - 1) % count + count) % count * sweep
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = 4000
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                wheel.rotation = it.animatedValue as Float
                listener?.onRotating(it)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    wheel.rotation = to % 360f
                    animator = null
                    // The text is empty when texts is unset or has no entry for this segment.
                    listener?.onRotateEnd(position, config.texts?.getOrNull(segment) ?: "")
                }
            })
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        val wOpen = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        val hOpen = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
        // The square's side is 300dp when neither side is bounded, the bounded side when only one
        // is, and otherwise the smaller side. For example, a width of exactly 1080 and a height of
        // at most 1500 give 1080 and a 324 button.
        val size = when {
            wOpen && hOpen -> (300 * resources.displayMetrics.density).toInt()
            wOpen -> h
            hOpen -> w
            else -> min(w, h)
        }
        goImg.layoutParams.width = (size * 0.3f).toInt()
        goImg.layoutParams.height = (size * 0.3f).toInt()
        val exact = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        super.onMeasure(exact, exact)
    }

    /** The turning disc: coloured segments, each with its text and icon. */
    private inner class WheelView(context: Context) : View(context) {
        private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
        private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
        private val rect = RectF()

        override fun onDraw(canvas: Canvas) {
            val count = config.segmentCount()
            if (count == 0) return
            val cx = width / 2f
            val cy = height / 2f
            // The 4% margin is larger than half the ring's stroke (1.5% of r), so the ring stays
            // inside the view.
            val r = min(cx, cy) * 0.96f
            val sweep = 360f / count
            rect.set(cx - r, cy - r, cx + r, cy + r)
            fill.style = Paint.Style.FILL
            text.color = config.textColor
            for (i in 0 until count) {
                // When there is no colour for this index, segments alternate white and light grey.
                fill.color = config.colors?.getOrNull(i) ?: if (i % 2 == 0) Color.WHITE else Color.LTGRAY
                // 0 degrees is 3 o'clock in Canvas, so the top is -90.
                canvas.drawArc(rect, -90f + i * sweep - sweep / 2, sweep, true, fill)

                val label = config.texts?.getOrNull(i) ?: ""
                // The size is reset for each segment so that one shrunken label does not carry
                // over to the next.
                text.textSize = r / 9
                // This is the segment's width at 80% of the radius. For example, with count 8 and
                // r 450 it is 2 * 360 * sin(22.5°) ≈ 275.5, so a label 300 wide at size 50 shrinks
                // to about 50 * 248 / 300 ≈ 41.3.
                val chord = 2 * r * 0.8f * sin(Math.toRadians(sweep / 2.0)).toFloat()
                val tw = text.measureText(label)
                if (tw > chord * 0.9f) text.textSize *= chord * 0.9f / tw
                canvas.save()
                // Rotating about the centre carries text drawn at the top into segment i, with its
                // baseline at 78% of the radius.
                canvas.rotate(i * sweep, cx, cy)
                canvas.drawText(label, cx, cy - r * 0.78f, text)
                canvas.restore()

                // Icons come pre-rotated to their segment (rotateBitmaps), so only placed here.
                val icon = config.icons?.getOrNull(i) ?: continue
                // The angle runs clockwise from the top with y pointing down, hence sin for x and
                // minus cos for y.
                val a = Math.toRadians((i * sweep).toDouble())
                val ix = cx + (r * 0.5f * sin(a)).toFloat()
                val iy = cy - (r * 0.5f * cos(a)).toFloat()
                val side = r * 0.3f
                // Fits the longer side into 0.3r while keeping the aspect ratio: a 200 by 100 icon
                // at r 400 is drawn 120 by 60.
                val scale = side / maxOf(icon.width, icon.height)
                val hw = icon.width * scale / 2
                val hh = icon.height * scale / 2
                canvas.drawBitmap(icon, null, RectF(ix - hw, iy - hh, ix + hw, iy + hh), null)
            }
            fill.style = Paint.Style.STROKE
            fill.strokeWidth = r * 0.03f
            fill.color = config.textColor
            canvas.drawCircle(cx, cy, r, fill)
        }
    }

    /** The centre button: a red disc with an arrow pointing up (the pointer) and "抽奖". */
    private class GoDrawable : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
        private val arrow = Path()

        override fun draw(canvas: Canvas) {
            val b = bounds
            val side = min(b.width(), b.height()).toFloat()
            val cx = b.exactCenterX()
            val cy = b.exactCenterY()
            // The arrow's base corners sit about 0.83r from the centre, inside the disc, so the
            // triangle and disc merge. The tip is half the shorter side above the centre.
            val r = side * 0.36f
            paint.color = Color.parseColor("#FF5201")
            arrow.reset()
            arrow.moveTo(cx, cy - side / 2)
            arrow.lineTo(cx - r * 0.45f, cy - r * 0.7f)
            arrow.lineTo(cx + r * 0.45f, cy - r * 0.7f)
            arrow.close()
            canvas.drawPath(arrow, paint)
            canvas.drawCircle(cx, cy, r, paint)
            paint.color = Color.WHITE
            paint.textSize = r * 0.6f
            // Offsetting the baseline by half of ascent plus descent centres the glyphs on cy.
            canvas.drawText("抽奖", cx, cy - (paint.ascent() + paint.descent()) / 2, paint)
        }

        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    /** Wheel settings; build() returns the builder itself for setConfig. */
    class Builder {
        internal var colors: Array<Int>? = null
        internal var texts: Array<String>? = null
        internal var icons: List<Bitmap?>? = null
        internal var type = 0
        internal var textColor = Color.BLACK
        internal var count = 0

        fun setColors(colors: Array<Int>) = apply { this.colors = colors }
        fun setTexts(texts: Array<String>) = apply { this.texts = texts }
        fun setIcons(icons: List<Bitmap?>) = apply { this.icons = icons }
        fun setType(type: Int) = apply { this.type = type }
        fun setTextColor(textColor: Int) = apply { this.textColor = textColor }
        fun setCount(count: Int) = apply { this.count = count }
        fun build() = this

        /**
         * For example, count 0 with six texts gives 6; with no texts as well it gives 0, which
         * stops both drawing and turning.
         */
        internal fun segmentCount() = if (count > 0) count else texts?.size ?: 0
    }

    companion object {
        /** Rotates bitmap i by i * 360/size degrees, to face out of its segment; null stays null. */
        @JvmStatic
        fun rotateBitmaps(bitmaps: MutableList<Bitmap?>): MutableList<Bitmap?> {
            // The steps come from this list's size, so the list needs one entry per segment to
            // match the angles in onDraw.
            val sweep = if (bitmaps.isEmpty()) 0f else 360f / bitmaps.size
            return bitmaps.mapIndexed { i, bmp ->
                bmp?.let {
                    val m = Matrix().apply { postRotate(i * sweep) }
                    Bitmap.createBitmap(it, 0, 0, it.width, it.height, m, true)
                }
            }.toMutableList()
        }
    }
}
