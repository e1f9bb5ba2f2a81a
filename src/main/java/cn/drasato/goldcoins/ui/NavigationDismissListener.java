package cn.drasato.goldcoins.ui;

import android.widget.PopupWindow;

/**
 * Paired with NavigationShowListener, so the icon flips on every dismiss.
 */
class NavigationDismissListener implements PopupWindow.OnDismissListener {

	final MainActivity activity;

	NavigationDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.toggleNavigationIcon();
	}

}
