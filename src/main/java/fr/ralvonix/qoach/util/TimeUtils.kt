package fr.ralvonix.qoach.util

import java.util.Locale

object TimeUtils {

  /**
   * Formats a duration in seconds: 4500 gives "1 h 15 min", 320 gives "5 min 20 s" (or "5 min"
   * without seconds), 45 gives "45 s".
   */
  @JvmStatic
  fun formatDuration(durationSeconds: Int, withSeconds: Boolean): String {
    val hours = durationSeconds / 3600
    val minutes = durationSeconds % 3600 / 60
    val seconds = durationSeconds % 60
    return when {
      hours > 0 -> String.format(Locale.getDefault(), "%d h %02d min", hours, minutes)
      minutes == 0 -> String.format(Locale.getDefault(), "%d s", seconds)
      withSeconds && seconds > 0 -> String.format(Locale.getDefault(), "%d min %02d s", minutes, seconds)
      else -> String.format(Locale.getDefault(), "%d min", minutes)
    }
  }
}
