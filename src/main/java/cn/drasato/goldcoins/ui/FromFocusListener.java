/*
 * When the view it listens to gains focus, calls the activity's btnFrom with that view; losing
 * focus does nothing.
 */
package cn.drasato.goldcoins.ui;

import android.view.View;

class FromFocusListener implements View.OnFocusChangeListener {

    final EditEventActivity activity;

    FromFocusListener(EditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.btnFrom(v);
        }
    }
}
