/*
 * OK handler of the month/year popup. It switches to viewMode 4 and rebases selectedTime on the
 * picked date, or on now, then rebuilds the pager.
 */
package cn.drasato.goldcoins.ui;

import android.text.format.Time;
import android.view.View;

import cn.drasato.goldcoins.widget.MonthYearSelectPopup;

class MonthOptionClickListener implements View.OnClickListener {

	final MainActivity activity;
	private final MonthYearSelectPopup dialog;

	MonthOptionClickListener(MainActivity activity, MonthYearSelectPopup popup) {
		this.activity = activity;
		this.dialog = popup;
	}

	@Override
	public void onClick(View v) {
		activity.viewMode = 4;
		activity.selectedTime = new Time();
		// selectedDate is nulled when the popup opens, so null means no pick; zero or negative
		// values also fall back to now.
		if (activity.selectedDate == null || activity.selectedDate <= 0) {
			activity.selectedDate = System.currentTimeMillis();
		}
		dialog.dismiss();
		activity.setSelectedDate(activity.selectedDate);
		activity.refreshContent();
	}
}
