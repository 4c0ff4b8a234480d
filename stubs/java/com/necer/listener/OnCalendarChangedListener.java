/* Stand-in for ncalendar (com.necer.listener): told the shown year and month and the selected date whenever
   the selection or the page changes. */
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
