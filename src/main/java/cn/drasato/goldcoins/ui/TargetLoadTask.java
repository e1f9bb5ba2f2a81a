/*
 * Loads targets from the database in the background and puts them into the activity's list on the
 * UI thread. execute takes one filter value, which loadTargets maps to a query flag. showTargets
 * then swaps the list contents and notifies the adapter.
 */
package cn.drasato.goldcoins.ui;

import android.os.AsyncTask;

import cn.drasato.goldcoins.db.DBHelper;
import cn.drasato.goldcoins.bean.Target;

import java.util.List;

public class TargetLoadTask extends AsyncTask<Integer, Void, List<Target>> {

    final Activity_MyTargets activity;

    public TargetLoadTask(Activity_MyTargets activity) {
        this.activity = activity;
    }

    protected List<Target> loadTargets(Integer... filter) {
        List<Target> targets;

        // Filter 1 queries with false and any other value with true; TargetFilterClickListener
        // sends 1 for its first row and 2 for its second.
        if (filter[0] == 1) {
            DBHelper helper = new DBHelper(activity);
            targets = DBHelper.queryTargets(helper.getReadableDatabase(), false);
            helper.close();
        } else {
            DBHelper helper = new DBHelper(activity);
            targets = DBHelper.queryTargets(helper.getReadableDatabase(), true);
            helper.close();
        }

        return targets;
    }


    protected void showTargets(List<Target> result) {
        // Clear followed by addAll keeps the same list object, so any holder of that reference
        // sees the new targets.
        activity.targets.clear();
        activity.targets.addAll(result);
        activity.targetAdapter.notifyDataSetChanged();
    }

    @Override
    protected List<Target> doInBackground(Integer... params) {
        return loadTargets(params);
    }

    @Override
    protected void onPostExecute(List<Target> result) {
        showTargets(result);
    }
}
