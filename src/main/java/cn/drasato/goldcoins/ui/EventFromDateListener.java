/*
 * Receives the date chosen for an event's start, shows it in the start-time view and stores it in
 * startMillis. EventSaveClickListener later reads startMillis as the lower bound of the range it
 * clears.
 */
package cn.drasato.goldcoins.ui;

import android.text.format.DateUtils;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.util.Logger;
import cn.drasato.goldcoins.widget.OnDateSelectedListener;

class EventFromDateListener implements OnDateSelectedListener {

    final EditEventActivity activity;

    EventFromDateListener(EditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Long date) {
        // The flags combine into one string holding weekday, date, year and time, which is shown
        // after the R.string.from label.
        String time = DateUtils.formatDateTime(activity, date,
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                        | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
        Logger.logDebug("EditEventActivity.java", time);
        activity.startTimeView.setText(activity.getString(R.string.from) + time);
        activity.startMillis = date;
    }
}
