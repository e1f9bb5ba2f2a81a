/*
 * Key listener that closes its PopupMenu on any key event while the menu is showing.
 */
package cn.drasato.goldcoins.widget;

import android.view.KeyEvent;
import android.view.View;

class PopupMenuKeyListener implements View.OnKeyListener {

	final PopupMenu menu;

	PopupMenuKeyListener(PopupMenu menu) {
		this.menu=menu;
	}

	@Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (menu.isShowing())
        	menu.dismiss();
        // Returning false lets the event continue to other handlers.
        return false;
    }
}
