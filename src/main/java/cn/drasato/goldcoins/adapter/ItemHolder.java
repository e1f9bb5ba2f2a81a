/*
 * Holds one grid row: rowLayout receives the cell views and cellViews maps each column index to
 * its TextView.
 */
package cn.drasato.goldcoins.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 周月视图列表的ViewHolder
 */
public class ItemHolder {
	public TextView nameText;
	public LinearLayout rowLayout;

	/**
	 * Filled by ensureCells as columns are created and read by fillCells.
	 */
	public Map<Integer, TextView> cellViews = new HashMap<Integer, TextView>();
}
