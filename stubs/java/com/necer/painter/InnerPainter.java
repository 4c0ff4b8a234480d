/* Stand-in for ncalendar (com.necer.painter): draws each day of the calendar - the day number, its lunar day,
   the selection circle, and red / blue / gray marks for the dates (yyyy-MM-dd) in its point lists. */
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class InnerPainter {
    private final View calendar;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private List<String> pointListRed = new ArrayList<>();
    private List<String> pointListBlue = new ArrayList<>();
    private List<String> pointListGray = new ArrayList<>();

    public InnerPainter(View calendar) {
        this.calendar = calendar;
        density = calendar.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPointListRed(List<String> list) {
        pointListRed = list;
        calendar.invalidate();
    }

    public void setPointListBlue(List<String> list) {
        pointListBlue = list;
        calendar.invalidate();
    }

    public void setPointListGray(List<String> list) {
        pointListGray = list;
        calendar.invalidate();
    }

    public void drawDay(Canvas canvas, RectF rect, LocalDate date, boolean selected, boolean inPage) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        if (selected) {
            dotPaint.setColor(Color.rgb(0x00, 0x96, 0xFF));
            canvas.drawCircle(cx, cy, Math.min(rect.width(), rect.height()) / 2 - 2 * density, dotPaint);
        }
        int textColor = selected ? Color.WHITE : inPage ? Color.BLACK : Color.LTGRAY;
        textPaint.setColor(textColor);
        textPaint.setTextSize(15 * density);
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy, textPaint);
        textPaint.setTextSize(9 * density);
        textPaint.setColor(selected ? Color.WHITE : Color.GRAY);
        canvas.drawText(CalendarUtil.getCalendarDate(date).lunar.lunarDayStr, cx, cy + 11 * density, textPaint);

        String key = date.toString("yyyy-MM-dd");
        float dotY = rect.bottom - 4 * density;
        float radius = 2 * density;
        float x = cx - 6 * density;
        int[] colors = {Color.RED, Color.BLUE, Color.GRAY};
        List<?>[] lists = {pointListRed, pointListBlue, pointListGray};
        for (int i = 0; i < lists.length; i++) {
            if (lists[i] != null && lists[i].contains(key)) {
                dotPaint.setColor(colors[i]);
                canvas.drawCircle(x, dotY, radius, dotPaint);
            }
            x += 6 * density;
        }
    }
}
