package cn.drasato.goldcoins.ui;

/**
 * Only RIGHT and BOTTOM are defined.
 */
public enum DockSide {
    //靠右
    RIGHT,
    //靠底
    BOTTOM
}
