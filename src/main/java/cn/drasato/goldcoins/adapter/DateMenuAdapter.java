/*
 * Feeds a menu with one row per label in the buttons_list array, each row with an optional
 * date-range line, and keeps the parent view's top buttons in step with the current menu type and
 * time. Every notifyDataSetChanged also rebinds the top buttons, so each setter refreshes both the
 * list and the header. When dates are shown, refreshToday fixes the time zone and today's Julian
 * day, then posts DateRefreshTask on a Handler to run just past midnight. That keeps the today,
 * yesterday and tomorrow labels following the calendar, until stopRefresh drops the queued run.
 */
package cn.drasato.goldcoins.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class DateMenuAdapter extends BaseAdapter {
	final Context context;
	private final boolean showDates;
	private int menuType;
	/**
	 * The moment every label describes; it stays 0 until a setter gives a value.
	 */
	private long timeMillis;
	private String timeZone;
	/**
	 * Julian day of today in timeZone, set by refreshToday; getDayTitle compares timeMillis's day
	 * against it.
	 */
	private long todayJulianDay;
	private final LayoutInflater inflater;
	private final String[] buttonLabels;
	private final StringBuilder formatBuilder;
	/**
	 * Writes into formatBuilder, and formatDateRange appends to it, so each caller empties the
	 * builder first or the text of earlier calls would pile up in front.
	 */
	private final Formatter formatter;
	private Handler handler = null;
	/**
	 * One shared instance, so removeCallbacks in scheduleMidnightRefresh and stopRefresh can find
	 * the run already posted.
	 */
	private final Runnable refreshRunnable = new DateRefreshTask(this);
	private View parentView;

	public DateMenuAdapter(Context context, int menuType, boolean showDates,
			View parentView) {
		// Binds to the Looper of the constructing thread, so the adapter must be built on a thread
		// that has one, such as the main thread.
		handler = new Handler();
		this.menuType = menuType;
		this.context = context;
		this.showDates = showDates;
		this.parentView = parentView;
		buttonLabels = context.getResources().getStringArray(R.array.buttons_list);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		formatBuilder = new StringBuilder(50);
		formatter = new Formatter(formatBuilder, Locale.getDefault());

		// Without dates, timeZone and todayJulianDay stay unset and no midnight refresh is ever
		// queued.
		if (showDates) {
			refreshToday(context);
		}
	}

	private String getDayTitle() {
		Time time = new Time(timeZone);
		time.set(timeMillis);
		// gmtoff comes from a Time set in timeZone, so the Julian day counts local calendar days
		// rather than UTC ones.
		long julianDay = Time.getJulianDay(timeMillis, time.gmtoff);
		formatBuilder.setLength(0);
		String date = DateUtils
				.formatDateRange(context, formatter, timeMillis, timeMillis,
						DateUtils.FORMAT_SHOW_WEEKDAY).toString();
		String dayTitle;
		// Example: with todayJulianDay 2460000, a timeMillis on day 2459999 gets the yesterday
		// string, and a day two or more away gets the bare date.
		if (julianDay == todayJulianDay) {
			dayTitle = context.getString(R.string.agenda_today, date);
		} else if (julianDay == todayJulianDay - 1) {
			dayTitle = context.getString(R.string.agenda_yesterday, date);
		} else if (julianDay == todayJulianDay + 1) {
			dayTitle = context.getString(R.string.agenda_tomorrow, date);
		} else {
			dayTitle = date;
		}
		return dayTitle.toUpperCase();
	}

	private void scheduleMidnightRefresh() {
		// Removing first keeps at most one pending refresh when refreshToday runs again before
		// midnight.
		handler.removeCallbacks(refreshRunnable);
		long now = System.currentTimeMillis();
		Time time = new Time(timeZone);
		time.set(now);
		// At 23:59:30 this gives (86400 - 82800 - 3540 - 30 + 1) * 1000 = 31000 ms, landing at
		// 00:00:01; the extra second makes the run see the new day.
		long delayToMidnight = (24 * 60 * 60 - time.hour * 60 * 60
				- time.minute * 60 - time.second + 1)
				* 1000;
		handler.postDelayed(refreshRunnable, delayToMidnight);
	}

	private String getFullDateText() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(new Date(timeMillis));
	}

	private String getMonthText() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
		return dateFormat.format(new Date(timeMillis));
	}

	private String getDateRangeText() {
		formatBuilder.setLength(0);
		return DateUtils.formatDateRange(context, formatter, timeMillis,
				timeMillis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR)
				.toString();
	}

	private String getMonthRangeText() {
		formatBuilder.setLength(0);
		return DateUtils.formatDateRange(context, formatter, timeMillis,
				timeMillis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR
						| DateUtils.FORMAT_NO_MONTH_DAY)
				.toString();
	}

	private String getWeekRangeText() {
		Time weekStart = new Time(timeZone);
		weekStart.set(timeMillis);
		// Example: timeMillis on Sunday (weekDay 0) with weeks starting Monday (1) gives diff -1,
		// then 6, so the start moves back six days to Monday; normalize rolls a monthDay at or
		// below zero into the previous month.
		int firstDayOfWeek = DateUtil.getFirstDayOfWeek(context);
		int diff = weekStart.weekDay - firstDayOfWeek;
		if(diff != 0){
			if(diff < 0) {
				diff += 7;
			}
			weekStart.monthDay -= diff;
			weekStart.normalize(true);
		}
		long weekStartMillis = weekStart.toMillis(true);
		long weekEndMillis = weekStartMillis + DateUtils.WEEK_IN_MILLIS;
		Time weekEnd = new Time(timeZone);
		// The range ends at the next week's first midnight; the month check takes the moment
		// before it, the week's last day.
		weekEnd.set(weekEndMillis - 1);

		int flags;
		// Compares the start's month with the week's last day; a week spanning two months gets
		// abbreviated month names.
		if (weekStart.month != weekEnd.month) {
			flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH;
		} else {
			flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR;
		}
		formatBuilder.setLength(0);
		return DateUtils.formatDateRange(context, formatter, weekStartMillis,
				weekEndMillis, flags).toString();
	}

	private String getWeekNumberText() {
		int weekNumber = DateUtil.getWeekNumber(timeMillis, context);
		// The plural form is chosen by weekNumber and the same number fills the text.
		return context.getResources().getQuantityString(R.plurals.weekN,
				weekNumber, weekNumber);
	}

	public long getTimeMillis() {
		return timeMillis;
	}

	/**
	 * This setter and the two below each notify, which also rewrites the top buttons.
	 */
	public void setMenuType(int menuType) {
		this.menuType = menuType;
		this.notifyDataSetChanged();
	}

	public void setMenuTypeAndTime(int menuType, long timeMillis) {
		this.menuType = menuType;
		this.timeMillis = timeMillis;
		this.notifyDataSetChanged();
	}

	public void setTimeMillis(long timeMillis) {
		this.timeMillis = timeMillis;
		this.notifyDataSetChanged();
	}

	/**
	 * Also run by DateRefreshTask at midnight; because it ends by scheduling the next midnight,
	 * the refresh repeats daily until stopRefresh.
	 */
	public void refreshToday(Context context) {
		timeZone =  DateUtil.getTimeZoneName(context, refreshRunnable);

		Time time = new Time(timeZone);
		long now = System.currentTimeMillis();
		time.set(now);
		todayJulianDay = Time.getJulianDay(now, time.gmtoff);
		notifyDataSetChanged();
		scheduleMidnightRefresh();
	}

	/**
	 * Drops the queued midnight refresh, so the handler no longer holds this adapter once its
	 * screen is gone.
	 */
	public void stopRefresh() {
		handler.removeCallbacks(refreshRunnable);
	}
	
	/**
	 * The view must contain top_button_weekday and top_button_date. Only menuType 1 to 4 set any
	 * text.
	 */
	public void bindTopButtons(View view) {
		// 日期指示按钮
		if (this.showDates) {
			//显示日期信息
			TextView weekdayView = (TextView) view
					.findViewById(R.id.top_button_weekday);
			weekdayView.setVisibility(View.VISIBLE);
			TextView dateView = (TextView) view
					.findViewById(R.id.top_button_date);
			// Types 1 and 2 show the same day title and full date; type 3 shows the week number
			// only when week start is enabled.
			switch (this.menuType) {
			case 1:
				weekdayView.setVisibility(View.VISIBLE);
				weekdayView.setText(getDayTitle());
				dateView.setText(getFullDateText());
				break;
			case 2:
				weekdayView.setVisibility(View.VISIBLE);
				weekdayView.setText(getDayTitle());
				dateView.setText(getFullDateText());
				break;
			case 3:
				if (DateUtil.isWeekStartEnabled(context)) {
					weekdayView.setVisibility(View.VISIBLE);
					weekdayView.setText(getWeekNumberText());
				} else {
					weekdayView.setVisibility(View.GONE);
				}
				dateView.setText(getMonthText());
				break;
			case 4:
				weekdayView.setVisibility(View.GONE);
				dateView.setText(getMonthText());
				break;
			}
		}else {
			//只显示头部按钮数据
			TextView weekdayView = (TextView) view
					.findViewById(R.id.top_button_weekday);
			weekdayView.setVisibility(View.GONE);
			TextView dateView = (TextView) view
					.findViewById(R.id.top_button_date);
			// Type 1 shows label 3, type 2 label 0, type 3 label 1 and type 4 label 2, the same
			// labels getView puts at those positions.
			switch (this.menuType) {
			case 1:
				dateView.setText(buttonLabels[3]);
				break;
			case 2:
				dateView.setText(buttonLabels[0]);
				break;
			case 3:
				dateView.setText(buttonLabels[1]);
				break;
			case 4:
				dateView.setText(buttonLabels[2]);
				break;
			}
		}
	}

	@Override
	public int getCount() {
		return buttonLabels.length;
	}

	@Override
	public Object getItem(int position) {
		if (position < buttonLabels.length) {
			return buttonLabels[position];
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is never reused here.
		View v = inflater.inflate(R.layout.item_show_model_menu, parent, false);
		TextView buttonView_name = (TextView) v
				.findViewById(R.id.button_view);
		TextView buttonView_date = (TextView) v
				.findViewById(R.id.button_date);
		// Positions 0 and 3 both show the single-day text, 1 the week range and 2 the month.
		switch (position) {
		case 0:
			buttonView_name.setText(buttonLabels[0]);
			if (showDates) {
				buttonView_date.setText(getDateRangeText());
			}
			break;
		case 1:
			buttonView_name.setText(buttonLabels[1]);
			if (showDates) {
				buttonView_date.setText(getWeekRangeText());
			}
			break;
		case 2:
			buttonView_name.setText(buttonLabels[2]);
			if (showDates) {
				buttonView_date.setText(getMonthRangeText());
			}
			break;
		case 3:
			buttonView_name.setText(buttonLabels[3]);
			if (showDates) {
				buttonView_date.setText(getDateRangeText());
			}
			break;
		default:
			return convertView;
		}
		return v;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return this.buttonLabels.length == 0;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

        bindTopButtons(parentView);
	}
}
