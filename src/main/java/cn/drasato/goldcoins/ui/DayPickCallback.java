/*
 * Stores each date picked in the day popup into selectedDate, which DayOptionClickListener reads
 * on OK.
 */
package cn.drasato.goldcoins.ui;

import cn.drasato.goldcoins.widget.DateSelectListener;

class DayPickCallback implements DateSelectListener {

	final MainActivity activity;

	DayPickCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(Long selected) {
		activity.selectedDate = selected;
	}

}
