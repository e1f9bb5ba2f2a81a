/*
 * Checks what the date and time pickers report as their wheels turn, and how WheelView notifies
 * listeners and draws itself. Each listener writes into v, a one-element array that the lambdas
 * can change. turn sets the wheels in the order year, month, day, hour, mins and stops after the
 * indexes given.
 */
package cn.drasato.goldcoins.widget;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.PopupWindow;

import cn.drasato.goldcoins.AppTest;
import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.widget.wheel.WheelView;
import cn.drasato.goldcoins.widget.wheel.adapters.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

public class PickerRulesTest extends AppTest {
	private final Context c = RuntimeEnvironment.getApplication();
	private final int year = Calendar.getInstance().get(Calendar.YEAR);
	private final long[] v = {0};

	private static WheelView wheel(PopupWindow p, int id) {
		return p.getContentView().findViewById(id);
	}

	/** Turns the year, month, day, hour and mins wheels, in that order, to these indexes. */
	private static void turn(PopupWindow p, int... items) {
		int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.mins};
		for (int i = 0; i < items.length; i++)
			wheel(p, ids[i]).setCurrentItem(items[i]);
	}

	@Test
	public void dateSelectPopupReportsMidnightOfPickedDay() {
		DateSelectPopup p = new DateSelectPopup(c, new View(c));
		p.setDateListener(t -> v[0] = t);
		// Year index 100 is the current year, so this picks 2000; month 1 and day 28 give 29
		// February, reported at midnight.
		turn(p, 2000 - year + 100, 1, 28);
		assertEquals(day(2000, 1, 29, 0, 0), v[0]);
	}

	@Test
	public void monthYearPopupReportsFirstOfMonth() {
		MonthYearSelectPopup p = new MonthYearSelectPopup(c, new View(c));
		p.setDateListener(t -> v[0] = t);
		// Year 101 is next year and month 2 is March; the day wheel at 9 does not move the report
		// off the 1st.
		turn(p, 101, 2, 9);
		assertEquals(day(year + 1, 2, 1, 0, 0), v[0]);
	}

	@Test
	public void dateSelectDialogReportsWeeksAfterJanuaryFourth() {
		DateSelectDialog d = new DateSelectDialog(c, new View(c));
		d.setOnDateSetListener(t -> v[0] = t);
		turn(d, 99, 5);
		// Year 99 is last year and the second wheel counts weeks from 4 January, so index 5 adds
		// 35 days.
		assertEquals(day(year - 1, 0, 4, 0, 0) + 35 * 86400000L, v[0]);
	}

	@Test
	public void dateTimePickersReportPickedHalfHour() {
		DateTimeSelectPopup p = DateTimeSelectPopup.create(c, new View(c), day(2027, 5, 10, 9, 0));
		p.setDateTimeListener(t -> v[0] = t);
		// These wheels count years from 1970 and hours from 7, and mins 1 is half past, so hour 3
		// and mins 1 give 10:30 on 28 February 2028.
		turn(p, 2028 - 1970, 1, 27, 3, 1);
		assertEquals(day(2028, 1, 28, 10, 30), v[0]);
		DateTimeSelectMenu m = DateTimeSelectMenu.create(c, new View(c));
		m.setOnDateChangedListener(t -> v[0] = t);
		turn(m, 2029 - 1970, 2, 26, 4, 1);
		assertEquals(day(2029, 2, 27, 11, 30), v[0]);
		// Hour index 17 is 7 plus 17, which reports the next day's midnight; after that, a mins
		// change is not reported.
		wheel(m, R.id.hour).setCurrentItem(17);
		assertEquals(day(2029, 2, 28, 0, 0), v[0]);
		v[0] = 0;
		wheel(m, R.id.mins).setCurrentItem(1);
		assertEquals(0, v[0]);
	}

	@Test
	public void wheelTellsEveryListenerOfRealChangesOnly() {
		WheelView w = new WheelView(c);
		w.setViewAdapter(new NumericWheelAdapter(c, 0, 9, "%02d"));
		List<String> heard = new ArrayList<>();
		w.addChangingListener((x, o, n) -> heard.add((x == w) + "a" + o + n));
		w.addChangedListener((x, o, n) -> heard.add((x == w) + "b" + o + n));
		// Indexes outside 0 to 9 are ignored and repeating the current index is silent, so only
		// the move from 0 to 3 is heard, the changing listener before the changed one.
		w.setCurrentItem(10);
		w.setCurrentItem(-1);
		w.setCurrentItem(3);
		w.setCurrentItem(3);
		assertEquals("[truea03, trueb03]", heard.toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void wheelDrawsItsLabelsInsideIt() {
		WheelView w = new WheelView(c);
		w.setViewAdapter(new NumericWheelAdapter(c, 0, 9, "%02d"));
		w.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST));
		w.layout(0, 0, 100, w.getMeasuredHeight());
		Bitmap b = Bitmap.createBitmap(100, w.getHeight(), Bitmap.Config.ARGB_8888);
		w.draw(new Canvas(b));
		// Counts clearly opaque pixels, alpha above 0xC0, as label ink; more than 50 means the
		// labels were drawn inside the wheel's bounds.
		int text = 0;
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (Color.alpha(b.getPixel(x, y)) > 0xC0) text++;
		assertTrue(text > 50);
	}
}
