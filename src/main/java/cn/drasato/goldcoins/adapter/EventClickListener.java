/*
 * Handles taps on a day row's name. The row index from the view's tag gives the slot start through
 * slotMillis. If the adapter's event map holds an event at exactly that time, its dialog is shown;
 * otherwise EditEventActivity opens to create an event starting at that slot.
 */
package cn.drasato.goldcoins.adapter;

import android.content.Intent;
import android.view.View;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.bean.Event;
import cn.drasato.goldcoins.ui.EditEventActivity;
import cn.drasato.goldcoins.util.DialogFactory;
import cn.drasato.goldcoins.util.Logger;

/**
 * 点击时段：已有事件则显示事件对话框，否则新建事件
 */
class EventClickListener implements View.OnClickListener {
    final DayAdapter adapter;

    EventClickListener(DayAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        Logger.logDebug("DayAdapter.java", "gold Item Click " + v.getTag(R.id.gold_item_line)+" -- "+v.getTag(R.id.gold_item_column));
        int line = (Integer) v.getTag(R.id.gold_item_line);
        long rowTime = adapter.slotMillis(line);
        Event event = adapter.events.get(rowTime);
        if (event != null) {
            DialogFactory.createEventDialog(adapter.context, event).show();
            Logger.logDebug("DayAdapter.java", event.toString());
        } else {
            Intent newEvent = EditEventActivity.createNewIntent(adapter.context, rowTime);
            adapter.context.startActivity(newEvent);
        }
    }
}
