package cn.drasato.goldcoins.widget;

/**
 * Receives the millisecond time DateSelectDialog's wheel listener computes on each change.
 */
public interface OnDateSetListener {
    void onDateSet(Long millis);
}
