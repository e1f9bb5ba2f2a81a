package cn.drasato.goldcoins.ui;

import cn.drasato.goldcoins.adapter.PageListener;

class DayPageLoader implements PageListener {

    final MainActivity activity;

    DayPageLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageReady() {
        // Page 10000 is the adapter's base day, and each page after it adds 86,400,000 ms.
        long selectedTime = activity.dayAdapter.getBaseDay() + (activity.viewPager.getCurrentItem() - 10000) * 86400000L;
        new EventLoadTask(activity).execute(selectedTime, selectedTime + 86400000L
                , (long) activity.viewPager.getCurrentItem());
    }
}
