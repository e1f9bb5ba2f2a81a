/*
 * Whenever the popup closes, by any means, calls the main screen's toggleNavigationDataIcon.
 */
package cn.drasato.goldcoins.ui;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final MainActivity activity;

    PopupDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.toggleNavigationDataIcon();
    }
}
