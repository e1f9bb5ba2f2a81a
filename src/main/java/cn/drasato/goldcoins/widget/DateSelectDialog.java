/*
 * A popup for picking a week of a year. One wheel lists years around the current one, a second
 * lists the year's week numbers, and a hidden third holds days of the month. initWheels sets each
 * wheel's range and starting item and attaches one DateSelectDialogWheelListener to all three. On
 * each change that listener calls updateDays and, when an OnDateSetListener is set, reports
 * January 4 of the chosen year plus the chosen number of weeks, in milliseconds.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.util.DateUtil;
import cn.drasato.goldcoins.widget.wheel.WheelView;

import java.util.Calendar;

public class DateSelectDialog extends BasePopupWindow {
	private Context context;
	private View contentView;
	public DateSelectDialog(Context context,View anchorView) {
		super(context,LayoutInflater.from(context).inflate(R.layout.layout_date_select_dialog,null),anchorView);
		this.context = context;
		contentView = getContentView();
		initWheels(contentView);
	}
	
	private void initWheels(View contentView) {
		Calendar c = Calendar.getInstance();
		final WheelView month = (WheelView) contentView.findViewById(R.id.month);
		final WheelView years = (WheelView) contentView.findViewById(R.id.year);
		final WheelView day = (WheelView) contentView.findViewById(R.id.day);
		// The day wheel stays hidden but is still rebuilt by updateDays.
		day.setVisibility(View.GONE);

		int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH);
        
        //wheel滚动监听
		DateSelectDialogWheelListener listener =
                new DateSelectDialogWheelListener(this,years,month,day,curYear);
		
		//月份数组
		String[] monthsOfYear = 
			{"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
		final Time next_year = new Time();
		Time currentTime = new Time();
		Time lastDay = new Time();
		currentTime.set(System.currentTimeMillis());
		next_year.year = currentTime.year + 1;
    	// next_year has only its year set; one day earlier gives lastDay, nominally the last day of
    	// this year.
    	lastDay.set(next_year.toMillis(false) - 24 * 3600 * 1000);
        long lastSaturday;
		// Time.weekDay runs from 0 for Sunday to 6 for Saturday, so stepping back weekDay + 1 days
		// reaches the Saturday before: a Wednesday (3) goes back 4 days.
		if(lastDay.weekDay != 6) {
			lastSaturday = lastDay.toMillis(false) - (lastDay.weekDay + 1) * 3600L * 24 * 1000;
		} else {
			lastSaturday = lastDay.toMillis(false);
		}
		Time end = new Time();
		end.set(lastSaturday);
		// The week wheel runs from 1 to the week number of that Saturday. It starts on the current
		// week minus one as an index, and DateNumberAdapter highlights that same index.
		int count = DateUtil.getWeekNumber(lastSaturday, context);
		int cur = DateUtil.getWeekNumber(System.currentTimeMillis(), context);
		month.setViewAdapter(new DateNumberAdapter(this,context, 1, count, cur - 1));
		month.setCurrentItem(cur - 1);
		month.addChangingListener(listener);
		//设置年滚动
		years.setViewAdapter(new DateNumberAdapter(this,context, curYear - 100, curYear + 100, 100));
		years.setCurrentItem(100);
		years.addChangingListener(listener);
		// updateDays reads the year and week wheels' current items, so it runs only after both are
		// set.
		updateDays(years,month,day);
		// Starts on today's day of month; later rebuilds clamp it to the month's length.
		day.setCurrentItem(c.get(Calendar.DATE) - 1);
		day.addChangingListener(listener);
    }

    /**
     * Rebuilds the day wheel for the month of the chosen week, keeping the day index but clamping
     * it to the month's length: day 31 becomes 30.
     */
    void updateDays(WheelView years, WheelView months, WheelView days) {
        Calendar calendar = Calendar.getInstance();
        // The week wheel counts weeks from January 4, as DateSelectDialogWheelListener does.
        calendar.set(calendar.get(Calendar.YEAR) - 100 + years.getCurrentItem(), Calendar.JANUARY, 4);
        // Week index 5, for example, lands on February 8, giving a 28- or 29-day wheel with index
        // 7 highlighted.
        calendar.add(Calendar.DAY_OF_MONTH, 7 * months.getCurrentItem());
        
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        days.setViewAdapter(new DateNumberAdapter(this,context, 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1));
        days.setCurrentItem(Math.min(maxDays, days.getCurrentItem() + 1) - 1,true);
    }
	
	/**
	 * Shows the OK button and routes its clicks to listener; it returns this so calls can be
	 * chained.
	 */
	public DateSelectDialog setOkButton(int resId, View.OnClickListener listener) {
		final Button ok_button = (Button) contentView.findViewById(R.id.bt_ok);
		final Button cancel_button = (Button) contentView.findViewById(R.id.bt_cancel);
		ok_button.setVisibility(View.VISIBLE);
		ok_button.setOnClickListener(listener);
		return this;
	}
	
	/**
	 * Read by DateSelectDialogWheelListener, which reports nothing while it is null.
	 */
	public OnDateSetListener listener;
	
	public void setOnDateSetListener(OnDateSetListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Same as setOkButton, for the cancel button.
	 */
	public DateSelectDialog setCancelButton(int resId, View.OnClickListener listener) {
		final Button ok_button = (Button) contentView.findViewById(R.id.bt_ok);
		final Button cancel_button = (Button) contentView.findViewById(R.id.bt_cancel);
		cancel_button.setVisibility(View.VISIBLE);
		cancel_button.setOnClickListener(listener);
		
		return this;
	}
}
