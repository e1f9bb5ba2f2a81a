/*
 * Numeric wheel adapter used by DateSelectPopup for both years and days. It pads values with
 * "%02d", so 7 becomes "07", and colours the entry at selectedIndex.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.drasato.goldcoins.widget.wheel.adapters.NumericWheelAdapter;

class YearWheelAdapter extends NumericWheelAdapter {
	int currentIndex;
	int selectedIndex;
	final DateSelectPopup dialog;

	public YearWheelAdapter(DateSelectPopup dialog,Context context, int minValue, int maxValue, int selectedIndex) {
		super(context, minValue, maxValue, "%02d");
		this.dialog=dialog;
		this.selectedIndex=selectedIndex;
		this.setTextSize(16);
	}

	@Override
	public View getItemView(int index, View cachedView, ViewGroup parent) {
		// Stores the index so configureTextView, which gets only the TextView, can compare it with
		// selectedIndex.
		currentIndex=index;
		return super.getItemView(index, cachedView, parent);
	}
	
	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		// selectedIndex counts from minValue, so for years 100 is curYear and for days it is the
		// day number minus 1.
		if(currentIndex == selectedIndex){
			view.setTextColor(0xFF0000F0);
		}
		view.setPadding(15, 0, 15, 0);
		view.setTypeface(Typeface.SANS_SERIF);
	}

}
