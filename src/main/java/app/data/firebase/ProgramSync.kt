package app.data.firebase

import app.data.repository.programRepository
import app.model2.Program
import app.workout.dto.ProgramSummaryDto
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope

class ProgramSync(private val programs: List<ProgramSummaryDto>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {

        val realm = Realm.getDefaultInstance()



        val existingPrograms = realm.programRepository().getAllPrograms()

        // Starts as every stored id; ids not removed in the loop belong to programs no longer
        // listed.
        val programsIds = existingPrograms.map { it.id }.toMutableList()

        // All incoming ids are marked pending first; only up-to-date programs are cleared in the
        // loop.
        // The list is shared with the content updates running on other threads, so each change
        // holds its lock.
        synchronized(FirebaseDataManager.Companion.pendingPrograms) {
            FirebaseDataManager.Companion.pendingPrograms.addAll( programs.map {
                it.id
            })
        }

        programs.forEach {



            val program = it.toRealmObject()

            programsIds.remove(program.id)

            // get existing program
            val existingProgram = realm.programRepository().getProgramById(program.id)

            // the stored program is already up to date
            if (existingProgram != null && existingProgram.latestUpdate >= program.latestUpdate) {
                // Equal latestUpdate counts as current, so the program is neither rewritten nor
                // refetched.
                synchronized(FirebaseDataManager.Companion.pendingPrograms) {
                    FirebaseDataManager.Companion.pendingPrograms.remove(program.id)
                    FirebaseDataManager.FirebaseDataManagerCompanion.checkProgramsDone(FirebaseDataManager.Companion)
                }
                return@forEach
            }

            realm.executeTransaction(ProgramInsertTransaction(program))

            // Changed programs stay pending until their content update runs.
            FirebaseDataManager.Companion.updateProgramContent(program.id, null)

        }

        // delete the local programs that are no longer listed
        val repository = realm.programRepository()
        val ids = programsIds.toTypedArray()
        repository.realm.beginTransaction()
        repository.realm.where(Program::class.java).`in`("id", ids).findAll().deleteAllFromRealm()
        repository.realm.commitTransaction()

        realm.close()
    }

    private class ProgramInsertTransaction(private val program: Program): Realm.Transaction {

        override fun execute(realm: Realm) {

            realm.insertOrUpdate(program)

        }

    }
}
