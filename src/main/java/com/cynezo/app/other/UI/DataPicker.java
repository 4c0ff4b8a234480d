/*
 * Dialog fragment that opens the platform date picker at today's date and toasts the year, month
 * and day the user sets. It implements both the platform and the fourmob date listeners, so either
 * kind of dialog can report to it.
 */
package com.cynezo.app.other.UI;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.cynezo.app.AppContext;

import java.util.Calendar;

public class DataPicker extends DialogFragment implements
		DatePickerDialog.OnDateSetListener,com.fourmob.datetimepicker.date.DatePickerDialog.OnDateSetListener {

	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar months are zero-based, and the toasts show monthOfYear unchanged, so March
		// appears as "month: 2".
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog pd = new DatePickerDialog(getActivity(), this, year, month,
				day);
		
		com.fourmob.datetimepicker.date.DatePickerDialog
				.newInstance(this, year, month, day);
		
		return pd;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		AppContext.showToast("year:"+year+", month: "+monthOfYear+", day:"+dayOfMonth);
	}

	@Override
	public void onDateSet(
			com.fourmob.datetimepicker.date.DatePickerDialog dialog,
			int year, int monthOfYear, int dayOfMonth) {
		AppContext.showToast("year:"+year+", month: "+monthOfYear+", day:"+dayOfMonth);
	}

}
