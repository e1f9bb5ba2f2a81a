/*
 * WheelView passes item indexes as oldValue and newValue, not the values the items show.
 */
package cn.drasato.goldcoins.widget.wheel;

/**
 * Told every time a wheel's current item changes, by dragging, flinging or setCurrentItem.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
