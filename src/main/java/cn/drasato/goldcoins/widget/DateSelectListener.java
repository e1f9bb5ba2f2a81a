/*
 * Receives the epoch milliseconds that DateChangedListener computes from Time.toMillis.
 */
package cn.drasato.goldcoins.widget;

/**
 * 日期选择监听器
 *
 */
public interface DateSelectListener {

    void onDateSelected(Long time);
}
