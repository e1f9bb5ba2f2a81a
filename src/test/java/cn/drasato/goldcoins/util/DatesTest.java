/*
 * Checks the date arithmetic behind week and month pages: which Monday a Sunday belongs to, and
 * how month pages map to millis across year ends. Months are zero-based, as in Calendar.
 */
package cn.drasato.goldcoins.util;

import static org.junit.Assert.*;

import android.content.Context;

import cn.drasato.goldcoins.AppTest;
import cn.drasato.goldcoins.adapter.WeekPagerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DatesTest extends AppTest {
	private final Context c = RuntimeEnvironment.getApplication();

	@Test
	public void sundayBelongsToTheWeekOfMondayBefore() {
		// 3 January 2027 is a Sunday; its week starts on Monday 28 December 2026 and keeps the
		// time of day.
		long sun = day(2027, 0, 3, 15, 30);
		assertEquals(day(2026, 11, 28, 15, 30), DateUtil.getWeekStartMillis(c, sun));
		int w = DateUtil.getWeekNumber(sun, c);
		assertEquals(DateUtil.getWeekNumber(day(2026, 11, 28, 9, 0), c), w);
		assertNotEquals(DateUtil.getWeekNumber(day(2027, 0, 4, 9, 0), c), w);
	}

	@Test
	public void monthPagesCrossYearBoundaries() {
		// Mode 4 is the month view: page 10000 is the given month and each page away moves one
		// month, landing on the 1st at the same time, so 9987 from December 2026 is November 2025.
		WeekPagerAdapter dec = new WeekPagerAdapter(c, day(2026, 11, 15, 10, 0), 4);
		WeekPagerAdapter jan = new WeekPagerAdapter(c, day(2027, 0, 15, 10, 0), 4);
		assertEquals(day(2027, 0, 1, 10, 0), dec.pageToMillis(10001));
		assertEquals(day(2026, 11, 1, 10, 0), jan.pageToMillis(9999));
		assertEquals(day(2028, 1, 1, 10, 0), jan.pageToMillis(10013));
		assertEquals(day(2025, 10, 1, 10, 0), dec.pageToMillis(9987));
		assertEquals(29, jan.daysInMonth(day(2028, 1, 1, 10, 0)));
		assertEquals(31, jan.daysInMonth(day(2027, 0, 1, 10, 0)));
	}
}
