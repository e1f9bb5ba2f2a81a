/*
 * A two-digit numeric wheel adapter for DateSelectDialog that colours the item at one wheel
 * position, pads each item and uses a sans-serif face.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.drasato.goldcoins.widget.wheel.adapters.NumericWheelAdapter;

class DateNumberAdapter extends NumericWheelAdapter {
	/**
	 * A zero-based wheel index, not a displayed number: with min 1, the value 5 is at index 4.
	 */
	int selectedValue = 0;
	int currentIndex ;
	final DateSelectDialog owner;
	public DateNumberAdapter(DateSelectDialog owner,Context context, int min, int max,int selectedValue) {
		super(context, min, max, "%02d");
		this.owner = owner;
		this.selectedValue = selectedValue;
		 setTextSize(16);
	}
	
	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// configureTextView receives no index, so the index of the item being built is kept here
		// for its highlight check.
		currentIndex = index;
		return super.getItem(index, cachedView, parent);
	}
	@Override
	protected void configureTextView(TextView textView) {
		super.configureTextView(textView);
		if(currentIndex == selectedValue)
			textView.setTextColor(0xFF0000F0);
		textView.setPadding(15, 0, 15, 0);
		textView.setTypeface(Typeface.SANS_SERIF);
	}
}
