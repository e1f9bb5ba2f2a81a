/*
 * When the view it listens to gains focus, calls the activity's btnTimeLine with that view; losing
 * focus is ignored.
 */
package cn.drasato.goldcoins.ui;

import android.view.View;

class TimeLineFocusListener implements View.OnFocusChangeListener {

    final EditTargetActivity activity;

    TimeLineFocusListener(EditTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.btnTimeLine(v);
        }
    }
}
