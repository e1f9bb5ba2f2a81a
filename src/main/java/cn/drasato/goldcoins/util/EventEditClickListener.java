/*
 * Click listener for the event dialog's OK button. It builds EditEventActivity's edit intent for
 * the stored event id and starts it from the stored context. Only then does it dismiss the dialog.
 */
package cn.drasato.goldcoins.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.drasato.goldcoins.ui.EditEventActivity;
import cn.drasato.goldcoins.widget.CustomDialog;

class EventEditClickListener implements View.OnClickListener {

	private final Context context;
	private final int eventId;
	private final CustomDialog dialog;

	EventEditClickListener(Context context, int eventId, CustomDialog dialog) {
		super();
		this.context = context;
		this.eventId = eventId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = EditEventActivity.createEditIntent(context, eventId);
		context.startActivity(intent);
		dialog.dismiss();
	}

}
