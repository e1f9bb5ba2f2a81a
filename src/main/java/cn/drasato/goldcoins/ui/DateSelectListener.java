package cn.drasato.goldcoins.ui;

import cn.drasato.goldcoins.widget.OnDateSetListener;

class DateSelectListener implements OnDateSetListener {

    final MainActivity activity;

    DateSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(Long date) {
        // This only records the chosen date. No page is reloaded here.
        activity.selectedDate = date;
    }
}
