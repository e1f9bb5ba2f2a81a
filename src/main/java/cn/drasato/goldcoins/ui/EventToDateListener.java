/*
 * Receives the date chosen for an event's end, shows it in the end-time view after the R.string.to
 * label and stores it in endMillis. EventSaveClickListener uses endMillis as the upper bound of
 * the range it clears.
 */
package cn.drasato.goldcoins.ui;

import android.text.format.DateUtils;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.util.Logger;
import cn.drasato.goldcoins.widget.OnDateSelectedListener;

class EventToDateListener implements OnDateSelectedListener {

    final EditEventActivity activity;

    EventToDateListener(EditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Long date) {
        // Uses the same flags as the start listener, so both ends read in one format.
        String time = DateUtils.formatDateTime(activity, date,
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                        | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
        Logger.logDebug("EditEventActivity.java", time);
        activity.endTimeView.setText(activity.getString(R.string.to) + time);
        activity.endMillis = date;
    }
}
