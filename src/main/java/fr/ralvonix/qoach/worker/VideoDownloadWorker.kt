/*
 * Downloads, one exercise at a time, the videos of each stored exercise whose latestUpdate is
 * ahead of its localUpdate, and marks it up to date in Realm once its videos are saved. doWork
 * requests a cellular network and starts updateExercises, which takes the first outdated exercise
 * and hands its video URLs to downloadVideo. downloadVideo fetches them in order from Firebase
 * Storage and reports through onComplete, after which updateExercises runs again on a fresh query.
 * The chain ends when nothing is outdated, a download fails or the work is stopped.
 */
package fr.ralvonix.qoach.worker

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.storage.FirebaseStorage
import app.data.firebase.VideoFileHelper
import app.data.repository.exerciseRepository
import app.model2.Exercise
import app.model.LoopPhase
import io.realm.Realm
import timber.log.Timber

class VideoDownloadWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    private val context: Context = appContext
    /**
     * Refilled by each updateExercises pass from a fresh query, so an exercise just written as up
     * to date drops out.
     */
    private lateinit var exercisesToUpdate: List<Exercise>
    private lateinit var connectionManager: ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            Timber.d("networkCallback: onAvailable")
        }

        override fun onLost(network: Network) {
            Timber.d("networkCallback: onLost")
            // Cancelling by tag stops this worker only if it was enqueued with that tag; once
            // stopped, isStopped ends the chain after the current download.
            WorkManager.getInstance(context).cancelAllWorkByTag("VIDEO_DOWNLOAD_WORKER_TAG")
        }
    }

    override fun doWork(): Result {
        Timber.d("=> Init...")

        connectionManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Asks for a cellular network with internet access; the callback stays registered until no
        // exercise is left to update.
        // A failed download or stopped work unregisters it too.
        val networkRequest = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

        connectionManager.requestNetwork(networkRequest, networkCallback)

        updateExercises()

        // Read as soon as updateExercises returns, while downloads it started finish later through
        // the storage task listeners; failure is returned only when the work was already stopped.
        val isError = isStopped

        return if (isError) {
            Result.failure()
        } else {
            Result.success()
        }
    }

    private fun updateExercises() {
        Timber.d("=> Init...")
        val realm = Realm.getDefaultInstance()

        // copyFromRealm detaches the results so they stay usable and editable after realm is
        // closed below; changes go back through insertOrUpdate.
        exercisesToUpdate = realm
                .copyFromRealm(realm.exerciseRepository().getAllExercises())
                .filter {
                    it.latestUpdate > it.localUpdate
                }

        realm.close()

        if (exercisesToUpdate.isNotEmpty()) {

            Timber.d("=> exercises to update: ${exercisesToUpdate.size}")

            /**
             * Handle on end of video download
             */
            val handleUpdateExerciseEnd = { isSuccessful : Boolean ->
                // A failed download or stopped work ends this run; the next download work tries the
                // exercise again.
                if (isSuccessful && !isStopped) {
                    // The new pass re-reads Realm, where the finished exercise now has localUpdate
                    // equal to latestUpdate, so the next outdated exercise comes first.
                    updateExercises()
                } else {
                    connectionManager.unregisterNetworkCallback(networkCallback)
                }
            }

            /**
             * Update next exercise
             */
            exercisesToUpdate.firstOrNull()?.let {

                if (it.localUpdate < it.latestUpdate) {
                    Timber.d("${it.name} => Download! ${it.localUpdate} / ${it.latestUpdate} => ${it.localUpdate < it.latestUpdate}")

                    // start or pursue update
                    val listUrl = ArrayList(it.videos)
                    Timber.d("Videos to download: ${listUrl.size}")
                    if (listUrl.isNotEmpty()) {
                        // On success the detached exercise gets localUpdate = latestUpdate and is
                        // saved; on failure it stays outdated.
                        downloadVideo(it, listUrl, isFirst = true, ordinal = 1, onComplete = { isSuccessful ->
                            if (isSuccessful) {
                                // store that the exercise videos are now up to date
                                val updateRealm = Realm.getDefaultInstance()
                                updateRealm.executeTransaction { transactionRealm ->
                                    it.localUpdate = it.latestUpdate
                                    transactionRealm.insertOrUpdate(it)
                                }
                                updateRealm.close()
                            }
                            handleUpdateExerciseEnd.invoke(isSuccessful)
                        })
                    } else {
                        // No video to download: the exercise is stored as up to date, so it leaves
                        // the list.
                        val updateRealm = Realm.getDefaultInstance()
                        it.localUpdate = it.latestUpdate
                        updateRealm.executeTransaction { transactionRealm -> transactionRealm.insertOrUpdate(it) }
                        updateRealm.close()
                        handleUpdateExerciseEnd.invoke(true)
                    }
                } else {
                    Timber.d("${it.name} => Up to date!")
                }
            }

        } else {
            Timber.d("=> Download finished! 🎉")
            //clean all
            Timber.d("=> Cleaning...")

            connectionManager.unregisterNetworkCallback(networkCallback)
        }
    }

    /**
     * Downloads the head of videos, then on success removes it and calls itself for the rest, so
     * URLs are fetched strictly one after another. The first failure ends with onComplete(false);
     * an empty list ends with onComplete(true).
     */
    private fun downloadVideo(exercise: Exercise, videos: ArrayList<String>, isFirst: Boolean, ordinal: Int, onComplete: (Boolean) -> Unit) {
        val storage = FirebaseStorage.getInstance()
        // ordinal of the next loop video, advanced each time a loop video is downloaded
        var nextOrdinal = ordinal

        // Reads nextOrdinal when the download finishes, after the LOOP branch below has already
        // advanced it.
        val callback = { isSuccessful: Boolean ->
            if (isSuccessful) {
                videos.removeAt(0)
                downloadVideo(exercise, videos, isFirst = false, ordinal = nextOrdinal, onComplete = onComplete)
            } else {
                onComplete.invoke(false)
            }
        }

        if (videos.isNotEmpty()) {

            val url = videos.first()
            val storageRef = storage.getReferenceFromUrl(url)
            Timber.d("Download: ${storageRef.path}")
            // For videos [a, b, c, d]: a is START (isFirst), b is LOOP ordinal 1, c is LOOP
            // ordinal 2, d is END as the only one left. isFirst is checked first, so a single
            // video is saved as START and none as END; START and END receive exercise.nbLoopVideos
            // where LOOP receives the ordinal.
            val file = when {
                isFirst -> VideoFileHelper.Companion.getExerciseVideoFile(context, exercise.id, LoopPhase.START, exercise.nbLoopVideos)
                videos.size == 1 -> VideoFileHelper.Companion.getExerciseVideoFile(context, exercise.id, LoopPhase.END, exercise.nbLoopVideos)
                else -> VideoFileHelper.Companion.getExerciseVideoFile(context, exercise.id, LoopPhase.LOOP, ordinal).also { nextOrdinal++ }
            }

            Timber.d("=> Download start video")
            storageRef.getFile(Uri.fromFile(file)).apply {
                addOnSuccessListener {
                    callback.invoke(true)
                }
                addOnFailureListener {
                    // TODO: manage failure
                    callback.invoke(false)
                }
                addOnProgressListener {
                    // TODO: show view on current download
                }
            }
        } else {
            onComplete.invoke(true)
        }
    }
}
