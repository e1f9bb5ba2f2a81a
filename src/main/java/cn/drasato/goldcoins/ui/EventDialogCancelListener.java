package cn.drasato.goldcoins.ui;

import android.view.View;

import cn.drasato.goldcoins.db.DBHelper;
import cn.drasato.goldcoins.widget.MessageDialog;

class EventDialogCancelListener implements View.OnClickListener {

    final EditEventActivity activity;

    private final MessageDialog dialog;
    private final DBHelper helper;

    EventDialogCancelListener(EditEventActivity activity, MessageDialog dialog, DBHelper helper) {
        this.activity = activity;
        this.dialog = dialog;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // This closes the dialog and the database that btnConfirm left open. Nothing is saved or
        // deleted.
        dialog.dismiss();
        helper.close();
    }
}
