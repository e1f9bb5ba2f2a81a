/*
 * Caches one day row's child views so recycled rows skip repeated findViewById lookups.
 */
package cn.drasato.goldcoins.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 日视图列表的ViewHolder
 */
public class ViewHolder {
	public TextView timeText;
	public TextView nameText;
	public TextView typeText;
	public LinearLayout typeBackground;
	public View introIcon;
}
