/*
 * Builds a title-less dialog in code: a DatePicker set to the given calendar's day, or today when
 * it is null, above a Cancel and Done row, all in a ScrollView. Done passes the listener a copy of
 * that calendar carrying the picked year, month and day; Cancel passes only the dialog. With a
 * null listener either button dismisses the dialog itself.
 */
package com.briritia.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.Calendar;

/*
 * Dialog to pick a date. It opens on the date of the given calendar and hands
 * the picked date to the listener when "Done" is tapped; the listener closes
 * the dialog.
 */
public class DatePickerDailog extends Dialog {

	public interface DatePickerListner {
		void OnDoneButton(Dialog datedialog, Calendar c);

		void OnCancelButton(Dialog datedialog);
	}

	private final DatePicker datePicker;

	public DatePickerDailog(Context context, Calendar calendar, final DatePickerListner listener) {
		super(context);
		// requestWindowFeature has to run before setContentView, which is called at the end of the
		// constructor.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		final Calendar start = (calendar != null) ? calendar : Calendar.getInstance();

		datePicker = new DatePicker(context);
		// Calendar.MONTH and the picker both count months from 0, so the value passes straight
		// through.
		datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH),
				start.get(Calendar.DAY_OF_MONTH), null);

		Button btnCancel = new Button(context);
		btnCancel.setText("Cancel");
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.OnCancelButton(DatePickerDailog.this);
				} else {
					dismiss();
				}
			}
		});

		Button btnDone = new Button(context);
		btnDone.setText("Done");
		btnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing focus ends any edit still open in the picker's fields so the getters
				// read the entered value.
				datePicker.clearFocus();
				// The clone leaves the caller's calendar unchanged and keeps its hour, minute and
				// time zone.
				Calendar picked = (Calendar) start.clone();
				picked.set(Calendar.YEAR, datePicker.getYear());
				picked.set(Calendar.MONTH, datePicker.getMonth());
				picked.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
				if (listener != null) {
					listener.OnDoneButton(DatePickerDailog.this, picked);
				} else {
					dismiss();
				}
			}
		});

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		buttons.setGravity(Gravity.END);
		buttons.addView(btnCancel);
		buttons.addView(btnDone);

		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.addView(datePicker, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		content.addView(buttons, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// The scroll view keeps the buttons reachable when the picker is taller than the screen.
		ScrollView scroll = new ScrollView(context);
		scroll.addView(content);
		setContentView(scroll);
	}
}
