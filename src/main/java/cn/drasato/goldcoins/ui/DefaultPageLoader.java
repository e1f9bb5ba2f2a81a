/*
 * On refresh, loads the events of the month at pager page 10000, but tags the result with the
 * pager's current item so EventLoadTask fills that page.
 */
package cn.drasato.goldcoins.ui;

import android.text.format.DateUtils;

import cn.drasato.goldcoins.adapter.RefreshListener;

class DefaultPageLoader implements RefreshListener {

    final MainActivity activity;

    DefaultPageLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        long start = activity.monthAdapter.pageToMillis(10000);
        // The end is start plus daysInMonth days: if it returns 30, the range spans 30 ×
        // DAY_IN_MILLIS from the month's start.
        long end = activity.monthAdapter.daysInMonth(activity.monthAdapter
                .pageToMillis(10000)) * DateUtils.DAY_IN_MILLIS + start;
        new EventLoadTask(activity).execute(start, end,
                (long) activity.viewPager.getCurrentItem());
    }
}
