/*
 * Each extension wraps the receiving Realm in a new repository on every call; Java calls them as
 * static Repositories methods that take the realm.
 */
@file:JvmName("Repositories")

package app.data.repository

import io.realm.Realm

fun Realm.programRepository(): ProgramRepository = ProgramRepository(this)

fun Realm.exerciseRepository(): ExerciseRepository = ExerciseRepository(this)

fun Realm.workoutDao(): WorkoutRepository = WorkoutRepository(this)
