package cn.drasato.goldcoins.ui;

import android.view.View;

import cn.drasato.goldcoins.widget.MessageDialog;

class EventDialogCancelListener implements View.OnClickListener {

    final EditEventActivity activity;

    private final MessageDialog dialog;

    EventDialogCancelListener(EditEventActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This only closes the dialog. Nothing is saved or deleted.
        dialog.dismiss();
    }
}
