package fr.ralvonix.qoach.util.ui

// The Kotlin form of WorkoutControlsView's static startTimer with its default arguments
fun WorkoutControlsView.startTimer(durationMillis: Long, isResumed: Boolean = false, isRest: Boolean = false, onFinish: (() -> Unit)? = null) =
  WorkoutControlsView.startTimer(this, durationMillis, isResumed, isRest, onFinish, 0)

val WorkoutControlsView.millisRemaining: Long get() = remainingMillis
