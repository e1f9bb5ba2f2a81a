/*
 * Row click handler for a target list: each click builds a new dialog for the target through
 * DialogFactory and shows it.
 */
package cn.drasato.goldcoins.adapter;

import android.view.View;

import cn.drasato.goldcoins.bean.Target;
import cn.drasato.goldcoins.util.DialogFactory;

class TargetClickListener implements View.OnClickListener {
	final TargetListAdapter adapter;
	private final Target target;
	
	TargetClickListener(TargetListAdapter adapter, Target target) {
		this.adapter = adapter;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		DialogFactory.createTargetDialog(adapter.context, target).show();
	}

}
