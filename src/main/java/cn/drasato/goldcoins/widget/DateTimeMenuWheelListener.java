/*
 * Reacts to a change on any wheel of DateTimeSelectMenu. It first has the menu rebuild its day
 * wheel. Only if the menu has an OnDateChangedListener does it then adjust the minute wheel and
 * report the chosen local date and time in milliseconds, converting each wheel position to its
 * calendar value.
 */
package cn.drasato.goldcoins.widget;

import android.text.format.Time;

import cn.drasato.goldcoins.util.Logger;
import cn.drasato.goldcoins.widget.wheel.OnWheelChangedListener;
import cn.drasato.goldcoins.widget.wheel.WheelView;

class DateTimeMenuWheelListener implements OnWheelChangedListener {
	final DateTimeSelectMenu owner;
	private final WheelView years;
	private final WheelView months;
	private final WheelView days;
	private final int curYear;
	/**
	 * curYear minus curYearIndex is the year at wheel index 0.
	 */
	private final int curYearIndex;
	private final WheelView hours;
	private final WheelView mins;
	
	DateTimeMenuWheelListener(DateTimeSelectMenu owner, WheelView years, WheelView months, WheelView days,
			WheelView hours, WheelView mins, int curYear, int curYearIndex) {
		this.owner = owner;
		this.years = years;
		this.months = months;
		this.days = days;
		this.hours = hours;
		this.mins = mins;
		this.curYear = curYear;
		this.curYearIndex = curYearIndex;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		owner.updateDays(years, months, days, hours,mins);
		if(owner.listener != null) {
			Time time = new Time();
			// Hour index 17 is hour 24, where only "00" is offered. If "30" is selected there, the
			// minute wheel shrinks to one item and moves to it; otherwise both choices are rebuilt
			// with the current selection highlighted.
			if(hours.getCurrentItem() + 7 == 24 && mins.getCurrentItem() == 1) {
				mins.setViewAdapter(new StringWheelAdapter(owner,owner.context,new String[]{"00"},0));
				mins.setCurrentItem(0,true);
			}
			else {
				mins.setViewAdapter(new StringWheelAdapter(owner,owner.context,new String[]{"00","30"},mins.getCurrentItem()));
			}
				
			// Minute index 0 maps to 0, and index 1 maps to 30.
			int min = mins.getCurrentItem() == 0 ? 0 : 30;
			int hour = hours.getCurrentItem() + 7;
			int day = days.getCurrentItem() + 1;
			int month = months.getCurrentItem();
			// With curYear 2024 and curYearIndex 54, wheel index 0 gives 1970.
			int year =curYear - curYearIndex + years.getCurrentItem();
			// Time.set takes second, minute, hour, day of month, zero-based month and year,
			// matching the zero-based month wheel.
			time.set(0,min,hour,day,month,year);
			owner.listener.onDateChanged(time.toMillis(false));
			Logger.logDebug("DateTimeSelectMenu.java", time.toString());
			Logger.logDebug("DateTimeSelectMenu.java", (curYear - curYearIndex + years.getCurrentItem())+"");
			Logger.logDebug("DateTimeSelectMenu.java", years.getCurrentItem() +"");
			Logger.logDebug("DateTimeSelectMenu.java", curYear +"");
			Logger.logDebug("DateTimeSelectMenu.java", mins.getCurrentItem()+ "  +++ "+ time.minute);
		}
	}
}
