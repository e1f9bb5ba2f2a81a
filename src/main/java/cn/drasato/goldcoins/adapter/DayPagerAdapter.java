/*
 * Supplies an effectively endless pager of day pages, with position 10000 showing baseDay and each
 * step away moving one day. Every page is a list backed by a new DayAdapter. Its view id is set to
 * the position so destroyItem can find it again. Until the first real page is added with a
 * listener set, positions 0 and 1 get a bare view that is neither filled nor added. The first real
 * page sets firstPageLoaded and calls onPageReady once.
 */
package cn.drasato.goldcoins.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import cn.drasato.goldcoins.R;

/**
 * 日视图{@link android.support.v4.view.ViewPager}的Adapter
 */
public class DayPagerAdapter extends PagerAdapter {
	private LayoutInflater inflater;
	/**
	 * Stays false until a page is built while a listener is set; while false, positions 0 and 1
	 * are left empty.
	 */
	private boolean firstPageLoaded = false;
	private PageListener listener;

	public DayPagerAdapter(Context context, long baseTime) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.baseDay = baseTime;
	}

	private Context context;
	private long baseDay;
	
	public long getBaseDay() {
		return baseDay;
	}

	public void setListener(PageListener listener) {
		this.listener = listener;
	}

	/**
	 * Unboxes its argument, so null throws. Only pages instantiated afterwards use the new base.
	 */
	public void setBaseDay(Long baseDay) {
		this.baseDay = baseDay;
	}

	public boolean isFirstPageLoaded() {
		return firstPageLoaded;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(((ViewPager) container)
				.findViewById(position));
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View itemView = inflater.inflate(R.layout.item_event_pager_day, null);
		// Id equals position so destroyItem can locate this view with findViewById.
		itemView.setId(position);
		if (0 == position || 1 == position) {
			if (!firstPageLoaded) {
				return itemView;
			}
		}
		ListView lv = (ListView) itemView.findViewById(R.id.lv_content);
		// Position 10002 gives baseDay + 2 days and position 9999 one day earlier, in fixed
		// 24-hour steps.
		long day = baseDay + DateUtils.DAY_IN_MILLIS * (position - 10000);
		lv.setAdapter(new DayAdapter(context, day));
		((ViewPager) container).addView(itemView);
		if (!firstPageLoaded && listener != null) {
			firstPageLoaded = true;
			listener.onPageReady();
		}
		return itemView;
	}
}
