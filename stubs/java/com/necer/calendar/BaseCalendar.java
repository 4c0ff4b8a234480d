/* Stand-in for ncalendar (com.necer.calendar): the day grid - a whole month (six weeks from Sunday) or one
   week; a tap selects a day; days are drawn by the InnerPainter. */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CalendarState;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

/**
 * In ncalendar this is a ViewPager of month or week pages that the user swipes through. This stub
 * is one plain view that draws only the page holding the selected date, so there is no swiping
 * between pages.
 */
public class BaseCalendar extends View {
    private final InnerPainter painter;
    private final Miui9Calendar owner;
    private final int rowHeight;

    BaseCalendar(Context context, Miui9Calendar owner) {
        super(context);
        this.owner = owner;
        this.painter = new InnerPainter(this);
        rowHeight = (int) (48 * getResources().getDisplayMetrics().density);
    }

    InnerPainter getPainter() {
        return painter;
    }

    /** The first day (a Sunday) of the grid that shows the selected date. */
    private LocalDate firstShownDay() {
        LocalDate selected = owner.getSelectedDate();
        LocalDate start = owner.getCalendarState() == CalendarState.MONTH ? selected.withDayOfMonth(1) : selected;
        return start.minusDays(start.getDayOfWeek() % 7);
    }

    private int rows() {
        return owner.getCalendarState() == CalendarState.MONTH ? 6 : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = rowHeight * 7;
        }
        setMeasuredDimension(width, rowHeight * rows());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LocalDate day = firstShownDay();
        LocalDate selected = owner.getSelectedDate();
        float cellWidth = getWidth() / 7f;
        for (int row = 0; row < rows(); row++) {
            for (int col = 0; col < 7; col++) {
                RectF rect = new RectF(col * cellWidth, row * rowHeight, (col + 1) * cellWidth, (row + 1) * rowHeight);
                boolean inPage = owner.getCalendarState() == CalendarState.WEEK || day.getMonthOfYear() == selected.getMonthOfYear();
                painter.drawDay(canvas, rect, day, day.equals(selected), inPage);
                day = day.plusDays(1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int col = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
            int row = Math.min(rows() - 1, (int) (event.getY() / rowHeight));
            owner.select(firstShownDay().plusDays(row * 7 + col));
            return true;
        }
        return super.onTouchEvent(event);
    }
}
