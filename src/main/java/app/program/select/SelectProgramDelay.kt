/*
 * Waits 300 milliseconds, then tells the shared ProgramAdapter instance, if one exists, to select
 * the given program index; the passed scope is never used.
 */
package app.program.select

import app.program.adapter.ProgramAdapter
import fr.ralvonix.qoach.view.program.activity.SelectProgramActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SelectProgramDelay(private val activity: SelectProgramActivity, private val programIndex: Int) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(coroutineScope: CoroutineScope) {
       delay(300)

       (ProgramAdapter.instance)?.setSelectedPosition(programIndex)
    }

}
