/* Stand-in for pickerview (com.bigkoo.pickerview): a dialog with date and/or time wheels (by Type); confirm
   reports the picked Date. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS
    }

    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;
    private OnTimeSelectListener timeSelectListener;
    private final Calendar time = Calendar.getInstance();

    public TimePickerView(Context context, Type type) {
        super(context);
        if (type != Type.HOURS_MINS) {
            year = addWheel();
            year.setMinValue(START_YEAR);
            year.setMaxValue(END_YEAR);
            month = addWheel();
            month.setMinValue(1);
            month.setMaxValue(12);
            day = addWheel();
            day.setMinValue(1);
            NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDayRange();
                }
            };
            year.setOnValueChangedListener(dayRange);
            month.setOnValueChangedListener(dayRange);
        }
        if (type != Type.YEAR_MONTH_DAY) {
            hour = addWheel();
            hour.setMinValue(0);
            hour.setMaxValue(23);
            minute = addWheel();
            minute.setMinValue(0);
            minute.setMaxValue(59);
        }
        setTime(new Date());
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setTime(Date date) {
        Calendar calendar = time;
        calendar.setTime(date != null ? date : new Date());
        if (year != null) {
            year.setValue(calendar.get(Calendar.YEAR));
            month.setValue(calendar.get(Calendar.MONTH) + 1);
            updateDayRange();
            day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        }
        if (hour != null) {
            hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            minute.setValue(calendar.get(Calendar.MINUTE));
        }
    }

    public void setCyclic(boolean cyclic) {
        for (int i = 0; i < wheels.getChildCount(); i++) {
            ((NumberPicker) wheels.getChildAt(i)).setWrapSelectorWheel(cyclic);
        }
    }

    @Override
    protected void onConfirm() {
        if (timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        if (year != null) {
            calendar.set(year.getValue(), month.getValue() - 1, day.getValue());
        }
        if (hour != null) {
            calendar.set(Calendar.HOUR_OF_DAY, hour.getValue());
            calendar.set(Calendar.MINUTE, minute.getValue());
        }
        timeSelectListener.onTimeSelect(calendar.getTime());
    }
}
