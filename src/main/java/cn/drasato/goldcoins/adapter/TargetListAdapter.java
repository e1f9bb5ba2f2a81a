/*
 * Shows a list of targets; each row carries its Chinese-formatted date, name, a done button
 * labelled by the achieved flag, and an edit button. Rows are recycled, with their child views
 * cached in a TargetViewHolder stored as the view's tag. Click listeners are built afresh on every
 * bind, so a recycled row always acts on the target it now shows. context is package-visible
 * because the listener classes read it to open dialogs, start activities and reach the database.
 */
package cn.drasato.goldcoins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.bean.Target;
import cn.drasato.goldcoins.util.DateUtil;

import java.util.List;

public class TargetListAdapter extends BaseAdapter {
	Context context;
	/**
	 * Held by reference, so changes to the caller's list show once notifyDataSetChanged is called.
	 */
	private List<Target> targets;
	private LayoutInflater inflater;
	
	public TargetListAdapter(Context context, List<Target> targets){
		this.context = context;
		this.targets = targets;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return targets.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the Target; callers needing the target must index the list
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TargetViewHolder holder;
        if (convertView == null) {
        	convertView = inflater.inflate(R.layout.item_target_list, null);
        	holder = new TargetViewHolder();
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.doneButton = (Button) convertView.findViewById(R.id.done);
            holder.editButton = (Button) convertView.findViewById(R.id.edit);
            convertView.setTag(holder);
        } else {
        	// A recycled row already holds its cached views in its tag, set when it was first
        	// inflated.
        	holder = (TargetViewHolder) convertView.getTag();
        }
        final Target target = targets.get(position);
        convertView.setOnClickListener(new TargetClickListener(this, target));
        holder.timeView.setText(DateUtil.formatChineseDate(target.getTime()));
        holder.nameView.setText(target.getName());
        // The done button reads done when achieved and done_no otherwise; DoneConfirmListener
        // flips this flag.
        if(target.isAchieve()){
        	holder.doneButton.setText(R.string.done);
        }else{
        	holder.doneButton.setText(R.string.done_no);
        }
        holder.doneButton.setOnClickListener(new DoneClickListener(this, target));
        holder.editButton.setOnClickListener(new EditClickListener(this, target));
		return convertView;
	}

}
