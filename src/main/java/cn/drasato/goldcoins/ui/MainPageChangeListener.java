/*
 * Reacts to the main pager settling on a page. It works out the time range that page covers in the
 * current view mode and starts an EventLoadTask for it. When a menu adapter exists, it also
 * updates the menu type and time. Page 10000 is the base page in every mode, so ranges are offsets
 * from the adapters' base times. Scroll callbacks are left empty.
 */
package cn.drasato.goldcoins.ui;

import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;

import cn.drasato.goldcoins.util.Logger;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(
            int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 第10000页对应基准时间
        if (activity.viewMode == 2 || activity.viewMode == 1) {
            //viewMode 为2或1时按天加载（同样的视图界面）
            long selectedTime = activity.dayAdapter.getBaseDay() + (position - 10000) * DateUtils.DAY_IN_MILLIS;
            // The menu update is skipped while menuAdapter is null; the load still runs.
            if (activity.menuAdapter != null) {
                activity.menuAdapter.setMenuType(2);
                activity.menuAdapter.setTimeMillis(selectedTime);
            }
            Logger.logDebug("MainActivity.java", "start day  " + selectedTime);
            // Position 10005 in day mode loads from base plus 5 days to base plus 6 days, tagged
            // with page id 10005.
            new EventLoadTask(activity).execute(selectedTime, selectedTime + DateUtils.DAY_IN_MILLIS, (long) position);
        } else if (activity.viewMode == 3) {
            // Week mode steps by WEEK_IN_MILLIS: position 9998 starts two weeks before
            // getBaseStart().
            long selectedTime = activity.weekAdapter.getBaseStart() + (position - 10000) * DateUtils.WEEK_IN_MILLIS;
            if (activity.menuAdapter != null) {
                activity.menuAdapter.setMenuType(3);
                activity.menuAdapter.setTimeMillis(selectedTime);
            }
            new EventLoadTask(activity).execute(selectedTime, selectedTime + DateUtils.WEEK_IN_MILLIS, (long) position);
        } else if (activity.viewMode == 4) {
            long start = activity.monthAdapter.pageToMillis(position);
            // Month mode asks the month adapter for the page's start and its day count, so ranges
            // follow month lengths rather than a fixed step.
            long end = activity.monthAdapter.daysInMonth(start) * DateUtils.DAY_IN_MILLIS + start;
            new EventLoadTask(activity).execute(start, end, (long) activity.viewPager.getCurrentItem());
            if (activity.menuAdapter != null) {
                activity.menuAdapter.setMenuType(4);
                activity.menuAdapter.setTimeMillis(start);
            }
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
