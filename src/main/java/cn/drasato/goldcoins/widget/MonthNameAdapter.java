/*
 * Month-name wheel adapter for DateSelectPopup. It draws the entry at selectedIndex in a highlight
 * colour and gives every entry size-16 sans-serif text with side padding.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.drasato.goldcoins.widget.wheel.adapters.ArrayWheelAdapter;

class MonthNameAdapter extends ArrayWheelAdapter<String>{
	int currentIndex;
	int selectedIndex;
	final DateSelectPopup dialog;

	public MonthNameAdapter(DateSelectPopup dialog,Context context, String[] items,int selectedIndex) {
		super(context, items);
		this.dialog=dialog;
		this.selectedIndex=selectedIndex;
		this.setTextSize(16);
	}
	
	@Override
	public View getItemView(int index, View cachedView, ViewGroup parent) {
		// Stores the index being drawn so configureTextView, which receives only the TextView, can
		// tell whether this is the selected entry.
		currentIndex=index;
		return super.getItemView(index, cachedView, parent);
	}

	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		// selectedIndex is fixed at construction to the current month, so the highlight stays on
		// it while the wheel scrolls.
		if(currentIndex == selectedIndex){
			view.setTextColor(0xFF0000F0);
		}
		view.setPadding(15, 0, 15, 0);
		view.setTypeface(Typeface.SANS_SERIF);
	}

}
