/* Stand-in for ncalendar (com.necer.listener): told when the calendar switches between month and week. */
package com.necer.listener;

import com.necer.enumeration.CalendarState;

public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState calendarState);
}
