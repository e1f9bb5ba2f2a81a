/*
 * Click listener that cancels the target dialog it was built with, so any cancel listener set on
 * that dialog also runs.
 */
package cn.drasato.goldcoins.util;

import android.view.View;

import cn.drasato.goldcoins.widget.CustomDialog;

class TargetCancelListener implements View.OnClickListener{
	private final  CustomDialog dialog;
	
	TargetCancelListener(CustomDialog dialog) {
		super();
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
