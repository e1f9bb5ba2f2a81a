/*
 * Popup for choosing a time slot, built through create. Its year, month and day wheels are filled
 * from initialMillis but hidden, leaving the hour and half-hour minute wheels visible. One
 * DateTimeChangedListener is attached to all five wheels. updateDays resizes the day wheel for the
 * chosen year and month. The year wheel runs from 1970 to 2037, so a wheel index is the year minus
 * 1970.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.widget.wheel.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateTimeSelectPopup extends BasePopupWindow {

    /**
     * Assigned through setDateTimeListener and left public so other classes in the package can
     * read it.
     */
    public OnDateSelectedListener listener;
    Context context;
    private long initialMillis;

    /**
     * Private, so callers use create, which inflates the layout that becomes the content view.
     */
    private DateTimeSelectPopup(Context context, View contentView, View anchorView, long initialMillis) {
        super(context, contentView, anchorView);
        this.context = context;
        this.initialMillis = initialMillis;
        initViews(contentView);
    }

    public static DateTimeSelectPopup create(Context context, View anchorView, long initialMillis) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_date_select_menu, null);
        return new DateTimeSelectPopup(context, contentView, anchorView, initialMillis);
    }

    private void initViews(View v) {
        // The date wheels start from initialMillis, while the hour and minute wheels below start
        // from the current clock time instead.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initialMillis);

        WheelView month = (WheelView) v.findViewById(R.id.month);
        WheelView year = (WheelView) v.findViewById(R.id.year);
        WheelView day = (WheelView) v.findViewById(R.id.day);
        WheelView hour = (WheelView) v.findViewById(R.id.hour);
        WheelView mins = (WheelView) v.findViewById(R.id.mins);
        year.setVisibility(View.GONE);
        month.setVisibility(View.GONE);
        day.setVisibility(View.GONE);

        int curYear = calendar.get(Calendar.YEAR);
        // Position in the 1970-based year wheel; for example, 1970 + 54 gives index 54.
        int index_curYear = curYear - 1970;
        int curMonth = calendar.get(Calendar.MONTH);

        DateTimeChangedListener dtListener = new DateTimeChangedListener(this, year, month, day, hour, mins, curYear, index_curYear);
        //month
        String months[] = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
        StringWheelAdapter wheelAdapter = new StringWheelAdapter(this, context, months, curMonth);
        month.setViewAdapter(wheelAdapter);
        month.setCurrentItem(curMonth);
        month.addChangedListener(dtListener);

        HighlightNumberAdapter yearAdapter = new HighlightNumberAdapter(this, context, 1970, 2037, index_curYear);
        year.setViewAdapter(yearAdapter);
        year.setCurrentItem(index_curYear);
        year.addChangedListener(dtListener);
        //day
        updateDays(year, month, day, hour, mins);
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        day.addChangedListener(dtListener);
        //hour
        Calendar todayTime = Calendar.getInstance();
        int today_hour = todayTime.get(Calendar.HOUR_OF_DAY);
        int today_min = todayTime.get(Calendar.MINUTE);
        // Hours run from 7 to 24, which is 18 entries. An hour after 7 maps to index hour - 7, so
        // 15 gives index 8, while hours 0 through 7 all start at index 0, which shows 7.
        HighlightNumberAdapter hourAdapter = new HighlightNumberAdapter(this, context, 7, 24, today_hour > 7 ? today_hour - 7 : 0);
        hour.setViewAdapter(hourAdapter);
        hour.setCurrentItem(today_hour > 7 ? today_hour - 7 : 0);
        hour.addChangedListener(dtListener);
        //mins
        StringWheelAdapter minAdapter = new StringWheelAdapter(this, context, new String[]{"00", "30"}, today_min > 30 ? 1 : 0);
        mins.setViewAdapter(minAdapter);
        mins.setCurrentItem(today_min > 30 ? 1 : 0);
        mins.addChangedListener(dtListener);
    }

    public void setDateTimeListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the day wheel with the year mapped as 1970 plus the index and clamps the current
     * day to the month's length. For example, item 30 (day 31) in a 30-day month gives curDay 30
     * and a scroll to item 29.
     */
    void updateDays(WheelView year, WheelView month, WheelView day, WheelView hour, WheelView mins) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1970 + year.getCurrentItem());
        calendar.set(Calendar.MONTH, month.getCurrentItem());
        int maxDays = new GregorianCalendar(calendar.get(Calendar.YEAR), month.getCurrentItem(), 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        HighlightNumberAdapter dayAdapter = new HighlightNumberAdapter(this, context, 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        day.setViewAdapter(dayAdapter);
        int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
        day.scrollToItem(curDay - 1, true);

    }

}
