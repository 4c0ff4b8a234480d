/* Stand-in for ncalendar (com.necer.calendar): a calendar laid out above the views it holds; it shows a month or
   a week, pages back and forward, starts on today and reports the selected date and state changes. */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

public class Miui9Calendar extends LinearLayout {
    private final BaseCalendar calendarView;
    private LocalDate selectedDate = new LocalDate();
    private CalendarState calendarState = CalendarState.MONTH;
    private OnCalendarChangedListener onCalendarChangedListener;
    private OnCalendarStateChangedListener onCalendarStateChangedListener;

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendarView = new BaseCalendar(context, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(calendarView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    LocalDate getSelectedDate() {
        return selectedDate;
    }

    public CalendarState getCalendarState() {
        return calendarState;
    }

    public InnerPainter getCalendarPainter() {
        return calendarView.getPainter();
    }

    /** The listener hears the starting selection (today) once the calendar is shown, then every change. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        onCalendarChangedListener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                notifyChanged();
            }
        });
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        onCalendarStateChangedListener = listener;
    }

    void select(LocalDate date) {
        selectedDate = date;
        calendarView.invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(calendarView, selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate);
        }
    }

    public void toLastPager() {
        select(calendarState == CalendarState.MONTH ? selectedDate.minusMonths(1) : selectedDate.minusWeeks(1));
    }

    public void toNextPager() {
        select(calendarState == CalendarState.MONTH ? selectedDate.plusMonths(1) : selectedDate.plusWeeks(1));
    }

    public void toMonth() {
        setState(CalendarState.MONTH);
    }

    public void toWeek() {
        setState(CalendarState.WEEK);
    }

    private void setState(CalendarState state) {
        if (calendarState == state) {
            return;
        }
        calendarState = state;
        calendarView.requestLayout();
        calendarView.invalidate();
        if (onCalendarStateChangedListener != null) {
            onCalendarStateChangedListener.onCalendarStateChange(state);
        }
    }
}
