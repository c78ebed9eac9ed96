/*
 * Posts a reminder notification each time this receiver gets a broadcast, and first asks
 * ReminderScheduler to set up the next reminder. On Android O and later it registers the
 * "CHANNEL_REMINDER" channel before building the notification, because the builder posts to that
 * channel id. Tapping the notification opens HomeActivity on top of its declared parent stack.
 * Every reminder is posted under the same id, so a newer one replaces any reminder still shown.
 */
package fr.ralvonix.qoach.broadcast

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import app.data.firebase.ReminderScheduler
import fr.ralvonix.qoach.R
import fr.ralvonix.qoach.view.home.activity.HomeActivity

class ReminderBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context leaves nothing to schedule or post, so the broadcast is dropped.
        context ?: return
        ReminderScheduler.rescheduleReminder(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.app_name)
            // Creating a channel that already exists does not duplicate it, so running this on
            // every broadcast is harmless; its id must match the one given to the builder below.
            val notificationChannel = NotificationChannel(
                "CHANNEL_REMINDER",
                name,
                NotificationManager.IMPORTANCE_HIGH
            )
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val title = context.getString(R.string.notification_reminder_title)
        val text = context.getString(R.string.notification_reminder_message)
        val notification = NotificationCompat.Builder(context, "CHANNEL_REMINDER").apply {
            setContentTitle(title)
            setContentText(text)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setDefaults(Notification.DEFAULT_ALL)
            setSmallIcon(R.drawable.ic_person_raisedarms)

            val stackBuilder = TaskStackBuilder.create(context)
            // Adds HomeActivity's manifest parents first, then HomeActivity itself, so Back from
            // the opened screen goes to its parent rather than leaving the app.
            stackBuilder.addParentStack(HomeActivity::class.java)
            stackBuilder.addNextIntent(Intent(context, HomeActivity::class.java))

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across reminders
            // and refreshes its intents each time.
            setContentIntent(
                PendingIntent.getActivities(
                    context,
                    0,
                    stackBuilder.getIntents(),
                    PendingIntent.FLAG_UPDATE_CURRENT,
                )
            )
            setAutoCancel(true)
        }
        with(NotificationManagerCompat.from(context)) {
            // The fixed id 101 means only one reminder notification is visible at a time.
            notify(101, notification.build())
        }
    }
}
