/*
 * Opens the web link of the tapped app row. The position indexes the activity's apps list, so that
 * list has to be in the order the adapter shows.
 */
package cn.drasato.goldcoins.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.drasato.goldcoins.bean.MoreApp;
import cn.drasato.goldcoins.util.IntentUtil;

class MoreAppClickListener implements AdapterView.OnItemClickListener {
    final Activity_MoreApp activity;

    MoreAppClickListener(Activity_MoreApp activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MoreApp app = activity.apps.get(position);
        IntentUtil.openUrl(activity, app.getUrl());
    }
}
