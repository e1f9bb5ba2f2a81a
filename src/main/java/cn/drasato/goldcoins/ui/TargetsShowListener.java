/*
 * Calls Activity_MyTargets.toggleNavigationIcon whenever the popup it listens on is shown, so the
 * icon flips once per show.
 */
package cn.drasato.goldcoins.ui;

import cn.drasato.goldcoins.widget.OnPopupShowListener;

class TargetsShowListener implements OnPopupShowListener {

    final Activity_MyTargets activity;

    TargetsShowListener(Activity_MyTargets activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        // This toggles on show, and the dismiss listener toggles back.
        activity.toggleNavigationIcon();
    }
}
