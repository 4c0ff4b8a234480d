/* Stand-in for ncalendar (com.necer.entity): a solar date together with its lunar date. */
package com.necer.entity;

import org.joda.time.LocalDate;

public class CalendarDate {
    public LocalDate localDate;
    public Lunar lunar;
}
