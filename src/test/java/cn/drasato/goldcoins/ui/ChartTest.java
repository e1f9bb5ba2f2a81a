/*
 * Seeds events of four types in consecutive half-hour slots from 07:00 today, switches
 * MainActivity to its chart, and checks the legend text, that every database the chart opened was
 * closed, that a tap on the pie highlights one slice, and that the list view returns.
 */
package cn.drasato.goldcoins.ui;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.drasato.goldcoins.AppTest;
import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.bean.EventType;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class ChartTest extends AppTest {

	@Test
	public void chartSharesLegendAndTappedSlice() {
		// Events per type 0 to 3; type 4 gets none, and its legend share reads 0%.
		int[] counts = { 17, 2, 1, 1 };
		long slot = at(0, 7, 0);
		for (int type = 0; type < counts.length; type++) {
			// Each event takes the next half hour, so the 21 events start from 07:00 through
			// 17:00.
			for (int i = 0; i < counts[type]; i++, slot += 1800000L) {
				insertEvent(slot, "e", type);
			}
		}
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		a.findViewById(R.id.rb_chart).performClick();
		idle();
		assertEquals(View.VISIBLE, a.findViewById(R.id.chart_content).getVisibility());
		assertEquals(View.GONE, a.viewPager.getVisibility());
		// Reads SQLiteDatabase's static sActiveDatabases map by reflection; none of its keys may
		// still be open.
		Map<SQLiteDatabase, Object> active = ReflectionHelpers.getStaticField(SQLiteDatabase.class, "sActiveDatabases");
		assertFalse(active.keySet().stream().anyMatch(SQLiteDatabase::isOpen));
		String[] shares = { "50%", "5.88%", "41.18%", "2.94%", "0%" };
		int[] legend = { R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five };
		for (int i = 0; i < 5; i++) {
			// Each legend row is the type's name, three tabs, then its share.
			assertEquals(EventType.get(i).getName() + "\t\t\t" + shares[i],
					((TextView) a.findViewById(legend[i])).getText().toString());
		}
		View five = a.findViewById(R.id.tv_five);
		// A positive height shows the fifth row was laid out, not only given text.
		assertTrue(five.getHeight() > 0);
		View chart = a.chartView;
		// A point well inside the pie, which sits within the renderer's 50 px margins.
		float r = (Math.min(chart.getWidth(), chart.getHeight()) - 100) / 4f;
		float x = chart.getWidth() / 2f + r, y = chart.getHeight() / 2f + r / 6;
		long t = SystemClock.uptimeMillis();
		// Down, then up 50 ms later at the same point, makes a tap.
		chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
		for (int i = 0; i < 5; i++) {
			// Exactly index 1 must report highlighted.
			assertEquals(i == 1, a.chartRenderer.a(i).isHighlighted());
		}
		a.findViewById(R.id.rb_list).performClick();
		assertEquals(View.VISIBLE, a.viewPager.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.chart_content).getVisibility());
	}
}
