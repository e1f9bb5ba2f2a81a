/*
 * Edit button of a target row: it starts EditTargetActivity for that target's id, using the
 * adapter's context.
 */
package cn.drasato.goldcoins.adapter;

import android.content.Intent;
import android.view.View;

import cn.drasato.goldcoins.bean.Target;
import cn.drasato.goldcoins.ui.EditTargetActivity;

class EditClickListener implements View.OnClickListener {
	final TargetListAdapter adapter;
	private final Target target;
	
	EditClickListener(TargetListAdapter adapter, Target target) {
		this.adapter = adapter;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		// intValue narrows the Long id, so getId must not be null here.
		Intent targetIntent = EditTargetActivity.createEditIntent(adapter.context, target.getId().intValue());
		adapter.context.startActivity(targetIntent);
	}
}
