/*
 * Holds the three child views of one more-app row, cached as a view tag for reuse.
 */
package cn.drasato.goldcoins.ui;

import android.widget.ImageView;
import android.widget.TextView;

public class MoreAppViewHolder {
    /**
     * app图标
     */
    public ImageView icon;

    /**
     * app标题
     */
    public TextView title;

    /**
     * 名称
     */
    public TextView name;

}
