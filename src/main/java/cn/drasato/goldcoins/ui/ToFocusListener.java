/*
 * When the view it listens to gains focus, calls the activity's btnTo with that view; losing focus
 * does nothing.
 */
package cn.drasato.goldcoins.ui;

import android.view.View;

class ToFocusListener implements View.OnFocusChangeListener {

    final EditEventActivity activity;

    ToFocusListener(EditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.btnTo(v);
        }
    }
}
