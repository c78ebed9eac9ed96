/*
 * Card that shows one Statistic as a name, a value and an icon, inflated from a layout.
 * setStatistic copies the statistic's fields into the child views. It tints the icon with the
 * statistic's gradient preset, its colour resource, or both. A boolean XML attribute turns the
 * card into a clickable variant, which forwards taps to the Kotlin function held in
 * onClickListener.
 */
package fr.ralvonix.qoach.util.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ResourceIds;
import app.Styleable;
import app.model.GradientPreset;
import app.model.stats.Statistic;

import fr.ralvonix.qoach.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatisticView extends ConstraintLayout {
    public HashMap viewCache;

    /**
     * Kotlin function called with the tapped view; it is only wired up in the clickable variant.
     */
    public Function1<? super View, Unit> onClickListener;

    public final Function1<View, Unit> getOnClickListener() {
        // Unchecked cast from the wildcard type; the function is only ever invoked with a View.
        return (Function1<View, Unit>) this.onClickListener;
    }

    /**
     * An overload taking a Kotlin function, separate from View.setOnClickListener. It only stores
     * the function, which the clickable area's listener reads at tap time.
     */
    public final void setOnClickListener(Function1<? super View, Unit> onClickListener) {
        this.onClickListener = onClickListener;
    }

    // The statistic shown last; with the setter, Kotlin callers use it as the `statistic` property.
    private Statistic statistic;

    public final Statistic getStatistic() {
        return statistic;
    }

    /**
     * Expects a non-null statistic, since its fields are read without checks.
     */
    public final void setStatistic(Statistic statistic) {
        this.statistic = statistic;
        MaterialTextView statisticName = (MaterialTextView)_$_findCachedViewById(ResourceIds.statisticName);
        statisticName.setText(statistic.title);
        MaterialTextView statisticValue = (MaterialTextView)_$_findCachedViewById(ResourceIds.statisticValue);
        statisticValue.setText(statistic.value);
        ((GradientIconView)_$_findCachedViewById(ResourceIds.statisticIcon)).setImageResource(statistic.icon);
        GradientPreset gradient = statistic.iconGradient;
        // With no preset, the icon view keeps whatever preset it held before.
        if (gradient != null) {
            ((GradientIconView)_$_findCachedViewById(ResourceIds.statisticIcon)).setGradient(gradient);
        }
        GradientIconView statisticIcon = (GradientIconView)_$_findCachedViewById(ResourceIds.statisticIcon);
        // Cleared on every call, so a colour from an earlier statistic does not carry over.
        if (statisticIcon != null) {
            statisticIcon.clearColorFilter();
        }
        // iconColor is a colour resource id, resolved through the context before it is applied
        // with SRC_IN.
        Number color = statistic.iconColor;
        if (color != null) {
            int intval = color.intValue();
            ((GradientIconView)_$_findCachedViewById(ResourceIds.statisticIcon)).setColorFilter(ContextCompat.getColor(getContext(), intval), PorterDuff.Mode.SRC_IN);
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(Integer.valueOf(i));
        // An absent id is cached as null and searched again on the next call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public StatisticView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_statistic, this);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.StatisticView);
        // Attribute index 0, false by default, selects the clickable variant: primary border,
        // visible arrow, primary name style and a tap handler.
        if (a.getBoolean(0, false)) {
            ConstraintLayout statisticContainer = (ConstraintLayout) findViewById(R.id.statisticContainer);
            statisticContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_rounded_12_primary_border));
            View statisticClickableArrow = findViewById(R.id.statisticClickableArrow);
            statisticClickableArrow.setVisibility(View.VISIBLE);
            AppCompatTextView statisticName = (AppCompatTextView) findViewById(R.id.statisticName);
            statisticName.setTextAppearance(R.style.AppTheme_Text_Subhead_Primary_Regular);
            View statisticClickableView = findViewById(R.id.statisticClickableView);
            statisticClickableView.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View itView) {
                    // Reads the function at tap time, so it may be set after construction; a null
                    // function ignores the tap.
                    Function1<View, Unit> onClickListener = StatisticView.this.getOnClickListener();
                    if (onClickListener != null) {
                        onClickListener.invoke(itView);
                    }
                }
            });
        }
        a.recycle();
    }
}
