package app.util.context

import android.content.Context
import android.content.res.Configuration
import app.audio.PrefsProvider

/* True while the stored purchases hold an acknowledged subscription (written by SubscriptionManager) */
fun isSubscribed(context: Context): Boolean =
    PrefsProvider.getPreferences(context).getBoolean("sp_user_is_premium", false)

/* Suffix of the drawables and videos made for the current theme: "dark" in night mode, else "light" */
fun getDrawableVariant(context: Context): String =
    if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
