/*
 * Maps wheel index i to the number min + i, so WheelView indexes stay zero-based whatever min is.
 */
package cn.drasato.goldcoins.widget.wheel.adapters;

import android.content.Context;

/**
 * Wheel adapter for the numbers min..max; index 0 is min, each shown through format ("%02d").
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	private final int min;
	private final int max;
	private final String format;

	public NumericWheelAdapter(Context context, int min, int max, String format) {
		super(context);
		this.min = min;
		this.max = max;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		// Both ends count: min 7 and max 23 give 17 items.
		return max - min + 1;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return String.format(format, min + index);
	}
}
