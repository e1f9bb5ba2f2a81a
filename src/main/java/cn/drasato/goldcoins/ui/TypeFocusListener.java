/*
 * When the view it listens to gains focus, calls the activity's btnSelectType with that view;
 * losing focus is ignored.
 */
package cn.drasato.goldcoins.ui;

import android.view.View;

class TypeFocusListener implements View.OnFocusChangeListener {

    final EditEventActivity activity;

    TypeFocusListener(EditEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.btnSelectType(v);
        }
    }
}
