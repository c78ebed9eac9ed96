/*
 * Shows three theme choices, light, auto and dark, each with a rounded preview, a background and a
 * check mark, and keeps the choice in the "sp_theme" preference. The init block binds each
 * selection image to a ThemeClickListener holding index 0, 1 or 2, then applies the stored choice.
 * updateTheme is the single path for changes: it swaps the check marks and backgrounds, writes the
 * preference and later sets the app night mode. currentTheme is the state these steps share.
 */
package app.billing

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import fr.ralvonix.qoach.R
import app.model.ThemeMode
import app.audio.PrefsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import fr.ralvonix.qoach.util.ui.ButtonView
import fr.ralvonix.qoach.util.ui.dpToPx
import fr.ralvonix.qoach.util.ui.fadeIn
import fr.ralvonix.qoach.util.ui.fadeOut

class RowThemeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?) : FrameLayout(context, null) {

    private val prefs: SharedPreferences
    /**
     * Null until the first updateTheme call; updateTheme compares against it to ignore a repeated
     * pick and to find which check to fade out.
     */
    var currentTheme: ThemeMode?= null

    init {
        prefs = PrefsProvider.getPreferences(context)

        inflate(context, R.layout.view_row_theme, this)

        // ThemeClickListener maps these indexes to themes, so 0, 1 and 2 must stay paired with the
        // light, auto and dark views.
        findViewById<AppCompatImageView>(R.id.rowThemeLightSelection).setOnClickListener(
                ThemeClickListener(
                        0,
                        this
                )
        )
        findViewById<AppCompatImageView>(R.id.rowThemeAutoSelection).setOnClickListener(
                ThemeClickListener(
                        1,
                        this
                )
        )
        findViewById<AppCompatImageView>(R.id.rowThemeDarkSelection).setOnClickListener(
                ThemeClickListener(
                        2,
                        this
                )
        )

        findViewById<ImageView>(R.id.rowThemeLightImage).apply {
            load(R.drawable.theme_light) {
                transformations(
                        CornerTransformation(
                                dpToPx(6f)
                        )
                )
            }
        }

        findViewById<ImageView>(R.id.rowThemeAutoImage).apply {
            load(R.drawable.theme_auto) {
                transformations(
                        CornerTransformation(
                                dpToPx(6f)
                        )
                )
            }
        }

        findViewById<ImageView>(R.id.rowThemeDarkImage).apply {
            load(R.drawable.theme_dark) {
                transformations(
                        CornerTransformation(
                                dpToPx(6f)
                        )
                )
            }
        }

        // With no stored value the default 1 selects AUTO; a value outside 0 to 2 gives null and
        // no theme is applied. This first call has currentTheme null, so nothing fades out, the
        // value is written back and the night mode is set.
        when (prefs.getInt("sp_theme", 1)) {
            0 -> ThemeMode.LIGHT
            1 -> ThemeMode.AUTO
            2 -> ThemeMode.DARK
            else -> null
        }?.let {
            updateTheme(it)
        }
    }

    fun updateTheme(theme: ThemeMode) {

        // Returning here also skips the preference write and the night mode call, so tapping the
        // selected theme again does nothing.
        if (currentTheme == theme) return

        currentTheme?.let { previousTheme ->
            when (previousTheme) {
                ThemeMode.LIGHT -> {
                    findViewById<ButtonView>(R.id.rowThemeLightCheck).fadeOut()
                }
                ThemeMode.AUTO -> {
                    findViewById<ButtonView>(R.id.rowThemeAutoCheck).fadeOut()
                }
                ThemeMode.DARK -> {
                    findViewById<ButtonView>(R.id.rowThemeDarkCheck).fadeOut()
                }
            }
        }

        currentTheme = theme

        // Stores the enum ordinal, while init maps 0, 1, 2 to LIGHT, AUTO, DARK; the value reads
        // back as the same theme only while ThemeMode keeps that order.
        prefs.edit().putInt("sp_theme", theme.ordinal).apply()

        // Each branch fades in the chosen background and fades out the other two, so the result
        // does not depend on the previous theme.
        when (theme) {
            ThemeMode.LIGHT -> {
                findViewById<AppCompatImageView>(R.id.rowThemeLightBackground).fadeIn(0.9f)
                findViewById<AppCompatImageView>(R.id.rowThemeAutoBackground).fadeOut(0.9f)
                findViewById<AppCompatImageView>(R.id.rowThemeDarkBackground).fadeOut(0.9f)

                findViewById<ButtonView>(R.id.rowThemeLightCheck).fadeIn()
            }
            ThemeMode.AUTO -> {
                findViewById<AppCompatImageView>(R.id.rowThemeLightBackground).fadeOut(0.9f)
                findViewById<AppCompatImageView>(R.id.rowThemeAutoBackground).fadeIn(0.9f)
                findViewById<AppCompatImageView>(R.id.rowThemeDarkBackground).fadeOut(0.9f)

                findViewById<ButtonView>(R.id.rowThemeAutoCheck).fadeIn()
            }
            ThemeMode.DARK -> {

                findViewById<AppCompatImageView>(R.id.rowThemeLightBackground).fadeOut(0.9f)
                findViewById<AppCompatImageView>(R.id.rowThemeAutoBackground).fadeOut(0.9f)
                findViewById<AppCompatImageView>(R.id.rowThemeDarkBackground).fadeIn(0.9f)

                findViewById<ButtonView>(R.id.rowThemeDarkCheck).fadeIn()
            }
        }

        // Runs on the main dispatcher 400 ms after the fade calls above have been started.
        GlobalScope.launch(Dispatchers.Main) {
            delay(400)
            AppCompatDelegate.setDefaultNightMode(theme.nightMode)
        }
    }

}
