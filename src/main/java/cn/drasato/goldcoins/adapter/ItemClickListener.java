/*
 * Handles taps on a week or month grid cell. The row and column tags give the slot start through
 * WeekAdapter.slotMillis. An existing event at that exact time opens its dialog, and an empty slot
 * opens EditEventActivity for a new event there.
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
 * 点击格子：已有事件则显示事件对话框，否则新建事件
 */
class ItemClickListener implements View.OnClickListener {
    final WeekAdapter adapter;

    ItemClickListener(WeekAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        Logger.logDebug("WeekAdapter.java", "gold Item Click " + v.getTag(R.id.gold_item_line)+" -- "+v.getTag(R.id.gold_item_column));
        Object objLine = v.getTag(R.id.gold_item_line);
        Object objColumn = v.getTag(R.id.gold_item_column);
        // Cells carry these tags only after fillCells has bound them. Header-row cells are never
        // bound, so taps on them stop here.
        if(objLine == null || objColumn == null) {
            return;
        }
        
        int line = (Integer) objLine;
        int column = (Integer) objColumn;
        long rowTime = adapter.slotMillis(line, column);
        Event event = adapter.events.get(rowTime);
        // Row 0 is the date header and column 0 holds the row labels, so neither maps to a slot.
        if(line == 0 || column == 0) {
            return;
        }
        if (event != null) {
            DialogFactory.createEventDialog(adapter.context, event).show();
            Logger.logDebug("WeekAdapter.java", event.toString());
        } else {
            Intent newEvent = EditEventActivity.createNewIntent(adapter.context, rowTime);
            adapter.context.startActivity(newEvent);
        }
    }
}
