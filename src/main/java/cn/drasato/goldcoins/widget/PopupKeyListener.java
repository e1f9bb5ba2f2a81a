/*
 * Dismisses the AnchoredPopupWindow it belongs to on any key event while that popup is showing.
 */
package cn.drasato.goldcoins.widget;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener {
	final AnchoredPopupWindow popup;

	PopupKeyListener(AnchoredPopupWindow w) {
		this.popup = w;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (popup.isShowing())
			popup.dismiss();
		// Returning false leaves the event unconsumed, so other handlers still receive it.
		return false;
	}
}
