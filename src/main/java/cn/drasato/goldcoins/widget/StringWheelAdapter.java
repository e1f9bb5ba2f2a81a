/*
 * A wheel adapter over a string array that colours the item at one index and uses sans-serif text;
 * DateTimeSelectMenu uses it for month names and minutes.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.drasato.goldcoins.widget.wheel.adapters.ArrayWheelAdapter;

class StringWheelAdapter extends ArrayWheelAdapter<String> {
	int selectedIndex = 0;
	int currentIndex;
	final BasePopupWindow owner;
	public StringWheelAdapter(BasePopupWindow owner,Context context, String[] source,int selectedIndex) {
		super(context, source);
		this.owner = owner;
		this.selectedIndex = selectedIndex;
		setTextSize(16);
	}
	
	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// Saved for configureTextView, which gets no index; with month names, selectedIndex 0
		// highlights the first month.
		currentIndex = index;
		return super.getItem(index, cachedView, parent);
	}

	@Override
	protected void configureTextView(TextView textView) {
		super.configureTextView(textView);
		if(currentIndex == selectedIndex)
			textView.setTextColor(0xFF0000F0);
		
		textView.setTypeface(Typeface.SANS_SERIF);
	}
	
	
}
