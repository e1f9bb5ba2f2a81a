/*
 * On any editor action, hides the keyboard of the target name field. It returns true, so the
 * action counts as handled and no default handling follows.
 */
package cn.drasato.goldcoins.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.drasato.goldcoins.util.KeyboardUtil;

class TargetNameEditorListener implements TextView.OnEditorActionListener {

    final EditTargetActivity activity;

    TargetNameEditorListener(EditTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        KeyboardUtil.hideKeyboard(activity.nameInput);
        return true;
    }
}
