package cn.drasato.goldcoins.ui;

import cn.drasato.goldcoins.widget.OnPopupShowListener;

class MenuCloseListener implements OnPopupShowListener {

    final cn.drasato.goldcoins.ui.MainActivity activity;

    MenuCloseListener(cn.drasato.goldcoins.ui.MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        // This toggles on show, and the dismiss listener toggles again, so the two stay paired.
        activity.toggleNavigationDataIcon();
    }
}
