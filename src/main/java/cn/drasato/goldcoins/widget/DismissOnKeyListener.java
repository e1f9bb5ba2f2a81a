/*
 * Key listener for BasePopupWindow content that dismisses the popup on any key event while it is
 * showing.
 */
package cn.drasato.goldcoins.widget;

import android.view.KeyEvent;
import android.view.View;

class DismissOnKeyListener implements View.OnKeyListener {

	final BasePopupWindow popup;

	DismissOnKeyListener(BasePopupWindow popup) {
		this.popup=popup;
	}

	@Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (popup.isShowing())
        	popup.dismiss();
        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false;
    }
}
