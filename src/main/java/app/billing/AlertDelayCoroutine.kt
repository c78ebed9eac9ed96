/*
 * Implements the suspend (CoroutineScope) -> Unit function type, so an instance can serve directly
 * as a coroutine body.
 */
package app.billing

import fr.ralvonix.qoach.util.ui.AlertActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AlertDelayCoroutine(private val activity: AlertActivity) : suspend (CoroutineScope) -> Unit {

    /* Waits three seconds, then dismisses the alert */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Cancelling the coroutine during this delay skips the dismissal.
        kotlinx.coroutines.delay(3000)
        AlertActivity.dismissOnce(activity)
    }
}
