/*
 * Hides the soft keyboard of the event name field on any editor action. It returns true, which
 * marks the action as handled, so the default IME behaviour is skipped.
 */
package cn.drasato.goldcoins.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.drasato.goldcoins.util.KeyboardUtil;

/**
 * 事件标题
 */
class EventTitleEditorListener implements TextView.OnEditorActionListener {

    final EditEventActivity activity;

    EventTitleEditorListener(EditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        KeyboardUtil.hideKeyboard(activity.nameInput);
        return true;
    }
}
