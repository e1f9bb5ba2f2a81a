/*
 * Receives the date picked for a target and shows it in the activity's time view, formatted with
 * weekday, date, year and time. It stores the millis in targetTime. Unlike the event listeners, it
 * adds no label before the text.
 */
package cn.drasato.goldcoins.ui;

import android.text.format.DateUtils;

import cn.drasato.goldcoins.util.Logger;
import cn.drasato.goldcoins.widget.OnDateChangedListener;

class TargetDateListener implements OnDateChangedListener {

    final EditTargetActivity activity;

    TargetDateListener(EditTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(Long date) {
        String time = DateUtils.formatDateTime(activity, date,
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                        | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
        Logger.logDebug("EditTargetActivity.java", time);
        activity.timeView.setText(time);
        activity.targetTime = date;
    }
}
