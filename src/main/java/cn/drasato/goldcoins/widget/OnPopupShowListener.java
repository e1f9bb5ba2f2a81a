package cn.drasato.goldcoins.widget;

/**
 * Called by AnchoredPopupWindow.show() just before the popup appears.
 */
public interface OnPopupShowListener {
    void onShow();
}
