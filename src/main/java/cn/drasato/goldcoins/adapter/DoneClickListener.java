/*
 * Opens a confirmation dialog for toggling a target's achieved flag, with a message chosen by the
 * flag's current value. Confirming goes to DoneConfirmListener and cancelling to
 * CancelClickListener; both are handed the same dialog, so either can dismiss it.
 */
package cn.drasato.goldcoins.adapter;

import android.view.View;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.bean.Target;
import cn.drasato.goldcoins.widget.MessageDialog;

class DoneClickListener implements View.OnClickListener {
	final TargetListAdapter adapter;
	private final Target target;
	
	DoneClickListener(TargetListAdapter adapter, Target target) {
		this.adapter = adapter;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		MessageDialog dialog = new MessageDialog(adapter.context, false);
		if(target.isAchieve()) {
			dialog.showMessage(R.string.done_no_the_target);
		}else{
			dialog.showMessage(R.string.done_the_target);
		}
		dialog.setOkButton(R.string.done, new DoneConfirmListener(this, this.target, dialog));
		dialog.setCancelButton(R.string.cancel, new CancelClickListener(this, dialog));
		dialog.show();
	}
}
