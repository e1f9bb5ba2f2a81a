/*
 * Hides the soft keyboard for the comment screen's content field on any editor action; actionId
 * and event are never read, so Done, Next and Enter all act alike.
 */
package cn.drasato.goldcoins.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.drasato.goldcoins.util.KeyboardUtil;

/**
 * 键盘隐藏
 */
class CommentContentEditorListener implements TextView.OnEditorActionListener {

    final Activity_Comments activity;

    CommentContentEditorListener(Activity_Comments activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        KeyboardUtil.hideKeyboard(activity.contentInput);
        // Returning true consumes the action, so the default editor handling does not also run.
        return true;
    }
}
