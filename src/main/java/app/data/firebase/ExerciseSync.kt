package app.data.firebase

import app.data.repository.exerciseRepository
import app.model2.Exercise
import app.workout.dto.ExerciseVideoDto
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class ExerciseSync(private val exercises : List<ExerciseVideoDto>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {

        val realm = Realm.getDefaultInstance()

        val existingExercises = realm.exerciseRepository().getAllExercises()

        // Starts as every stored id; whatever is left after the loop is no longer listed and gets
        // deleted below.
        val exerciseIds = existingExercises.map { it.id }.toMutableList()

        // Every incoming id is marked pending up front; only exercises already current are cleared
        // here.
        // The list is shared with the content updates running on other threads, so each change
        // holds its lock.
        synchronized(FirebaseDataManager.Companion.pendingExercises) {
            FirebaseDataManager.Companion.pendingExercises.addAll( exercises.map {
                it.id
            })
        }

        exercises.forEach {

            val exercise = it.toRealmObject()
            exerciseIds.remove(exercise.id)

            // get existing exercice
            val existingExercise = realm.exerciseRepository().getExerciseById(exercise.id)

            // the stored exercise is already up to date
            if (existingExercise != null && existingExercise.latestUpdate >= exercise.latestUpdate) {
                // An equal latestUpdate also counts as current, so no rewrite and no content fetch
                // happen.
                synchronized(FirebaseDataManager.Companion.pendingExercises) {
                    FirebaseDataManager.Companion.pendingExercises.remove(exercise.id)
                    FirebaseDataManager.FirebaseDataManagerCompanion.checkExercisesDone(FirebaseDataManager.Companion)
                }
                return@forEach
            }

            realm.executeTransaction(
                ExerciseInsertTransaction(
                    exercise
                )
            )

            Timber.d("==> Update exercise content: ${exercise.id}")

            // Changed exercises stay pending; their content is fetched through one listener per
            // id.
            FirebaseDataManager.rootRef?.child("exercises_content/%s".format(exercise.id))
                ?.addValueEventListener(ExerciseContentListener(exercise.id))

        }

        // delete the local exercises that are no longer listed
        val repository = realm.exerciseRepository()
        val ids = exerciseIds.toTypedArray()
        repository.realm.beginTransaction()
        repository.realm.where(Exercise::class.java).`in`("id", ids).findAll().deleteAllFromRealm()
        repository.realm.commitTransaction()

        realm.close()
    }

    private class ExerciseInsertTransaction(private val exercise: Exercise): Realm.Transaction {

        override fun execute(realm: Realm) {

            realm.insertOrUpdate(exercise)

        }

    }
}
