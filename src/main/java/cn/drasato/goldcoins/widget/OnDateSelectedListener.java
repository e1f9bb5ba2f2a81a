package cn.drasato.goldcoins.widget;

/**
 * Callback that receives a selected date as a millisecond value.
 */
public interface OnDateSelectedListener {
    void onDateSelected(Long millis);
}
