/*
 * Reloads the targets list for the chosen filter row, then closes the filter popup if it is
 * showing.
 */
package cn.drasato.goldcoins.ui;

import android.view.View;
import android.widget.AdapterView;

class TargetFilterClickListener implements AdapterView.OnItemClickListener {

    final Activity_MyTargets activity;

    TargetFilterClickListener(Activity_MyTargets activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {

        switch (position) {
            // Row 0 asks TargetLoadTask for filter 1 and row 1 for filter 2; any other row starts
            // no load but still closes the popup.
            case 0:// 未完成

                new TargetLoadTask(activity).execute(1);
                break;
            case 1:// 已完成
                new TargetLoadTask(activity).execute(2);
                break;
            default:
                break;
        }
        if (activity.modelPopup != null && activity.modelPopup.isShowing())
            activity.modelPopup.dismiss();
    }
}
