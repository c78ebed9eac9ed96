/*
 * Publishes the attribute arrays of eight custom views as static fields of a class that can't be
 * instantiated, so the views read them through app.Styleable.
 */
package app;

import fr.ralvonix.qoach.R;

/**
 * The custom views' attribute arrays: the same arrays as R.styleable.
 */
public final class Styleable {
    /**
     * Each field holds the same array reference, not a copy, so a change to one shows in both.
     */
    public static final int[] ButtonView = R.styleable.ButtonView;
    public static final int[] CheckBoxView = R.styleable.CheckBoxView;
    public static final int[] GradientIconView = R.styleable.GradientIconView;
    public static final int[] InfoPlaceholderView = R.styleable.InfoPlaceholderView;
    public static final int[] RowInputSelectButtonView = R.styleable.RowInputSelectButtonView;
    public static final int[] RowInputSelectFieldView = R.styleable.RowInputSelectFieldView;
    public static final int[] StatisticView = R.styleable.StatisticView;
    public static final int[] TagView = R.styleable.TagView;

    private Styleable() {
    }
}
