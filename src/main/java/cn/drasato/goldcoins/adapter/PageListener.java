/*
 * DayPagerAdapter calls onPageReady once, after the first page holding a list is added.
 */
package cn.drasato.goldcoins.adapter;

/**
 * {@link android.support.v4.view.ViewPager}页面加载成功后回调接口
 */
public interface PageListener {
	public void onPageReady();
}
