package app.billing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import fr.ralvonix.qoach.util.ui.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

open class TouchableLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {


    /**
     * The initial elevation is set from this value in init. A later change only shows once a press
     * or release animation runs.
     */
    var defaultElevation: Float = dpToPx(16f)
    var defaultElevationAnimation: Float = dpToPx(8f)

    /**
     * Whether the custom touch handling and press animations are active.
     * True by default.
     */
    var touchEnabled: Boolean = true
        set(enabled) {
            // Keeps View.isEnabled in step with the flag.
            isEnabled = enabled
            field = enabled
        }


    /**
     * The click listener that was provided by [setOnClickListener]
     */
    private var clickListener: OnClickListener? = null

    /**
     * True while the view is pressed.
     */
    private var pressed: Boolean = false

    /**
     * Tracking touch bounds to detect moves outside of the view.
     */
    private var bounds: Rect? = null

    /**
     * Targeted duration for press and release animators.
     */
    private val DOWN_ANIMATION_DURATION = 120L
    /**
     * Equals the 200 ms delay before a click is forwarded to clickListener.
     */
    private val UP_ANIMATION_DURATION = 200L


    /**
     * The Animator set for customized press feedback.
     */
    private var pressAnimator = AnimatorSet()

    /**
     * The Animator set for customized release feedback
     */
    private var releaseAnimator = AnimatorSet()

    /**
     *  Set while an animation is started; the release animation is not played while it is set.
     */
    private var animating = false

    /**
     * A click less than or equal to 500 ms after the last accepted click is dropped.
     */
    private val DEBOUNCE_MILLIS = 500
    private var lastClickTime = 0L

    /**
     * super.setOnClickListener in init also makes the view clickable, so super.onTouchEvent turns
     * ACTION_UP into a click.
     */
    init {

        // Set elevation.
        elevation = defaultElevation

        // Debounce clicks and forward them to clickListener after a short delay.
        super.setOnClickListener { view ->

            if (System.currentTimeMillis() - lastClickTime > DEBOUNCE_MILLIS) {


                // The time is taken when the click is accepted, not when it is forwarded.
                lastClickTime = System.currentTimeMillis()

                // clickListener is read after the delay, so a listener set in the meantime gets
                // the click.
                GlobalScope.launch(Dispatchers.Main) {
                    kotlinx.coroutines.delay(200)
                    clickListener?.onClick(view)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // When disabled, default FrameLayout handling applies with no press animations.
        if (!touchEnabled) return super.onTouchEvent(event)

        when (event?.action) {

            MotionEvent.ACTION_DOWN -> {
                pressed = true
                // Bounds are in parent coordinates, the same as left and top.
                bounds = Rect(left, top, right, bottom)
                playDownAnimation()
            }

            MotionEvent.ACTION_MOVE -> {
                // event.x and event.y are relative to this view, so left and top are added. With
                // left 100 and right 300, x 250 gives 350, which is outside.
                if (bounds != null && pressed && !bounds!!.contains(left + event.x.toInt(), top + event.y.toInt())) {
                    // Movement was outside of original ACTION_DOWN bounds.

                    pressed = false

                    playUpAnimation()

                    // The move is consumed, and super.onTouchEvent does not see it.
                    return true

                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // After a move-out has already released the view, no second release animation
                // plays.
                if (pressed) {

                    pressed = false

                    playUpAnimation()
                }
            }
        }

        return super.onTouchEvent(event)
    }

    private fun playDownAnimation() {
        Timber.d("playDownAnimation")

        // A release still running would end last and leave the pressed view unscaled.
        releaseAnimator.cancel()

        val scaleDownX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0.98f)
        val scaleDownY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.98f)
        val elevateHigher = ObjectAnimator.ofFloat(this, "elevation", defaultElevation - defaultElevationAnimation)

        // A new set on each press keeps listeners from piling up on one animator.
        pressAnimator = AnimatorSet()
        pressAnimator.playTogether(scaleDownX, scaleDownY, elevateHigher)
        pressAnimator.interpolator = LinearOutSlowInInterpolator()
        pressAnimator.duration = this.DOWN_ANIMATION_DURATION
        pressAnimator.addListener(AnimationFlagListener(this))
        animating = true
        pressAnimator.start()

    }

    fun playUpAnimation() {

        Timber.d("playUpAnimation")

        // Cancelling runs the press set's end callbacks before animating is checked.
        pressAnimator.cancel()


        // While animating is still set, the view keeps its pressed scale and elevation.
        if (animating) return

        releaseAnimator.cancel()


        val scaleNormalX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.0f)
        val scaleNormalY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.0f)
        val elevateNormal = ObjectAnimator.ofFloat(this, "elevation", defaultElevation)


        releaseAnimator = AnimatorSet()
        releaseAnimator.playTogether(scaleNormalX, scaleNormalY, elevateNormal)
        releaseAnimator.interpolator = LinearOutSlowInInterpolator()
        releaseAnimator.duration = UP_ANIMATION_DURATION
        releaseAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            // An AnimatorSet also calls onAnimationEnd after cancel, so animating clears either
            // way.
            override fun onAnimationEnd(animator: Animator) {
                animating = false
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {}

        })

        animating = true
        releaseAnimator.start()
    }

    /**
     * Clears animating when the press set ends, or is cancelled (an AnimatorSet then also ends).
     */
    private class AnimationFlagListener(private val layout: TouchableLayout) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            layout.animating = false
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Only store the listener; the listener registered in init forwards clicks to it.
        clickListener = listener
    }
}
