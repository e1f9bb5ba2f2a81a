/*
 * Builds and immediately shows an info dialog for an event or a target. Each fills the inflated
 * layout's text views from the bean. Its cancel button cancels the dialog, and its OK button opens
 * the matching edit screen for the item's id and then dismisses the dialog. The returned dialog is
 * already showing.
 */
package cn.drasato.goldcoins.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.bean.Event;
import cn.drasato.goldcoins.bean.Target;
import cn.drasato.goldcoins.widget.CustomDialog;

public class DialogFactory {

	public static Dialog createEventDialog(Context context, Event event) {

		// Only the id is handed to the OK listener, not the event object.
		final int id = event.getId();

		final CustomDialog dialog = new CustomDialog(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.widget_event_info_dialog, null);
		TextView dateTextView = (TextView) view.findViewById(R.id.time);
		// Start date followed by start and end clock times, e.g. "<date>  09:00-10:30". The end
		// date is never shown.
		dateTextView.setText(DateUtil.formatDate(event.getStart()) + "  "
				+ DateUtil.formatTime(event.getStart()) + "-" + DateUtil.formatTime(event.getEnd()));
		TextView name = (TextView) view.findViewById(R.id.name);
		name.setText(event.getName());
		TextView type = (TextView) view.findViewById(R.id.type);
		// getCategory must not return null: its name fills the label, and its color fills the
		// label's background.
		type.setText(event.getCategory().getName());
		type.setBackgroundColor(event.getCategory().getColor());
		TextView description = (TextView) view.findViewById(R.id.description);
		description.setText(event.getDescription());
		TextView actor = (TextView) view.findViewById(R.id.actor);
		// A leading space is added before the value; string concatenation turns a null actor or
		// location into " null".
		actor.setText(" " + event.getActor());
		TextView location = (TextView) view.findViewById(R.id.location);
		location.setText(" " + event.getLocation());
		Button cancel = (Button) view.findViewById(R.id.bt_cancel);
		cancel.setOnClickListener(new EventCancelListener(dialog));
		Button okButton = (Button) view.findViewById(R.id.bt_ok);
		okButton.setOnClickListener(new EventEditClickListener(context, id, dialog));
		// The content view is set before show so the dialog opens with its filled layout.
		dialog.setContentView(view);
		dialog.show();
		return dialog;
	}

	public static Dialog createTargetDialog(Context context, Target target) {
		final int id = target.getId();

		final CustomDialog dialog = new CustomDialog(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.widget_target_info_dialog, null);

		TextView timeView = (TextView) view.findViewById(R.id.time);
		// Only the date is shown, in the Chinese year-month-day format, with no clock time.
		timeView.setText(DateUtil.formatChineseDate(target.getTime()));
		TextView nameView = (TextView) view.findViewById(R.id.name);
		nameView.setText(target.getName());
		Button cancel = (Button) view.findViewById(R.id.bt_cancel);
		cancel.setOnClickListener(new TargetCancelListener(dialog));
		Button okButton = (Button) view.findViewById(R.id.bt_ok);
		okButton.setOnClickListener(new TargetEditClickListener(context, id, dialog));
		dialog.setContentView(view);
		dialog.show();
		return dialog;
	}
}
