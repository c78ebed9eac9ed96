// Stand-in for the kizitonwose CalendarView library's CalendarView: a horizontal list of months, one page each.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

/**
 * Months are always laid out horizontally with free scrolling and there is no month header
 * support, unlike the library, whose default orientation is vertical and which also binds month
 * headers.
 */
public class CalendarView extends RecyclerView {
    private int dayViewResource;
    private int monthFooterResource;
    private String monthViewClass;
    private DayBinder<?> dayBinder;
    private MonthHeaderFooterBinder<?> monthFooterBinder;
    /**
     * Days default to wrap-content here, where the library's default is square cells sized from
     * the calendar's width.
     */
    private int dayWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int dayHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int monthPaddingStart, monthPaddingEnd, monthPaddingTop, monthPaddingBottom;
    private int monthMarginStart, monthMarginEnd;
    private final List<YearMonth> months = new ArrayList<>();
    private DayOfWeek firstDayOfWeek = DayOfWeek.MONDAY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                // Only these two attributes are read from XML; cv_orientation, cv_scrollMode,
                // cv_maxRowCount and the in and out date styles are ignored.
                if ("cv_dayViewResource".equals(name)) {
                    dayViewResource = attrs.getAttributeResourceValue(i, 0);
                } else if ("cv_monthFooterResource".equals(name)) {
                    monthFooterResource = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        setAdapter(new MonthAdapter());
    }

    public void setup(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        months.clear();
        for (YearMonth month = startMonth; !month.isAfter(endMonth); month = month.plusMonths(1)) {
            months.add(month);
        }
        refresh();
    }

    public void scrollToMonth(YearMonth month) {
        int index = months.indexOf(month);
        if (index >= 0) scrollToPosition(index);
    }

    public void smoothScrollToMonth(YearMonth month) {
        int index = months.indexOf(month);
        if (index >= 0) smoothScrollToPosition(index);
    }

    public void notifyDateChanged(LocalDate date) {
        notifyDateChanged(date, DayOwner.THIS_MONTH);
    }

    /** Rebinds the month page that shows the date with the given owner. */
    public void notifyDateChanged(LocalDate date, DayOwner owner) {
        YearMonth month = YearMonth.from(date);
        if (owner == DayOwner.PREVIOUS_MONTH) month = month.plusMonths(1);
        if (owner == DayOwner.NEXT_MONTH) month = month.minusMonths(1);
        int index = months.indexOf(month);
        if (index >= 0) getAdapter().notifyItemChanged(index);
    }

    public DayBinder<?> getDayBinder() { return dayBinder; }
    public void setDayBinder(DayBinder<?> binder) { dayBinder = binder; refresh(); }
    public MonthHeaderFooterBinder<?> getMonthFooterBinder() { return monthFooterBinder; }
    public void setMonthFooterBinder(MonthHeaderFooterBinder<?> binder) { monthFooterBinder = binder; refresh(); }
    public String getMonthViewClass() { return monthViewClass; }
    public void setMonthViewClass(String name) { monthViewClass = name; refresh(); }
    public int getDayWidth() { return dayWidth; }
    public void setDayWidth(int width) { dayWidth = width; refresh(); }
    public int getDayHeight() { return dayHeight; }
    public void setDayHeight(int height) { dayHeight = height; refresh(); }
    public int getMonthMarginStart() { return monthMarginStart; }
    public void setMonthMarginStart(int margin) { monthMarginStart = margin; refresh(); }
    public int getMonthMarginEnd() { return monthMarginEnd; }
    public void setMonthMarginEnd(int margin) { monthMarginEnd = margin; refresh(); }
    public void setMonthPaddingStart(int padding) { monthPaddingStart = padding; refresh(); }
    public void setMonthPaddingEnd(int padding) { monthPaddingEnd = padding; refresh(); }
    public void setMonthPaddingTop(int padding) { monthPaddingTop = padding; refresh(); }
    public void setMonthPaddingBottom(int padding) { monthPaddingBottom = padding; refresh(); }

    private void refresh() {
        getAdapter().notifyDataSetChanged();
    }

    private CalendarMonth buildMonth(YearMonth month) {
        LocalDate first = month.atDay(1);
        int offset = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        int rows = (offset + month.lengthOfMonth() + 6) / 7;
        LocalDate date = first.minusDays(offset);
        List<List<CalendarDay>> weeks = new ArrayList<>();
        for (int row = 0; row < rows; row++) {
            List<CalendarDay> week = new ArrayList<>();
            for (int column = 0; column < 7; column++) {
                YearMonth dateMonth = YearMonth.from(date);
                DayOwner owner = dateMonth.isBefore(month) ? DayOwner.PREVIOUS_MONTH
                        : dateMonth.isAfter(month) ? DayOwner.NEXT_MONTH : DayOwner.THIS_MONTH;
                week.add(new CalendarDay(date, owner));
                date = date.plusDays(1);
            }
            weeks.add(week);
        }
        return new CalendarMonth(month, weeks);
    }

    private ViewGroup createMonthRoot(Context context) {
        if (monthViewClass != null && !monthViewClass.isEmpty()) {
            try {
                return (ViewGroup) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return new LinearLayout(context);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bindMonth(ViewGroup root, CalendarMonth month) {
        Context context = root.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        root.removeAllViews();
        root.setPadding(monthPaddingStart, monthPaddingTop, monthPaddingEnd, monthPaddingBottom);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        for (List<CalendarDay> week : month.getWeekDays()) {
            LinearLayout row = new LinearLayout(context);
            for (CalendarDay day : week) {
                View dayView = inflater.inflate(dayViewResource, row, false);
                // Weight 1 shares leftover row width among the seven days even when dayWidth is
                // set, which the library does not do.
                dayView.setLayoutParams(new LinearLayout.LayoutParams(dayWidth, dayHeight, 1f));
                row.addView(dayView);
                if (dayBinder != null) {
                    DayBinder binder = dayBinder;
                    // create runs again on every bind with a fresh view, unlike the library, which
                    // creates each container once and reuses it, so state kept in a container does
                    // not survive a rebind here.
                    binder.bind(binder.create(dayView), day);
                }
            }
            body.addView(row);
        }
        if (monthFooterResource != 0) {
            View footer = inflater.inflate(monthFooterResource, body, false);
            body.addView(footer);
            if (monthFooterBinder != null) {
                MonthHeaderFooterBinder binder = monthFooterBinder;
                binder.bind(binder.create(footer), month);
            }
        }
        root.addView(body, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private final class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup root = createMonthRoot(parent.getContext());
            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(root) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.setMarginStart(monthMarginStart);
            params.setMarginEnd(monthMarginEnd);
            bindMonth((ViewGroup) holder.itemView, buildMonth(months.get(position)));
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }
}
