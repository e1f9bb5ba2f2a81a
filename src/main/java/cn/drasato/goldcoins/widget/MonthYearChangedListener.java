/*
 * Change handler shared by MonthYearSelectPopup's wheels. On each change it first has the popup
 * resize the hidden day wheel. Then, if a MonthYearSelectListener is set, it reports midnight on
 * day 1 of the chosen month as epoch milliseconds. Year index i maps to curYear - 100 + i.
 */
package cn.drasato.goldcoins.widget;

import android.text.format.Time;

import cn.drasato.goldcoins.util.Logger;
import cn.drasato.goldcoins.widget.wheel.OnWheelChangedListener;
import cn.drasato.goldcoins.widget.wheel.WheelView;

class MonthYearChangedListener implements OnWheelChangedListener {
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final int curYear;
	final MonthYearSelectPopup popup;

    MonthYearChangedListener(MonthYearSelectPopup popup, WheelView year, WheelView month, WheelView day, int curYear) {
    	this.popup=popup;
        this.year = year;
        this.month = month;
        this.day = day;
        this.curYear = curYear;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        popup.updateDays(year, month, day);
        if (popup.listener != null) {
            Time mTime = new Time();
            // The day is fixed at 1, so the result marks the start of the month whatever the day
            // wheel holds. The month stays zero-based as Time expects, so item 11 is December.
            mTime.set(0, 0, 0,1, month.getCurrentItem(), year.getCurrentItem() + (curYear - 100));
            popup.listener.onDateSelected(mTime.toMillis(false));
            Logger.logDebug("MonthYearSelectPopup.java", mTime.toString());
            Logger.logDebug("MonthYearSelectPopup.java",year.getCurrentItem()+(curYear-100)+"");
            Logger.logDebug("MonthYearSelectPopup.java",year.getCurrentItem()+"");
            Logger.logDebug("MonthYearSelectPopup.java",curYear+"");
        }
    }
}
