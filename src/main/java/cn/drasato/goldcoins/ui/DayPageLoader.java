/*
 * When a page reports it is ready, loads one day of events for the pager's current item, with item
 * 10000 standing for the day adapter's base day.
 */
package cn.drasato.goldcoins.ui;

import android.text.format.DateUtils;

import cn.drasato.goldcoins.adapter.PageListener;

class DayPageLoader implements PageListener {

    final MainActivity activity;

    DayPageLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageReady() {
        // Each item away from 10000 shifts the day by one: item 10003 starts three days after
        // getBaseDay(), and item 9999 starts one day before it.
        long selectedTime = activity.dayAdapter.getBaseDay() + (activity.viewPager.getCurrentItem() - 10000) * DateUtils.DAY_IN_MILLIS;
        new EventLoadTask(activity).execute(selectedTime, selectedTime + DateUtils.DAY_IN_MILLIS
                , (long) activity.viewPager.getCurrentItem());
    }
}
