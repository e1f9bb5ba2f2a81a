/*
 * Handles a pick in the view-mode menu. It calls todayBtn with the current time and applies the
 * chosen mode or opens that mode's dialog. It then syncs the menu adapter and closes the
 * navigation menu if it is showing.
 */
package cn.drasato.goldcoins.ui;

import android.view.View;
import android.widget.AdapterView;

class ViewModeClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    ViewModeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        // todayBtn runs first, before any mode change, so every pick starts from the current time.
        activity.todayBtn(System.currentTimeMillis());

        switch (position) {
            case 0:
                // Row 0 selects mode 2 and refreshes only when that mode is not already active;
                // rows 1 to 3 open the week, month and day dialogs instead.
                if (activity.viewMode != 2) {
                    activity.viewMode = 2;
                    activity.refreshContent();
                }
                break;
            case 1:
                activity.showWeekDialog();
                break;
            case 2:
                activity.showMonthDialog();
                break;
            case 3:
                activity.showDayDialog();
                break;
            default:
                break;
        }
        // The menu gets whatever viewMode holds after the switch and keeps the time it already
        // had.
        activity.menuAdapter.setMenuTypeAndTime(activity.viewMode,
                activity.menuAdapter.getTimeMillis());
        if (activity.navigationMenu != null && activity.navigationMenu.isShowing()) {
            activity.navigationMenu.dismiss();
        }
    }
}
