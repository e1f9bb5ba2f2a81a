/*
 * Click handler that only closes the date dialog it was built with, whatever view was clicked.
 */
package cn.drasato.goldcoins.ui;

import android.view.View;

import cn.drasato.goldcoins.widget.DateSelectDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final DateSelectDialog dialog;

    DialogDismissClickListener(MainActivity activity, DateSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
