/*
 * Dismisses the MonthYearSelectPopup passed to its constructor when clicked, leaving the
 * activity's selection and view mode unchanged.
 */
package cn.drasato.goldcoins.ui;

import android.view.View;

import cn.drasato.goldcoins.widget.MonthYearSelectPopup;

class CancelClickListener implements View.OnClickListener {

	final MainActivity activity;
	private final MonthYearSelectPopup dialog;

	CancelClickListener(MainActivity activity, MonthYearSelectPopup popup) {
		this.activity = activity;
		this.dialog = popup;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
