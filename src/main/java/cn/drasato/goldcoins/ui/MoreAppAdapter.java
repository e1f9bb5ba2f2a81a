/*
 * List adapter that shows MoreApp entries, one row each with icon, title and name. getView
 * inflates a row layout only when no recycled view is passed in, and stores the row's child views
 * in a MoreAppViewHolder tag. It binds the app at that position on every call.
 */
package cn.drasato.goldcoins.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.bean.MoreApp;

import java.util.List;

public class MoreAppAdapter extends BaseAdapter {

    final Activity_MoreApp activity;

    public Context context;
    public LayoutInflater inflater;
    /**
     * The list passed to the constructor; its size is the row count, and rows are read from it by
     * position.
     */
    public List<MoreApp> apps;

    public MoreAppAdapter(Activity_MoreApp activity, Context context, List apps) {
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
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
    public View getView(int position, View view, ViewGroup groupView) {

        MoreAppViewHolder holder;

        // A recycled view already carries its holder tag, so the findViewById lookups run once per
        // inflated row.
        if (view == null) {
            view = inflater.inflate(R.layout.item_more_app_list, null);
            holder = new MoreAppViewHolder();

            //每个子项组件的引用
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.name = (TextView) view.findViewById(R.id.name);

            //将holder保存到view中以便复用
            view.setTag(holder);
        } else {
            holder = (MoreAppViewHolder) view.getTag();
        }

        // Binding runs for both new and recycled rows, so data left over from a reused row is
        // always overwritten.
        MoreApp app = apps.get(position);
        holder.icon.setImageResource(app.getIcon());
        holder.name.setText(app.getName());
        holder.title.setText(app.getTitle());

        return view;
    }
}
