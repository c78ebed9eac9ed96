/*
 * Implements a minus/plus stepper that repeats its callback while a button is held and speeds up
 * the longer it is held. ACTION_DOWN resets that button's counter, creates a fresh Job and starts
 * a chain of coroutines on the main thread. Each coroutine invokes the callback, waits, then
 * launches the next one with a shorter delay. ACTION_UP or ACTION_CANCEL cancels the shared Job,
 * which stops the chain.
 */
package fr.ralvonix.qoach.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import fr.ralvonix.qoach.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StepperView : FrameLayout {

    /**
     * Counters count the repeats in the current press and choose the next delay; each is reset on
     * ACTION_DOWN.
     */
    private var increaseCount = 0
    private var decreaseCount = 0

    var onMinusClickCallback: (() -> Unit)? = null
    var onPlusClickCallback: (() -> Unit)? = null

    /**
     * All coroutines in one press run as children of this Job, so a single cancel ends that
     * press's chain.
     */
    private var job: Job = Job()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_stepper, this)
        // The listener returns true for every event, so this view consumes the gesture and
        // receives the matching ACTION_UP or ACTION_CANCEL.
        this.findViewById<AppCompatImageView>(R.id.stepperMinus)
            .setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    decreaseCount = 0
                    job = Job()
                    decreaseValue(250)
                } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                    job.cancel()
                }
                true
            }

        this.findViewById<AppCompatImageView>(R.id.stepperPlus)
            .setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    increaseCount = 0
                    job = Job()
                    increaseValue(250)
                } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                    job.cancel()
                }
                true
            }
    }

    /**
     * Each step invokes the callback and then waits. The first three waits last 250 ms, the next
     * three last 100 ms, and later waits last 50 ms. Callbacks therefore fire at 0, 250, 500, 750,
     * 1000, 1100, 1200 and 1300 ms, then every 50 ms until the Job is cancelled.
     */
    private fun decreaseValue(delay: Long) {
        GlobalScope.launch(job + Dispatchers.Main) {
            onMinusClickCallback?.invoke()
            delay(delay)
            val nextDelay = when {
                decreaseCount < 3 -> {
                    250L
                }
                decreaseCount < 6 -> {
                    100L
                }
                else -> {
                    50L
                }
            }
            decreaseCount++
            decreaseValue(nextDelay)
        }
    }

    private fun increaseValue(delay: Long) {
        GlobalScope.launch(job + Dispatchers.Main) {
            onPlusClickCallback?.invoke()
            delay(delay)
            val nextDelay = when {
                increaseCount < 3 -> {
                    250L
                }
                increaseCount < 6 -> {
                    100L
                }
                else -> {
                    50L
                }
            }
            increaseCount++
            increaseValue(nextDelay)
        }
    }
}
