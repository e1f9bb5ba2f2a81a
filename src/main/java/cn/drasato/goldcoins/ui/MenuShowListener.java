/*
 * Calls MainActivity.toggleNavigationDataIcon each time the popup it is attached to is shown, so
 * the icon flips once per show.
 */
package cn.drasato.goldcoins.ui;

import cn.drasato.goldcoins.widget.OnPopupShowListener;

class MenuShowListener implements OnPopupShowListener {

    final MainActivity activity;

    MenuShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        // This toggles on show, and the dismiss listener toggles again, so the two stay paired.
        activity.toggleNavigationDataIcon();
    }
}
