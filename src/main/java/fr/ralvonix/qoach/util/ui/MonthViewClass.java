/*
 * Frame container created in code with only a Context. Each new instance gets a rounded bordered
 * background and writes a debug line through Timber.
 */
package fr.ralvonix.qoach.util.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import timber.log.Timber;

import fr.ralvonix.qoach.R;

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
public final class MonthViewClass extends FrameLayout {

    public MonthViewClass(Context context) {
        super(context);
        Timber.d("MonthViewClass: init");
        setBackground(
                ContextCompat.getDrawable(context, R.drawable.rectangle_rounded_12_border_faded_stroke));
    }
}
