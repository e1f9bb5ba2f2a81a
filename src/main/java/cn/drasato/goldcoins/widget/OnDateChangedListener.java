package cn.drasato.goldcoins.widget;

/**
 * Receives a date and time in milliseconds each time DateTimeSelectMenu's wheels change.
 */
public interface OnDateChangedListener {
    void onDateChanged(Long millis);
}
