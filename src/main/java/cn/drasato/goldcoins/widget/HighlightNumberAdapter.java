/*
 * A two-digit numeric wheel adapter at text size 22. The item at one wheel index is drawn bold in
 * the highlight colour, and every item gets sans-serif text with 20 pixels of side padding.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.drasato.goldcoins.widget.wheel.adapters.NumericWheelAdapter;

class HighlightNumberAdapter extends NumericWheelAdapter {
	int position;
	final DateTimeSelectPopup owner;
	int selected;

	public HighlightNumberAdapter(DateTimeSelectPopup owner, Context context, int min, int max, int selected) {
		super(context, min, max, "%02d");
		this.owner = owner;
		this.selected = selected;
		setTextSize(22);
	}
	
	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// Kept for configureTextView, which has no index parameter.
		position = index;
		return super.getItem(index, cachedView, parent);
	}
	@Override
	protected void configureTextView(TextView textView) {
		super.configureTextView(textView);
		// The else branch sets the plain face explicitly because getItem can be handed a cached
		// view that was bold before.
		if(position == selected) {
			textView.setTextColor(0xFF0000F0);
			textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		} else {
			textView.setTypeface(Typeface.SANS_SERIF);
		}
		textView.setPadding(20, 0, 20, 0);
	}
}
