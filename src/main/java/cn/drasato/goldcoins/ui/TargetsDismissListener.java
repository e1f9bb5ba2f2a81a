/*
 * Whenever the targets screen's popup is dismissed, in any way, calls the activity's
 * toggleNavigationIcon.
 */
package cn.drasato.goldcoins.ui;

import android.widget.PopupWindow;

class TargetsDismissListener implements PopupWindow.OnDismissListener {

    final Activity_MyTargets activity;

    TargetsDismissListener(Activity_MyTargets activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.toggleNavigationIcon();
    }
}
