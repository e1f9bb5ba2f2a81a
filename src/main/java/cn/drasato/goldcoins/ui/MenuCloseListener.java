package cn.drasato.goldcoins.ui;

import cn.drasato.goldcoins.widget.OnPopupShowListener;

class MenuCloseListener implements OnPopupShowListener {

    final MainActivity activity;

    MenuCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        // This toggles on show, and the dismiss listener toggles again, so the two stay paired.
        activity.toggleNavigationDataIcon();
    }
}
