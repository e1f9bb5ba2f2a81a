/*
 * Forwards each show of the popup it is attached to to MainActivity.toggleNavigationIcon; it keeps
 * no state beyond the activity.
 */
package cn.drasato.goldcoins.ui;

import cn.drasato.goldcoins.widget.OnPopupShowListener;

/**
 * Paired with NavigationDismissListener, so the icon flips on every show.
 */
class NavigationShowListener implements OnPopupShowListener {

	final MainActivity activity;

	NavigationShowListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShow() {
		activity.toggleNavigationIcon();
	}

}
