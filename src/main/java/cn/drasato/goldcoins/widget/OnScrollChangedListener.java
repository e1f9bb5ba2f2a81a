package cn.drasato.goldcoins.widget;

/**
 * Receives the new and old horizontal and vertical scroll offsets.
 */
public interface OnScrollChangedListener {
    public void onScrollChanged(int l, int t, int oldl, int oldt);
}
