/*
 * Turns a tap into a RowThemeView.updateTheme call: index 0, 1 and 2 select LIGHT, AUTO and DARK,
 * and any other index does nothing.
 */
package app.billing

import android.view.View
import app.model.ThemeMode

internal class ThemeClickListener(
        val index: Int,
        private val rowThemeView: RowThemeView
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(index) {
            0 -> rowThemeView.updateTheme(ThemeMode.LIGHT)
            1 -> rowThemeView.updateTheme(ThemeMode.AUTO)
            2 -> rowThemeView.updateTheme(ThemeMode.DARK)
        }
    }
}
