/*
 * Loads events in a time range off the UI thread and hands them to the list adapter of one pager
 * page. execute takes three longs: range start, range end and page id. doInBackground queries the
 * database, then onPostExecute, on the UI thread, finds the page and updates its adapter. The page
 * id is kept in a field so that the second step knows where to put the result.
 */
package cn.drasato.goldcoins.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.adapter.DayAdapter;
import cn.drasato.goldcoins.adapter.WeekAdapter;
import cn.drasato.goldcoins.db.DBHelper;
import cn.drasato.goldcoins.bean.Event;

import java.util.Map;

public class EventLoadTask extends AsyncTask<Long, Void, Map<Long, Event>> {
    final MainActivity activity;

    public EventLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Set in the background step and read in onPostExecute; the page is found by a view id equal
     * to this value.
     */
    private long pageId;

    protected Map<Long, Event> loadEvents(Long... params) {
        long start = params[0];
        long until = params[1];
        pageId = params[2];

        // A new helper is opened for each task and closed once the query returns, so no connection
        // outlives the background step.
        DBHelper helper = new DBHelper(activity);
        DBHelper.countEvents(helper.getReadableDatabase(), 0L, 0L, 0);
        Map<Long, Event> events = DBHelper.queryEventsBetween(helper.getReadableDatabase(), start, until);
        helper.close();

        return events;
    }


    protected void showEvents(Map<Long, Event> events) {
        if (events == null)
            return;

        // The page may be gone or not yet built when the task finishes, for example after a fast
        // swipe; the result is then dropped.
        View page = activity.viewPager.findViewById((int)pageId);
        if (page == null)
            return;
        ListView listView = (ListView) page.findViewById(R.id.lv_content);


        // Modes 1 and 2 use the day adapter and modes 3 and 4 the week adapter; any other mode
        // leaves the result unused.
        if (activity.viewMode == 2 || activity.viewMode == 1) {
            DayAdapter adapter = (DayAdapter) listView.getAdapter();
            adapter.setEvents(events);
            // The pager adapter is notified as well, so it re-checks its pages after the list data
            // changes.
            activity.viewPager.getAdapter().notifyDataSetChanged();
        } else if (activity.viewMode == 3) {
            WeekAdapter adapter = (WeekAdapter) listView.getAdapter();
            adapter.setEvents(events);
            activity.viewPager.getAdapter().notifyDataSetChanged();
        } else if (activity.viewMode == 4) {
            WeekAdapter adapter = (WeekAdapter) listView.getAdapter();
            adapter.setEvents(events);
            activity.viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected Map<Long, Event> doInBackground(Long... params) {
        return loadEvents(params);
    }

    @Override
    protected void onPostExecute(Map<Long, Event> result) {
        showEvents(result);
    }
}
