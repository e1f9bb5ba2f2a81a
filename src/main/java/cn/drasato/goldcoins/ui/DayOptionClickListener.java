/*
 * OK handler of the day popup. It switches to viewMode 1 and rebases selectedTime on the picked
 * day, or on now, then rebuilds the pager.
 */
package cn.drasato.goldcoins.ui;

import android.text.format.Time;
import android.view.View;

import cn.drasato.goldcoins.widget.DateSelectPopup;

class DayOptionClickListener implements View.OnClickListener {

	final MainActivity activity;
	private final DateSelectPopup dialog;

	DayOptionClickListener(MainActivity activity, DateSelectPopup popup) {
		this.activity = activity;
		this.dialog = popup;
	}

	@Override
	public void onClick(View v) {
		activity.viewMode = 1;
		activity.selectedTime = new Time();
		// Each dialog method nulls selectedDate before showing, so null means no pick; zero or
		// negative values also fall back to now.
		if (activity.selectedDate == null || activity.selectedDate <= 0) {
			activity.selectedDate = System.currentTimeMillis();
		}
		dialog.dismiss();
		activity.setSelectedDate(activity.selectedDate);
		activity.refreshContent();
	}
}
