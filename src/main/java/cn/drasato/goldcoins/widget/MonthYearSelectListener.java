/*
 * Receives from MonthYearChangedListener the epoch milliseconds for the first day of the chosen
 * month.
 */
package cn.drasato.goldcoins.widget;

/**
 * 日期选择监听器
 *
 */
public interface MonthYearSelectListener {

    void onDateSelected(Long time);
}
