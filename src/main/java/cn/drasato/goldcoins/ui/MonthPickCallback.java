/*
 * Copies each pick from the month-year selector into MainActivity.selectedDate, so only the latest
 * pick is kept.
 */
package cn.drasato.goldcoins.ui;

import cn.drasato.goldcoins.widget.MonthYearSelectListener;

/**
 * Stores the pick only; it takes effect when OK is pressed.
 */
class MonthPickCallback implements MonthYearSelectListener {

	final MainActivity activity;

	MonthPickCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(Long selected) {
		activity.selectedDate = selected;
	}

}
