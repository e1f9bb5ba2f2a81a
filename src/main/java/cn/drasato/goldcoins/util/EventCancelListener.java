/*
 * Click listener that cancels the dialog it was built with; cancel, unlike dismiss, also runs any
 * cancel listener set on the dialog.
 */
package cn.drasato.goldcoins.util;

import android.view.View;

import cn.drasato.goldcoins.widget.CustomDialog;

class EventCancelListener implements View.OnClickListener{
	private final  CustomDialog dialog;
	
	EventCancelListener(CustomDialog dialog) {
		super();
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
