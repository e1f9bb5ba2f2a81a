/*
 * Date helpers built on android.text.format.Time and SimpleDateFormat, which use the device's
 * default time zone. The week methods read the first day of the week from getFirstDayOfWeek, which
 * always returns 1, Monday in Time's numbering where 0 is Sunday. Each formatter creates its own
 * SimpleDateFormat per call, so no formatter instance is shared between threads.
 */
package cn.drasato.goldcoins.util;

import android.content.Context;
import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class DateUtil {
	private static boolean initialized = false;
	private static StringBuilder timeBuilder = new StringBuilder(50);
	private static Formatter timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

	/**
	 * Moves a Sunday forward one day when weeks start on Sunday or Saturday, and a Saturday
	 * forward two days when they start on Saturday, so the day counts toward the following
	 * Monday-based week. For example, a Sunday with first day 0 becomes Monday and gets the next
	 * week number. With the fixed first day 1, neither branch runs.
	 */
	public static int getWeekNumber(long milliSeconds, Context context) {
		Time time = new Time();
		time.set(milliSeconds);
		time.normalize(true);
		int firstDayOfWeek = getFirstDayOfWeek(context);
		if ((time.weekDay == 0) && (firstDayOfWeek == 0 || firstDayOfWeek == 6)) {
			time.monthDay = (1 + time.monthDay);
			time.normalize(true);
		} else if ((time.weekDay == 6) && (firstDayOfWeek == 6)) {
			time.monthDay = (2 + time.monthDay);
			time.normalize(true);
		}
		return time.getWeekNumber();
	}

	public static int getFirstDayOfWeek(Context context) {
		return 1;
	}

	/**
	 * Steps back to the first day of the week while keeping the clock time. A Thursday (weekDay 4)
	 * minus 1 gives 3 days back to Monday. A Sunday gives 0 − 1 = −1, which wraps to 6 days back.
	 */
	public static long getWeekStartMillis(Context context, long time) {
		Time localTime = new Time();
		localTime.set(time);
		int firstDay = getFirstDayOfWeek(context);
		int currentDay = localTime.weekDay - firstDay;
		if (currentDay != 0) {
			if (currentDay < 0) {
				currentDay += 7;
			}
			localTime.monthDay -= currentDay;
			localTime.normalize(true);
		}
		return localTime.toMillis(true);
	}

	/**
	 * Year, month and day, each followed by its Chinese unit character, with zero-padded month and
	 * day.
	 */
	public static String formatChineseDate(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		return sdf.format(new Date(time));
	}

	public static String getTimeZoneName(Context context, Runnable resultCallback) {
		return Time.getCurrentTimezone();
	}

	public static boolean isWeekStartEnabled(Context context) {
		return true;
	}
	
	public static String formatDate(long date){
		SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
		return df.format(new Date(date));
	}
	
	public static String formatTime(long date){
		SimpleDateFormat df=new SimpleDateFormat("HH:mm");
		return df.format(new Date(date));
	}
	
	public static String formatMonthDay(long date){
		SimpleDateFormat df=new SimpleDateFormat("MM月dd日");
		return df.format(new Date(date));
	}
}
