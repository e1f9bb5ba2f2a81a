package cn.drasato.goldcoins.widget;

import android.text.format.Time;

import cn.drasato.goldcoins.util.Logger;
import cn.drasato.goldcoins.widget.wheel.OnWheelChangedListener;
import cn.drasato.goldcoins.widget.wheel.WheelView;

/**
 * On any wheel change, refreshes the day wheel and reports the start of the chosen week.
 */
class DateSelectDialogWheelListener implements OnWheelChangedListener {
	final DateSelectDialog owner;
	private final WheelView years;
	private final WheelView months;
	private final WheelView days;
	private final int curYear;
	
	DateSelectDialogWheelListener(DateSelectDialog owner, WheelView years, WheelView months, WheelView days,
			int curYear) {
		this.owner = owner;
		this.years = years;
		this.months = months;
		this.days = days;
		this.curYear = curYear;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		owner.updateDays(years, months, days);
		if(owner.listener != null) {
			Time time = new Time();
			// Midnight on January 4 of the chosen year (Time months start at 0), which always lies
			// in week 1, so week index n lands in week n + 1; year index 100 maps to curYear.
			time.set(0,0,0,4,0,curYear - 100 + years.getCurrentItem());
			int cur = months.getCurrentItem();
			// Each week index adds seven days, so index 3 adds 1,814,400,000 ms; 3600L keeps the
			// product long, where int would overflow.
			long millis = time.toMillis(false) + cur * 3600L * 24 * 7 * 1000 ;
			owner.listener.onDateSet(millis);
			Logger.logDebug("DateSelectDialog.java", time.toString());
			Logger.logDebug("DateSelectDialog.java", (years.getCurrentItem() + curYear - millis)+"");
			Logger.logDebug("DateSelectDialog.java", years.getCurrentItem() +"");
			Logger.logDebug("DateSelectDialog.java", curYear +"");
		}
	}
}
