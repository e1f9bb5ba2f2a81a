/*
 * Turns the positions of five wheels into one epoch-millisecond time: each wheel change triggers
 * onChanged, which refreshes the day wheel through the popup and then reads all five indexes.
 */
package cn.drasato.goldcoins.widget;

import android.text.format.Time;

import cn.drasato.goldcoins.widget.wheel.OnWheelChangedListener;
import cn.drasato.goldcoins.widget.wheel.WheelView;

/**
 * Shared by the five wheels of DateTimeSelectPopup. Any change first rebuilds the day list, then
 * reports the picked date and time if a listener is set.
 */
class DateTimeChangedListener implements OnWheelChangedListener {
	final DateTimeSelectPopup popup;
	private final WheelView year;
	private final WheelView month;
	private final WheelView day;
	private final WheelView hour;
	private final WheelView mins;
	/**
	 * Together these fix the year wheel's origin: item i stands for year curYear - curYearIndex +
	 * i, so item curYearIndex is curYear.
	 */
	private final int curYear;
	private final int curYearIndex;

	DateTimeChangedListener(DateTimeSelectPopup popup, WheelView year, WheelView month, WheelView day,
			WheelView hour, WheelView mins, int curYear, int curYearIndex) {
		this.popup = popup;
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.mins = mins;
		this.curYear = curYear;
		this.curYearIndex = curYearIndex;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Runs before the wheels are read, so any change updateDays makes to them shows in the
		// time built below.
		popup.updateDays(year, month, day, hour, mins);
		if(popup.listener != null) {
			// Example: hour item 2, day item 14, month item 0 and minute item 1 give 09:30 on the
			// 15th of the first month; Time counts months from 0, and any minute index but 0 means
			// 30.
			Time time = new Time();
			// Minute index 0 means 00, and index 1 means 30.
			int min = mins.getCurrentItem() == 0 ? 0 : 30;
			// The hour wheel starts at 7, and the year wheel at 1970 (curYear - curYearIndex).
			time.set(0, min, hour.getCurrentItem() + 7, day.getCurrentItem() + 1, month.getCurrentItem(),
					curYear - curYearIndex + year.getCurrentItem());
			popup.listener.onDateSelected(time.toMillis(false));
		}
	}
}
