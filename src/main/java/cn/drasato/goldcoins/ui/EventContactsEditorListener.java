/*
 * Hides the soft keyboard when the contacts field of EditEventActivity raises any editor action;
 * actionId and event are not read, so every action is handled alike.
 */
package cn.drasato.goldcoins.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.drasato.goldcoins.util.KeyboardUtil;

class EventContactsEditorListener implements TextView.OnEditorActionListener {

    final EditEventActivity activity;

    EventContactsEditorListener(EditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Hides the keyboard via contactsInput and consumes the action by returning true.
        KeyboardUtil.hideKeyboard(activity.contactsInput);
        return true;
    }
}
