/*
 * On refresh, loads one week of events for the pager's current item. Item 10000 starts at the week
 * adapter's base start, and each item away from it shifts the range by one week.
 */
package cn.drasato.goldcoins.ui;

import android.text.format.DateUtils;

import cn.drasato.goldcoins.adapter.RefreshListener;

class WeekPageLoader implements RefreshListener {

    final MainActivity activity;

    WeekPageLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Item 9998 gives a range that starts two weeks before getBaseStart().
        long start = activity.weekAdapter.getBaseStart()
                + (activity.viewPager.getCurrentItem() - 10000) * DateUtils.WEEK_IN_MILLIS;
        new EventLoadTask(activity).execute(start, start + DateUtils.WEEK_IN_MILLIS,
                (long) activity.viewPager.getCurrentItem());
    }
}
