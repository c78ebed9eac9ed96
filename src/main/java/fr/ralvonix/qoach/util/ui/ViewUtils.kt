package fr.ralvonix.qoach.util.ui

import android.content.res.Resources
import android.view.View
import androidx.core.view.isVisible

/**
 * Density-independent pixels to pixels, with the display density (e.g. 16dp is 32px at 2.0).
 */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

fun dpToPxInt(dp: Int): Int = Math.round(dpToPx(dp.toFloat()))

/** The same in whole pixels, read as a property (16.dpToPx). */
val Int.dpToPx: Int get() = dpToPxInt(this)

/** Shows the view when [visible] is true, else hides it (GONE). */
fun View.isVisible(visible: Boolean) {
    isVisible = visible
}

private const val ANIMATION_DURATION = 300L

/**
 * Animates the view's alpha to [alpha] over [duration] ms, after [startDelay] ms.
 */
fun animateAlpha(view: View, alpha: Float, duration: Long = ANIMATION_DURATION, startDelay: Long = 0L) {
    view.animate().alpha(alpha).setDuration(duration).setStartDelay(startDelay).start()
}

/**
 * Makes the view visible and fades it in, growing from [scale] to its full size.
 */
fun View.fadeIn(scale: Float = 1f, startDelay: Long? = null) {
    animate().cancel()
    alpha = 0f
    scaleX = scale
    scaleY = scale
    visibility = View.VISIBLE
    animate().alpha(1f).scaleX(1f).scaleY(1f)
        .setStartDelay(startDelay ?: 0L).setDuration(ANIMATION_DURATION).start()
}

/**
 * Fades the view out, shrinking to [scale]; it is INVISIBLE once the animation ends.
 */
fun View.fadeOut(scale: Float = 1f, startDelay: Long? = null) {
    animate().cancel()
    animate().alpha(0f).scaleX(scale).scaleY(scale)
        .setStartDelay(startDelay ?: 0L).setDuration(ANIMATION_DURATION)
        .withEndAction { visibility = View.INVISIBLE }.start()
}

/**
 * Slides the view back to its laid-out position.
 */
fun View.slideUp() {
    animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
}

/**
 * Slides the view down by [distance] pixels.
 */
fun View.slideDown(distance: Float) {
    animate().translationY(distance).setDuration(ANIMATION_DURATION).start()
}
