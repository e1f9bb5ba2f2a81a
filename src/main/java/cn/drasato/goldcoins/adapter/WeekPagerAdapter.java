/*
 * Supplies an effectively endless pager of week or month grids, with position 10000 showing the
 * period containing baseTime. Week pages step whole weeks from getBaseStart, while month pages use
 * pageToMillis to move the month start by whole months. Each page builds a WeekAdapter and routes
 * the page's horizontal scroll to it through WeekScrollListener. As in the day pager, positions 0
 * and 1 stay bare until the first real page is added with a listener set, which then calls
 * onRefresh once.
 */
package cn.drasato.goldcoins.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.util.DateUtil;
import cn.drasato.goldcoins.util.Logger;
import cn.drasato.goldcoins.widget.HorizontalScrollView;

/**
 * 周月视图{@link android.support.v4.view.ViewPager}的Adapter
 */
public class WeekPagerAdapter extends PagerAdapter {
	private LayoutInflater inflater;
	private boolean firstPageLoaded = false;
	private RefreshListener listener;

	public WeekPagerAdapter(Context context, long baseTime, int mode) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.baseTime = baseTime;
		// updateBaseMonth reads only baseTime, so it may run before mode is set.
		updateBaseMonth();
		this.mode = mode;
	}

	/**
	 * monthStart becomes the first of baseTime's month at baseTime's own time of day, since only
	 * monthDay is changed.
	 */
	private void updateBaseMonth() {
		this.baseMonth = new Time();
		baseMonth.set(baseTime);
		baseMonth.monthDay = 1;
		monthStart = baseMonth.toMillis(false);
	}

	public long pageToMillis(int page) {
		Time temp = new Time();
		temp.set(monthStart);
		int offset = page-10000;
		int curMonth = temp.month;
		// Take base month June (month 5). Page 10008 adds 13 / 12 = 1 year and sets month 13 % 12
		// = 1, February of the next year. Page 9994 gives floorDiv(-1, 12) = -1 and floorMod(-1,
		// 12) = 11, December of the previous year. The day of month stays 1.
		if (offset > 0) {
			// 一年为单位
			temp.year += (offset + curMonth) / 12;
			// 剩余月的数量
			temp.month = (offset % 12 + curMonth) % 12;
		} else {
			// 一年为单位，向下取整
			temp.year += Math.floorDiv(offset + curMonth, 12);
			// 剩余月的数量
			temp.month = Math.floorMod(offset + curMonth, 12);
		}
		Logger.logDebug("WeekPagerAdapter.java", "year: " + temp.year + "  month: " + temp.month);

		return temp.toMillis(false);
	}
	
	/**
	 * Returns the length of the month containing the given time, such as 30 for April.
	 */
	public int daysInMonth(long monthstart) {
        Time temp = new Time();
        temp.set(monthstart);
        return temp.getActualMaximum(Time.MONTH_DAY);
	}
	
	/**
	 * Mode 3 uses the week start that DateUtil computes, mode 4 the month start, and any other
	 * mode baseTime unchanged.
	 */
	public long getBaseStart() {
		long baseStart;
		if (3 == mode) {
			baseStart = DateUtil.getWeekStartMillis(context, baseTime);
		} else if (4 == mode) {
			baseStart = monthStart;
		} else {
			baseStart = baseTime;
		}
		return baseStart;
	}
	
	private long baseTime;
	private long monthStart;
	private Time baseMonth;

	/**
	 * Recomputes monthStart; pages already built keep the times they were created with.
	 */
	public void setBaseTime(long baseTime) {
		this.baseTime = baseTime;
		updateBaseMonth();
	}

	/**
	 * 3:周，4:月
	 */
	private int mode;
	private Context context;

	public void setListener(RefreshListener listener) {
		this.listener = listener;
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
		View itemView = inflater.inflate(R.layout.item_event_pager_week, null);
		itemView.setId(position);
		if (0 == position || 1 == position) {
			if (!firstPageLoaded) {
				return itemView;
			}
		}
		ListView lv = (ListView) itemView.findViewById(R.id.lv_content);
		long time;
		if(3 == this.mode) {
			// Position 10001 gives one week after the base week start, in fixed seven-day steps.
			time = getBaseStart() + DateUtils.WEEK_IN_MILLIS * (position-10000);
		} else {
			time = pageToMillis(position);
		}
		WeekAdapter adapter = new WeekAdapter(context, time, mode);
		lv.setAdapter(adapter);
		((HorizontalScrollView) itemView).setOnScrollChangedListener(new WeekScrollListener(adapter));
		((ViewPager) container).addView(itemView);
		if (!firstPageLoaded && listener != null) {
			firstPageLoaded = true;
			listener.onRefresh();
		}
		return itemView;
	}
}
