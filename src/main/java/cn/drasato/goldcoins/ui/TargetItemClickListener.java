/*
 * Shows a dialog for the tapped target. The row position indexes activity.targets, which
 * TargetLoadTask refills in place, so the rows are expected to follow that list's order.
 */
package cn.drasato.goldcoins.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.drasato.goldcoins.bean.Target;
import cn.drasato.goldcoins.util.DialogFactory;

class TargetItemClickListener implements AdapterView.OnItemClickListener {

    final Activity_MyTargets activity;

    TargetItemClickListener(Activity_MyTargets activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        final Target target = activity.targets.get(position);

        DialogFactory.createTargetDialog(activity, target).show();
    }
}
