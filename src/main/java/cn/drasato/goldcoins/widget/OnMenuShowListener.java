/*
 * Callback that PopupMenu.show runs before it places the menu on screen.
 */
package cn.drasato.goldcoins.widget;

public interface OnMenuShowListener {
	void onShow();
}
