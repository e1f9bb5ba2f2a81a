/*
 * A popup with five wheels: month names, years 1970 to 2037, days of the chosen month, hours 07 to
 * 24, and minutes 00 or 30. create() inflates the layout and the constructor builds the wheels,
 * each starting on the current date and time. One DateTimeMenuWheelListener on every wheel
 * rebuilds the day wheel through updateDays and reports the picked moment to the public
 * OnDateChangedListener.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.widget.wheel.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateTimeSelectMenu extends BasePopupWindow {
	
	/**
	 * Package-visible so DateTimeMenuWheelListener can build adapters with it.
	 */
	Context context ;

	
	private DateTimeSelectMenu(Context context, View view, View anchorView) {
		super(context,view,anchorView);
		this.context = context;

		initWheels(view);
	}
	
	
	/**
	 * The only way to build the menu, since the constructor is private.
	 */
	public static DateTimeSelectMenu create(Context context, View anchorView) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_date_select_menu, null);
		return new DateTimeSelectMenu(context,view,anchorView);
	}
	
	
	private void initWheels(View view) {
		Calendar c = Calendar.getInstance();
		
        WheelView month = (WheelView) view.findViewById(R.id.month);
        WheelView years = (WheelView) view.findViewById(R.id.year);
        WheelView day = (WheelView) view.findViewById(R.id.day);
        WheelView hours = (WheelView) view.findViewById(R.id.hour);
        WheelView mins = (WheelView) view.findViewById(R.id.mins);

        int curYear = c.get(Calendar.YEAR);
        // Wheel index of the current year, for example 54 for 2024, since the wheel starts at
        // 1970.
        int curYearIndex = curYear - 1970;
        int curMonth = c.get(Calendar.MONTH);
        
        //wheel滚动监听
		DateTimeMenuWheelListener listener = 
                new DateTimeMenuWheelListener(this,years,month,day,hours,mins,curYear,curYearIndex);
		
		//月份数组
		String[] monthsOfYear = 
			{"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
		
		month.setViewAdapter(new StringWheelAdapter(this,context,monthsOfYear,curMonth));
		month.setCurrentItem(curMonth);
		month.addChangingListener(listener);
		//设置年滚动
		years.setViewAdapter(new DateTimeNumberAdapter(this,context, 1970, 2037, curYearIndex));
		years.setCurrentItem(curYearIndex);
		years.addChangingListener(listener);
		// updateDays needs the year and month wheels' current items, so it runs after both are set
		// and before the day wheel gets its starting item.
		updateDays(years,month,day,hours,mins);
		day.setCurrentItem(c.get(Calendar.DATE) - 1);
		day.addChangingListener(listener);
		
		Calendar curCal = Calendar.getInstance();
		int curHour = curCal.get(Calendar.HOUR_OF_DAY);
		int curMinute = curCal.get(Calendar.MINUTE);
		// The hour index is the hour minus 7, and hours up to 7 start on index 0: at 15:00 the
		// wheel starts on index 8, which shows 15.
		hours.setViewAdapter(new DateTimeNumberAdapter(this,context, 7, 24, curHour > 7? curHour - 7 : 0));
    	hours.setCurrentItem(curHour > 7? curHour - 7:0);
    	hours.addChangingListener(listener);
    	// Minutes above 30 start on "30" and all others on "00": 45 gives index 1, and 30 gives
    	// index 0.
    	mins.setViewAdapter(new StringWheelAdapter(this,context, new String[]{"00","30"}, curMinute > 30? 1: 0));
		mins.setCurrentItem(curMinute > 30? 1 : 0);
		mins.addChangingListener(listener);
    }

    /**
     * Rebuilds the day wheel for the chosen year and month and highlights the index of the
     * calendar's current day of month. The kept day index is clamped to the month's length, so day
     * 31 in a 30-day month becomes 30. hours and mins are not read.
     */
    void updateDays(WheelView years, WheelView months, WheelView days, WheelView hours, WheelView mins) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1970 + years.getCurrentItem());
        calendar.set(Calendar.MONTH, months.getCurrentItem());
        
        // The day count comes from the first of the chosen month; month index 1 in a leap year
        // gives 29.
        int maxDays = new GregorianCalendar(calendar.get(Calendar.YEAR), months.getCurrentItem(), 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        days.setViewAdapter(new DateTimeNumberAdapter(this,context, 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1));
        days.setCurrentItem(Math.min(maxDays, days.getCurrentItem() + 1) - 1,true);
    }
	
	/**
	 * Read by DateTimeMenuWheelListener, which reports nothing and leaves the minute wheel
	 * unchanged while this is null.
	 */
	public OnDateChangedListener listener;
	
	public void setOnDateChangedListener(OnDateChangedListener listener) {
		this.listener = listener;
	}
}
