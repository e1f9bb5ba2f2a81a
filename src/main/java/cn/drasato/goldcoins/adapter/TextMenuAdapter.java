/*
 * Lists plain text items in the same row layout as the date menu, with the date line hidden. Each
 * call inflates a new row and ignores convertView. getItem and getItemId both return the position
 * itself, so callers map a position back to items on their own.
 */
package cn.drasato.goldcoins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.drasato.goldcoins.R;

public class TextMenuAdapter extends BaseAdapter {
	private Context context;
	private String[] items;
	private LayoutInflater inflater;
	
	public TextMenuAdapter(Context context, String[] items){
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = inflater.inflate(R.layout.item_show_model_menu, parent, false);
		TextView buttonView_name = (TextView) v.findViewById(R.id.button_view);
		TextView buttonView_date = (TextView) v
				.findViewById(R.id.button_date);
		// INVISIBLE rather than GONE keeps the date line's space, so the row keeps the same height
		// as when a date is shown.
		buttonView_date.setVisibility(View.INVISIBLE);
		buttonView_name.setText(items[position]);
		return v;
	}

}
