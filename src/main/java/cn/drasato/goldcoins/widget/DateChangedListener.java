/*
 * Change handler shared by DateSelectPopup's year, month and day wheels. On each change it first
 * has the popup rebuild the day wheel for the new month. Then, if a DateSelectListener is set, it
 * converts the three wheel positions to epoch milliseconds and reports them. Year index i maps to
 * curYear - 100 + i, matching the year adapter's range.
 */
package cn.drasato.goldcoins.widget;

import android.text.format.Time;

import cn.drasato.goldcoins.util.Logger;
import cn.drasato.goldcoins.widget.wheel.OnWheelChangedListener;
import cn.drasato.goldcoins.widget.wheel.WheelView;

class DateChangedListener implements OnWheelChangedListener {
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final int curYear;
	final DateSelectPopup dialog;

    DateChangedListener(DateSelectPopup dialog, WheelView year, WheelView month, WheelView day, int curYear) {
    	this.dialog=dialog;
        this.year = year;
        this.month = month;
        this.day = day;
        this.curYear = curYear;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        dialog.updateDays(year, month, day);
        if (dialog.dateListener != null) {
            Time mTime = new Time();
            // Time.set takes a one-based day but a zero-based month, so only the day item gets +1.
            // For example, items day 0, month 1 and year 100 give the first of February in curYear
            // at midnight.
            mTime.set(0, 0, 0, day.getCurrentItem() + 1, month.getCurrentItem(), year.getCurrentItem() + (curYear - 100));
            dialog.dateListener.onDateSelected(mTime.toMillis(false));
            Logger.logDebug("DateSelectPopup.java", mTime.toString());
            Logger.logDebug("DateSelectPopup.java",year.getCurrentItem()+(curYear-100)+"");
            Logger.logDebug("DateSelectPopup.java",year.getCurrentItem()+"");
            Logger.logDebug("DateSelectPopup.java",curYear+"");
        }
    }
}
