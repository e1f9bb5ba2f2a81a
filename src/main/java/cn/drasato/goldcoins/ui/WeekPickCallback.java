package cn.drasato.goldcoins.ui;

import cn.drasato.goldcoins.widget.DateSelectListener;

/**
 * Stores the pick only; it takes effect when OK is pressed.
 */
class WeekPickCallback implements DateSelectListener {

	final MainActivity activity;

	WeekPickCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(Long selected) {
		activity.selectedDate = selected;
	}

}
