/*
 * Supplies WheelView with one TextView per item index. Subclasses give the count and the text;
 * getItem goes through getItemView, which fills a reused TextView or a new one and then passes it
 * to configureTextView, so the style is applied after the text on every fill.
 */
package cn.drasato.goldcoins.widget.wheel.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the wheel adapters: each item is a single-line TextView built by getItemView and styled
 * by configureTextView, which subclasses override to colour the selected item.
 */
public abstract class AbstractWheelTextAdapter {
	private final Context context;
	/**
	 * In sp; read by configureTextView on each fill, so reused views pick up a change the next
	 * time they show an item.
	 */
	private int textSize = 18;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	/**
	 * Text size in sp for the items built from now on.
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	/**
	 * The view of the item at index; goes through getItemView, so subclasses may override either.
	 */
	public View getItem(int index, View convertView, ViewGroup parent) {
		return getItemView(index, convertView, parent);
	}

	/**
	 * Fills convertView if it is a TextView, or a new one, with the item's text and styles it.
	 */
	public View getItemView(int index, View convertView, ViewGroup parent) {
		TextView view;
		// Anything else, including null, is ignored and a new TextView is made.
		if (convertView instanceof TextView) {
			view = (TextView) convertView;
		} else {
			view = new TextView(context);
			// setText on a view that was laid out before needs layout params.
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		view.setText(getItemText(index));
		configureTextView(view);
		return view;
	}

	/**
	 * Default style: dark grey, centred, single line, in the adapter's text size. A reused view is
	 * reset here, so overrides call super first.
	 */
	protected void configureTextView(TextView view) {
		view.setTextColor(0xFF333333);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		view.setTypeface(Typeface.DEFAULT);
		view.setPadding(0, 0, 0, 0);
		// One line keeps every item the same height, which WheelView assumes when it measures a
		// single item for the row height.
		view.setLines(1);
	}
}
