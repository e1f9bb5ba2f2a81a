/*
 * Builds a time range from taps on day-row time labels. A tap later than the current end shifts
 * the old end into the start and becomes the new end; any other tap only replaces the start. Once
 * both ends are set, EditEventActivity opens for the span. For example, with nothing selected,
 * tapping row 2 makes it the end while start stays 0. Tapping row 5 then sets start to row 2 and
 * end to row 5, and the range runs from 8:00 to 10:00.
 */
package cn.drasato.goldcoins.adapter;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.ui.EditEventActivity;
import cn.drasato.goldcoins.util.Logger;

/**
 * 选取一段时间区间创建新事件
 */
 class SelectClickListener implements View.OnClickListener {
    final DayAdapter adapter;

    SelectClickListener(DayAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        Logger.logDebug("DayAdapter.java", "gold Item Click " + v.getTag(R.id.gold_item_line)+" -- "+v.getTag(R.id.gold_item_column));
        int line = (Integer) v.getTag(R.id.gold_item_line);
        long select = adapter.slotMillis(line);
        if (select > adapter.selectionEnd) {
            adapter.selectionStart = adapter.selectionEnd;
            adapter.selectionStartIndex = adapter.selectionEndIndex;
            adapter.selectionEnd = select;
            adapter.selectionEndIndex = line;
        } else {
            adapter.selectionStart = select;
            adapter.selectionStartIndex = line;
        }
        // Makes the following refresh keep the selection instead of clearing it, so the endpoint
        // highlights appear.
        adapter.keepSelection = true;
        adapter.notifyDataSetChanged();
        v.invalidate();
        if (adapter.selectionStart > 0 && adapter.selectionEnd > 0) {
            // Thirty minutes are added so the end slot itself is covered.
            Intent newEvent = EditEventActivity.createRangeIntent(adapter.context, adapter.selectionStart, adapter.selectionEnd + DateUtils.MINUTE_IN_MILLIS * 30);
            adapter.context.startActivity(newEvent);
        }
    }
}
