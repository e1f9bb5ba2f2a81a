/*
 * Takes no arguments and returns nothing, so implementations hold whatever they act on.
 */
package cn.drasato.goldcoins.widget;

/**
 * Called by BasePopupWindow.show before the popup appears.
 */
public interface OnBasePopupShowListener {
    void onShow();
}
