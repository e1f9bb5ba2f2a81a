/*
 * Checks the day and week adapters' slot times against at(), the day list's labels, and that two
 * taps on time cells of the main list start EditEventActivity for the span between them. Day slots
 * are half hours from 07:00, so position p starts at 7:00 plus p half hours.
 */
package cn.drasato.goldcoins.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.drasato.goldcoins.AppTest;
import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.ui.EditEventActivity;
import cn.drasato.goldcoins.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SlotTest extends AppTest {

	@Test
	public void daySlotsRunFromSevenToMidnight() {
		DayAdapter a = new DayAdapter(RuntimeEnvironment.getApplication(), at(2, 0, 0));
		assertEquals(at(2, 7, 0), a.slotMillis(0));
		// Slot 33 is 7:00 plus 33 half hours, 23:30, the last one, and its label ends at 00:00.
		assertEquals(at(2, 23, 30), a.slotMillis(33));
		assertEquals("07:00-07:30", label(a, 0));
		assertEquals("07:30-08:00", label(a, 1));
		assertEquals("23:30-00:00", label(a, 33));
	}

	private static String label(DayAdapter a, int position) {
		return ((TextView) a.getView(position, null, null).findViewById(R.id.time)).getText().toString();
	}

	@Test
	public void weekSlotsAreOneBased() {
		long start = at(3, 0, 0);
		WeekAdapter a = new WeekAdapter(RuntimeEnvironment.getApplication(), start, 3);
		assertEquals(at(3, 7, 0), a.slotMillis(1, 1));
		// The expected values put the half-hour row first and the day column second: (3, 2) is
		// 08:00 on the day after start.
		assertEquals(at(4, 8, 0), a.slotMillis(3, 2));
	}

	@Test
	public void twoTimeTapsOpenTheEditorForTheRange() {
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		ListView lv = m.findViewById(10000).findViewById(R.id.lv_content);
		lv.getChildAt(2).findViewById(R.id.time).performClick();
		// A single tap only marks one end; nothing starts until the second.
		assertNull(shadowOf(m).getNextStartedActivity());
		lv.getChildAt(5).findViewById(R.id.time).performClick();
		Intent intent = shadowOf(m).getNextStartedActivity();
		assertEquals(EditEventActivity.class.getName(), intent.getComponent().getClassName());
		// Row 2 starts at 08:00 and row 5, starting at 09:30, ends at 10:00, so the range covers
		// both tapped slots.
		assertEquals(at(0, 8, 0), intent.getLongExtra("start_million", 0));
		assertEquals(at(0, 10, 0), intent.getLongExtra("end_million", 0));
		idle();
		assertEquals(0xFF4CBEE8, color(lv, 2));
		assertEquals(0, color(lv, 3));
		assertEquals(0xFF4CBEE8, color(lv, 5));
	}

	private static int color(ListView lv, int row) {
		View v = lv.getChildAt(row).findViewById(R.id.time);
		return ((ColorDrawable) v.getBackground()).getColor();
	}
}
