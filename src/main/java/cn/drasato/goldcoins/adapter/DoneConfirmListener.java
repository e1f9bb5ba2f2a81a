/*
 * Confirm button of the done dialog: it flips the target's achieved flag, writes it to the
 * database, closes the dialog and redraws the list so the row's button text follows.
 */
package cn.drasato.goldcoins.adapter;

import android.view.View;

import cn.drasato.goldcoins.bean.Target;
import cn.drasato.goldcoins.db.DBHelper;
import cn.drasato.goldcoins.widget.MessageDialog;

class DoneConfirmListener implements View.OnClickListener {
	final DoneClickListener clickListener;
	private final Target target;
	private final MessageDialog dialog;
	
	DoneConfirmListener(DoneClickListener clickListener, Target target, MessageDialog dialog) {
		this.clickListener = clickListener;
		this.target = target;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		DBHelper helper = new DBHelper(clickListener.adapter.context);
		// The target is the same object the adapter's list holds, so flipping it here is what the
		// redraw shows.
		target.setAchieve(!target.isAchieve());
		DBHelper.updateTarget(helper.getWritableDatabase(), target);
        dialog.dismiss();
        clickListener.adapter.notifyDataSetChanged();
        helper.close();
	}
}
