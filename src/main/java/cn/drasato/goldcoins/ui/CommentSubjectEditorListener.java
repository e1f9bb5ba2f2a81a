/*
 * Listens on the subject field of Activity_Comments; subjectInput is read from the activity when
 * each action arrives, not captured at construction.
 */
package cn.drasato.goldcoins.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.drasato.goldcoins.util.KeyboardUtil;

/**
 * Any editor action hides the keyboard, and returning true consumes the action.
 */
class CommentSubjectEditorListener implements TextView.OnEditorActionListener {

	final Activity_Comments activity;

	CommentSubjectEditorListener(Activity_Comments activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		KeyboardUtil.hideKeyboard(activity.subjectInput);
		return true;
	}

}
