/*
 * Click listener for the target dialog's OK button. It builds EditTargetActivity's edit intent for
 * the stored target id and starts it from the stored context. Only then does it dismiss the
 * dialog.
 */
package cn.drasato.goldcoins.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.drasato.goldcoins.ui.EditTargetActivity;
import cn.drasato.goldcoins.widget.CustomDialog;

class TargetEditClickListener implements View.OnClickListener {

	private final Context context;
	private final int targetId;
	private final CustomDialog dialog;

	TargetEditClickListener(Context context, int targetId, CustomDialog dialog) {
		super();
		this.context = context;
		this.targetId = targetId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = EditTargetActivity.createEditIntent(context, targetId);
		context.startActivity(intent);
		dialog.dismiss();
	}

}
