/*
 * A two-digit numeric wheel adapter for DateTimeSelectMenu that colours the item at one wheel
 * index and gives every item a sans-serif face.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.drasato.goldcoins.widget.wheel.adapters.NumericWheelAdapter;

class DateTimeNumberAdapter extends NumericWheelAdapter {
	/**
	 * A zero-based wheel index: on the years wheel built from 1970, index 54 shows 2024.
	 */
	int selectedValue = 0;
	int currentIndex ;
	final DateTimeSelectMenu owner;
	public DateTimeNumberAdapter(DateTimeSelectMenu owner,Context context, int min, int max,int selectedValue) {
		super(context, min, max, "%02d");
		this.owner = owner;
		this.selectedValue = selectedValue;
		 setTextSize(16);
	}
	
	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// Stored because configureTextView receives no index; the highlight test compares it with
		// selectedValue.
		currentIndex = index;
		return super.getItem(index, cachedView, parent);
	}
	@Override
	protected void configureTextView(TextView textView) {
		super.configureTextView(textView);
		if(currentIndex == selectedValue)
			textView.setTextColor(0xFF0000F0);

		textView.setTypeface(Typeface.SANS_SERIF);
	}
}
