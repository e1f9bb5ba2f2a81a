/*
 * Closes the confirmation dialog that DoneClickListener opens, serving as its cancel button, so
 * the target's achieved flag stays unchanged.
 */
package cn.drasato.goldcoins.adapter;

import android.view.View;

import cn.drasato.goldcoins.widget.MessageDialog;

class CancelClickListener implements View.OnClickListener {
	final DoneClickListener doneListener;
	private final MessageDialog dialog;
	
	CancelClickListener(DoneClickListener doneListener, MessageDialog dialog) {
		this.doneListener = doneListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
