/*
 * Caches a target row's four child views so recycled rows skip findViewById.
 */
package cn.drasato.goldcoins.adapter;

import android.widget.Button;
import android.widget.TextView;

public class TargetViewHolder {
	public TextView timeView;
	public TextView nameView;
	public Button doneButton;
	public Button editButton;
}
