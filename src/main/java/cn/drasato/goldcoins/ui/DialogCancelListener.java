/*
 * Dismisses the day DateSelectPopup when clicked. A pending selectedDate stays set until the next
 * dialog method resets it to null.
 */
package cn.drasato.goldcoins.ui;

import android.view.View;

import cn.drasato.goldcoins.widget.DateSelectPopup;

class DialogCancelListener implements View.OnClickListener {

	final MainActivity activity;
	private final DateSelectPopup dialog;

	DialogCancelListener(MainActivity activity, DateSelectPopup popup) {
		this.activity = activity;
		this.dialog = popup;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
