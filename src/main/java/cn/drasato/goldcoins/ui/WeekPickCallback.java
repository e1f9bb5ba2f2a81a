/*
 * Stores each date set in the week dialog into selectedDate, which WeekOptionClickListener reads
 * on OK.
 */
package cn.drasato.goldcoins.ui;

import cn.drasato.goldcoins.widget.OnDateSetListener;

class WeekPickCallback implements OnDateSetListener {

    final MainActivity activity;

    WeekPickCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(Long date) {
        activity.selectedDate = date;
    }
}
