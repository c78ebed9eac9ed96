package app.common.core.viewmodel

import androidx.lifecycle.ViewModel
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Holds the statistics screen's Realm and a main-thread scope, both ended when the screen goes.
 */
class StatisticsViewModel : ViewModel(), CoroutineScope {

    val realm: Realm = Realm.getDefaultInstance()

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        job.cancel()
        realm.close()
    }
}
