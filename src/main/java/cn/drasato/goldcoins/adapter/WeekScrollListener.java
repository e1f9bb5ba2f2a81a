/*
 * Passes each horizontal scroll change of a week or month page straight to its WeekAdapter, which
 * then creates and binds newly visible cells.
 */
package cn.drasato.goldcoins.adapter;

import cn.drasato.goldcoins.widget.OnScrollChangedListener;

class WeekScrollListener implements OnScrollChangedListener {
    private final WeekAdapter weekAdapter;

    WeekScrollListener(WeekAdapter weekAdapter) {
        this.weekAdapter = weekAdapter;
    }

    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        weekAdapter.onScrollChanged(l, t, oldl, oldt);
    }
}
