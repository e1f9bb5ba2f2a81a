/*
 * Saves the edited event. It first clears every stored event inside the chosen time range, then
 * writes the activity's events, closes the database and finishes the activity. All steps use the
 * same database connection.
 */
package cn.drasato.goldcoins.ui;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import cn.drasato.goldcoins.db.DBHelper;

class EventSaveClickListener implements View.OnClickListener {

    final EditEventActivity activity;

    private final SQLiteDatabase database;
    private final DBHelper helper;

    EventSaveClickListener(EditEventActivity activity, SQLiteDatabase database, DBHelper helper) {
        this.activity = activity;
        this.database = database;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // 删除时间段内的事件
        DBHelper.deleteEventsBetween(database, activity.startMillis, activity.endMillis - 10L);
        // 保存或更新
        if (activity.mode == 2) {
            DBHelper.deleteEventById(database, activity.event.getId());
            activity.saveEvents(database);
            helper.close();
            activity.finish();
        } else {
            activity.saveEvents(database);
            helper.close();
            activity.finish();
        }
    }
}
