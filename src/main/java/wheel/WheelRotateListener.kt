package wheel

import android.animation.ValueAnimator
import android.widget.ImageView

/** Callbacks of WheelSurfView (com.elvolio.mylibrary.views.wheelsruflibrary.view). */
interface WheelRotateListener {
    /** The wheel stopped with [position] under the pointer; [des] is that segment's text. */
    fun onRotateEnd(position: Int, des: String)

    /** The centre button was tapped; the caller decides the result and calls startRotate. */
    fun onRotateBefore(goImg: ImageView)

    /** Each animation frame while the wheel turns. */
    fun onRotating(valueAnimator: ValueAnimator)
}
