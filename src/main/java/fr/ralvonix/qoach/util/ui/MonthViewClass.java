package fr.ralvonix.qoach.util.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import c0.a.a;

import fr.ralvonix.qoach.R;

@Keep
public final class MonthViewClass extends FrameLayout {

    public MonthViewClass(Context context) {
        super(context);
        a.a("MonthViewClass: init");
        setBackground(
                ContextCompat.getDrawable(context, R.drawable.rectangle_rounded_12_border_faded_stroke));
    }
}
