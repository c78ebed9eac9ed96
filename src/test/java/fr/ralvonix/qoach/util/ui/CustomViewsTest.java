/*
 * Checks the shared custom views by building each one from a Robolectric attribute set under the
 * app theme, then reading back the text, visibility, size, colour and drawable its child views
 * show. Every test calls the view's constructor directly with `attrs(...)`, finds children by
 * resource id, and then calls a setter to check how the view reacts to empty or null input. The
 * stepper test is the only one that drives the main looper's clock, so that touch-and-hold repeats
 * can be counted against virtual time.
 */
package fr.ralvonix.qoach.util.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import app.ResourceIds;
import app.billing.RowInputSelectFieldView;
import app.model.ActivityState;
import app.model.GradientPreset;
import app.model.stats.Statistic;
import fr.ralvonix.qoach.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared views built from XML attributes under the app's theme, read back as a user sees them.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    /**
     * The theme wrapper makes style references and theme colours in the attribute sets resolve the
     * way they do in the app; the bare application context would skip AppTheme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Takes alternating pairs of attribute id (Integer) and string value. An odd number of
     * arguments fails on `pairs[i + 1]`, and a key that is not an Integer fails the cast. With no
     * arguments it builds an empty set, so the view falls back to its defaults.
     */
    private static AttributeSet attrs(Object... pairs) {
        AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < pairs.length; i += 2) {
            builder.addAttribute((Integer) pairs[i], (String) pairs[i + 1]);
        }
        return builder.build();
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if the id is absent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Converts sp to pixels with the current scaledDensity, as TextView.getTextSize reports
     * pixels. For example, a scaledDensity of 2 turns sp(22) into 44 px.
     */
    private float sp(int value) {
        return value * context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void captionButtonShowsTitleAndCaptionEachInItsOwnStyle() {
        ButtonView button = new ButtonView(context, attrs(
                R.attr.format, "caption",
                R.attr.titleText, "Start workout",
                R.attr.titleStyle, "@style/AppTheme.Text.Title2.Default.Bold",
                R.attr.caption, "8 exercises",
                R.attr.captionStyle, "@style/AppTheme.Text.Footnote.Default.Regular"));

        assertEquals("Start workout", text(button, ResourceIds.buttonTitle));
        TextView caption = button.findViewById(ResourceIds.buttonCaption);
        assertEquals("8 exercises", caption.getText().toString());
        assertEquals(View.VISIBLE, caption.getVisibility());
        // The sizes come from the two styles set above, so 22 sp and 13 sp check that each text
        // took its own style.
        assertEquals(sp(22), ((TextView) button.findViewById(ResourceIds.buttonTitle)).getTextSize(), 0.01f);
        assertEquals(sp(13), caption.getTextSize(), 0.01f);

        // An empty caption hides the caption view entirely with GONE, not INVISIBLE, so it takes
        // no space.
        button.setCaption("");
        assertEquals(View.GONE, caption.getVisibility());
    }

    @Test
    public void checkedCheckBoxShowsTheSelectedIconAndGradient() {
        CheckBoxView checkBox = new CheckBoxView(context, attrs(
                R.attr.iconDrawable, "@drawable/check_box_unchecked",
                R.attr.gradient, "primary",
                R.attr.selectedIcon, "@drawable/check_box_checked",
                R.attr.selectedGradient, "green"));
        GradientIconView icon = checkBox.findViewById(ResourceIds.checkBoxIconView);

        checkBox.setSelected(true);
        // assertSame checks identity, so selection must swap in the view's own stored drawable
        // instances rather than newly loaded copies.
        assertSame(checkBox.checkedIcon, icon.getDrawable());
        assertEquals(GradientPreset.GREEN, icon.getGradient());

        checkBox.setSelected(false);
        assertSame(checkBox.uncheckedIcon, icon.getDrawable());
        assertEquals(GradientPreset.PRIMARY, icon.getGradient());
    }

    @Test
    public void gradientLeavesTheBitmapOfADrawableItDidNotCreate() {
        // An empty attribute set gives the icon view its default state before a drawable is set
        // from code.
        GradientIconView icon = new GradientIconView(context, attrs());
        Bitmap own = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        Drawable drawable = new BitmapDrawable(context.getResources(), own);
        icon.setImageDrawable(drawable);
        // Gives the view a non-empty size matching the drawable before the gradient is applied.
        icon.layout(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        icon.setGradient(GradientPreset.BLUE);

        // The bitmap belongs to the test, not the view, so applying a gradient must leave it
        // usable.
        assertFalse(own.isRecycled());
        // The drawable can still be drawn elsewhere.
        drawable.draw(new Canvas(Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void inputFieldTakesItsXmlAttributesAndAnEmptyValue() {
        RowInputSelectFieldView field = new RowInputSelectFieldView(context, attrs(
                R.attr.titleText, "Exercise",
                R.attr.value, "Squats"));
        assertEquals("Exercise", text(field, ResourceIds.rowInputTitle));
        assertEquals("Squats", text(field, ResourceIds.rowInputValue));

        // A null value is shown as empty text rather than failing.
        field.setValue(null);
        assertEquals("", text(field, ResourceIds.rowInputValue));
        // No click callback is set unless the caller sets one.
        assertNull(field.getOnInputClick());
    }

    @Test
    public void rowShowsTitleValueAndBadgeOfItsType() {
        RowView row = new RowView(context, attrs(
                R.attr.type, "standard",
                R.attr.titleText, "Weight",
                R.attr.value, "70 kg",
                R.attr.badgeValue, "New"));
        assertEquals("Weight", text(row, ResourceIds.rowTitle));
        // getValue returns the value text set by the `value` attribute.
        assertEquals("70 kg", row.getValue());
        assertEquals("New", text(row, ResourceIds.rowBadge));
        assertEquals(View.VISIBLE, row.findViewById(ResourceIds.rowBadge).getVisibility());

        // A null badge hides the badge view with GONE.
        row.setBadgeValue(null);
        assertEquals(View.GONE, row.findViewById(ResourceIds.rowBadge).getVisibility());

        RowView stepper = new RowView(context, attrs(R.attr.type, "stepper", R.attr.titleText, "Rest", R.attr.value, "10 s"));
        assertEquals("10 s", stepper.getValue());
        // A stepper row's layout has no badge view at all, so the lookup returns null.
        assertNull(stepper.findViewById(ResourceIds.rowBadge));

        // With no `type` attribute the row inflates a title-only layout that has no value view.
        RowView title = new RowView(context, attrs(R.attr.titleText, "Settings"));
        assertEquals("Settings", text(title, ResourceIds.rowTitle));
        assertNull(title.findViewById(ResourceIds.rowValue));
    }

    @Test
    public void activeTagShowsItsTitleOnTheAccentColour() {
        TagView tag = new TagView(context, attrs(R.attr.titleText, "Beginner", R.attr.format, "active"));
        TextView title = tag.findViewById(ResourceIds.tagTitle);
        assertEquals("Beginner", title.getText().toString());
        assertEquals(ActivityState.ACTIVE, tag.getTagFormat());
        // An active tag draws its title in the shade0 colour resource.
        assertEquals(context.getColor(R.color.shade0), title.getCurrentTextColor());
        // The tag icon stays hidden because no icon attribute was given.
        assertEquals(View.GONE, tag.findViewById(ResourceIds.tagIcon).getVisibility());
    }

    @Test
    public void statisticShowsItsNameAndValue() {
        StatisticView statistic = new StatisticView(context, attrs());
        // The clickable arrow stays GONE after setting a statistic, so a plain statistic is not
        // shown as tappable.
        statistic.setStatistic(new Statistic("Longest streak", "3 days", R.drawable.ic_fire, GradientPreset.RED));
        assertEquals("Longest streak", text(statistic, ResourceIds.statisticName));
        assertEquals("3 days", text(statistic, ResourceIds.statisticValue));
        assertEquals(View.GONE, statistic.findViewById(ResourceIds.statisticClickableArrow).getVisibility());
    }

    @Test
    public void stepperRepeatsFasterWhileHeldAndStopsOnRelease() {
        StepperView stepper = new StepperView(context, attrs());
        AtomicInteger steps = new AtomicInteger();
        // The callback is a Kotlin function type, so the lambda must return Unit.INSTANCE. The
        // AtomicInteger lets an effectively final local be incremented inside it.
        stepper.setOnPlusClickCallback(() -> { steps.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        View plus = stepper.findViewById(ResourceIds.stepperPlus);
        long now = SystemClock.uptimeMillis();

        // A down event with no matching up starts the hold. The event times use uptimeMillis, the
        // clock the paused main looper advances.
        plus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        // Steps at 0, 250, 500, 750 ms, then every 100 ms: 1000, 1100, 1200.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
        assertEquals(7, steps.get());

        // The up event is stamped 1250 ms after the down to match the idled time. The further
        // second of idling then adds no steps, which shows the repeat was cancelled.
        plus.dispatchTouchEvent(MotionEvent.obtain(now, now + 1250, MotionEvent.ACTION_UP, 0f, 0f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(7, steps.get());
    }
}
