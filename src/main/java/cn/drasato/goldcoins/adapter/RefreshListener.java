/*
 * Single no-argument callback, onRefresh, that implementers supply.
 */
package cn.drasato.goldcoins.adapter;

public interface RefreshListener {
    public void onRefresh();
}
