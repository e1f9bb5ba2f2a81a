/*
 * Drives the main calendar screen under Robolectric, from the splash hand-off through the day,
 * week and month pages, the navigation menu and its pickers, to key handling and recreation. Small
 * static helpers locate views: rows and cell read the ViewPager page whose view id equals its
 * position, menu opens the popup from the anchor view, and pick clicks one of its entries and
 * returns the latest popup's content so a test can turn its wheels. Every step that posts work is
 * followed by idle() before asserting. Events are inserted before main() so the first load sees
 * them.
 */
package cn.drasato.goldcoins.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.drasato.goldcoins.AppTest;
import cn.drasato.goldcoins.GlobalConfig;
import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.adapter.WeekAdapter;
import cn.drasato.goldcoins.bean.EventType;
import cn.drasato.goldcoins.widget.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainScreenTest extends AppTest {

	/**
	 * Casts to TextView, so callers must pass a text view or a ClassCastException ends the test.
	 */
	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	static String text(View v, int id) {
		return text(v.findViewById(id));
	}

	static String title(MainActivity a, int id) {
		return text(a.findViewById(id));
	}

	static String date(long t) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
	}

	static MainActivity main() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return a;
	}

	/**
	 * Pages are found by view id equal to their pager position; 10000 is the page the screen opens
	 * on, and each step away shifts by one day, week or month depending on the mode.
	 */
	static ListView rows(MainActivity a, int page) {
		return a.viewPager.findViewById(page).findViewById(R.id.lv_content);
	}

	/**
	 * Rows are list children, so a row index only works while that row is laid out; the column
	 * number is looked up as a view id inside the row.
	 */
	static View cell(MainActivity a, int page, int row, int column) {
		return ((ViewGroup) rows(a, page).getChildAt(row)).findViewById(column);
	}

	/**
	 * Works only for backgrounds that are plain ColorDrawable, as the event cells use.
	 */
	static int color(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	/**
	 * Clicking the anchor opens the navigation popup; idle lets it attach before the latest popup
	 * window is read.
	 */
	static ListView menu(MainActivity a) {
		a.findViewById(R.id.ll_anchor_view).performClick();
		idle();
		return popup(a).getContentView().findViewById(R.id.lv_navigation_menu);
	}

	/**
	 * After the item click the latest popup is the one that entry opened, not the menu, which is
	 * why its content view is returned for turning wheels.
	 */
	static View pick(MainActivity a, int row) {
		ListView m = menu(a);
		m.performItemClick(m.getChildAt(row), row, row);
		return popup(a).getContentView();
	}

	/**
	 * Robolectric hands back only the most recent popup, so callers must read it right after the
	 * action that shows it.
	 */
	static PopupWindow popup(MainActivity a) {
		return shadowOf(a.getApplication()).getLatestPopupWindow();
	}

	static void turn(View dialog, int wheel, int index) {
		((WheelView) dialog.findViewById(wheel)).setCurrentItem(index);
	}

	static void swipe(MainActivity a, int page) {
		a.viewPager.setCurrentItem(page);
		idle();
	}

	/**
	 * Matches the resource string's text and takes the first hit; an IndexOutOfBoundsException is
	 * thrown when none is found.
	 */
	static View byText(View root, int res) {
		ArrayList<View> found = new ArrayList<>();
		root.findViewsWithText(found, root.getContext().getString(res), View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	/**
	 * Sends a full press, down then up, through the decor view so the activity's own key handling
	 * runs.
	 */
	static void key(MainActivity a, int code) {
		View w = a.getWindow().getDecorView();
		w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		idle();
	}

	@Test
	public void startFadesSplashIntoTodaysPage() {
		Activity_Splash s = Robolectric.buildActivity(Activity_Splash.class).setup().get();
		// Advances the main looper just past three seconds so the splash's delayed hand-off has
		// fired.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		assertTrue(s.isFinishing());
		Intent next = shadowOf(s).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity a = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(date(System.currentTimeMillis()), title(a, R.id.top_button_date));
		assertTrue(title(a, R.id.top_button_weekday).startsWith("今天"));
		assertTrue(GlobalConfig.screenWidth > 0);
		assertEquals(7, GlobalConfig.weekTitles.length);
	}

	@Test
	public void dayPagesShowEventsSwipeAndMenu() {
		// The expected rows fit half-hour slots counting from 7:00 at row 0: 9:00 is row 4 and
		// 7:30 is row 1.
		insertEvent(at(0, 9, 0), "today", 1);
		insertEvent(at(1, 7, 30), "tomorrow", 3);
		MainActivity a = main();
		View row = rows(a, 10000).getChildAt(4);
		assertEquals("today", text(row, R.id.name));
		assertEquals(EventType.get(1).getName(), text(row, R.id.type));
		assertEquals(EventType.get(1).getColor(), color(row.findViewById(R.id.type_bg)));
		swipe(a, 10001);
		assertTrue(title(a, R.id.top_button_weekday).startsWith("明天"));
		assertEquals(date(at(1, 0, 0)), title(a, R.id.top_button_date));
		assertEquals("tomorrow", text(rows(a, 10001).getChildAt(1), R.id.name));
		swipe(a, 9999);
		assertTrue(title(a, R.id.top_button_weekday).startsWith("昨天"));
		// On page 9999 the menu lists day, week, month and pick-date; the day entry shows
		// yesterday's date without a year and the week entry a range with an en dash.
		ListView m = menu(a);
		assertEquals(4, m.getChildCount());
		String[] labels = { "日", "周", "月", "选择日期" };
		for (int i = 0; i < 4; i++) {
			assertEquals(labels[i], text(m.getChildAt(i), R.id.button_view));
		}
		String day = DateUtils.formatDateTime(a, at(-1, 0, 0),
				DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
		assertEquals(day, text(m.getChildAt(0), R.id.button_date));
		assertTrue(text(m.getChildAt(1), R.id.button_date).contains("–"));
	}

	@Test
	public void weekPickerOpensWeekGrid() {
		// Builds the expected Monday: 4 January of last year plus 70 days, stepped back to a
		// Monday. This matches the week wheel turned to 10 and the year wheel to 99, which is last
		// year because index 100 is the current year.
		int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
		Calendar c = new GregorianCalendar(year, 0, 4);
		c.add(Calendar.DATE, 70);
		while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
			c.add(Calendar.DATE, -1);
		}
		long monday = c.getTimeInMillis();
		long hour = 3600000L, day = 24 * hour;
		insertEvent(monday + 7 * hour, "mon", 0);
		insertEvent(monday + 3 * day + 8 * hour, "thu", 2);
		insertEvent(monday + 7 * day + 7 * hour, "next", 4);
		MainActivity a = main();
		View d = pick(a, 1);
		turn(d, R.id.month, 10);
		turn(d, R.id.year, 99);
		d.findViewById(R.id.bt_ok).performClick();
		idle();
		// viewMode 3 is the week grid; its header row 0 shows the weekday title and the date, and
		// column 1 is Monday.
		assertEquals(3, a.viewMode);
		assertEquals(GlobalConfig.weekTitles[0] + "\n" + new SimpleDateFormat("MM月dd日").format(c.getTime()),
				text(cell(a, 10000, 0, 1)));
		View head = cell(a, 10000, 0, 1);
		// The header cell must end within its parent's height, so neither line of its title is cut
		// off.
		assertTrue(head.getBottom() <= ((View) head.getParent()).getHeight());
		View mon = cell(a, 10000, 1, 1);
		assertEquals("mon", text(mon));
		assertEquals(EventType.get(0).getColor(), color(mon));
		// Scrolling the page sideways brings Thursday's column into the laid-out area; with the
		// header above the half-hour slots, 8:00 is row 3.
		a.viewPager.findViewById(10000).scrollTo(800, 0);
		idle();
		assertEquals("thu", text(cell(a, 10000, 3, 4)));
		swipe(a, 10001);
		assertEquals("next", text(cell(a, 10001, 1, 1)));
		// Cancel must close the picker and leave mode, page and contents as they were, even after
		// a wheel was turned.
		d = pick(a, 1);
		turn(d, R.id.month, 20);
		d.findViewById(R.id.bt_cancel).performClick();
		idle();
		assertFalse(popup(a).isShowing());
		assertEquals(3, a.viewMode);
		assertEquals(10001, a.viewPager.getCurrentItem());
		assertEquals("next", text(cell(a, 10001, 1, 1)));
	}

	@Test
	public void monthPickerOpensMonthGrid() {
		// Month wheel 4 is May and year wheel 101 is next year; viewMode 4 is the month grid with
		// one column per day.
		int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
		insertEvent(new GregorianCalendar(year, 4, 31, 7, 30).getTimeInMillis(), "may", 1);
		insertEvent(new GregorianCalendar(year, 5, 1, 8, 0).getTimeInMillis(), "june", 3);
		MainActivity a = main();
		View d = pick(a, 2);
		turn(d, R.id.month, 4);
		turn(d, R.id.year, 101);
		d.findViewById(R.id.bt_ok).performClick();
		idle();
		assertEquals(4, a.viewMode);
		assertEquals("5月1日", text(cell(a, 10000, 0, 1)));
		// Scrolling 6400 pixels right brings column 31 into view; 7:30 falls in row 2 under the
		// header and 8:00 in row 3.
		a.viewPager.findViewById(10000).scrollTo(6400, 0);
		idle();
		assertEquals("5月31日", text(cell(a, 10000, 0, 31)));
		assertEquals("may", text(cell(a, 10000, 2, 31)));
		swipe(a, 10001);
		assertEquals("6月1日", text(cell(a, 10001, 0, 1)));
		assertEquals("june", text(cell(a, 10001, 3, 1)));
		assertEquals(year + "-06", title(a, R.id.top_button_date));
		// 9988 is twelve pages before 10000, so the title goes back to May one year earlier.
		swipe(a, 9988);
		assertEquals((year - 1) + "-05", title(a, R.id.top_button_date));
	}

	@Test
	public void dayPickerShowsPickedDayOrToday() {
		// Year wheel 99, month 1 and day 27 pick 28 February of last year, since month and day
		// count from zero; viewMode 1 is the day view, where 7:00 is row 0.
		int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
		insertEvent(new GregorianCalendar(year, 1, 28, 7, 0).getTimeInMillis(), "picked", 2);
		MainActivity a = main();
		View d = pick(a, 3);
		turn(d, R.id.year, 99);
		turn(d, R.id.month, 1);
		turn(d, R.id.day, 27);
		d.findViewById(R.id.bt_ok).performClick();
		idle();
		assertEquals(1, a.viewMode);
		assertEquals(year + "-02-28", title(a, R.id.top_button_date));
		assertEquals("picked", text(rows(a, 10000).getChildAt(0), R.id.name));
		// Confirming the picker again without turning any wheel lands back on today.
		pick(a, 3).findViewById(R.id.bt_ok).performClick();
		idle();
		assertEquals(date(System.currentTimeMillis()), title(a, R.id.top_button_date));
		assertTrue(title(a, R.id.top_button_weekday).startsWith("今天"));
	}

	@Test
	public void backMenuKeyAndRecreate() {
		// The settings screen's back button finishes that activity.
		Activity_Settings s = Robolectric.buildActivity(Activity_Settings.class).setup().get();
		byText(s.getWindow().getDecorView(), R.string.back).performClick();
		assertTrue(s.isFinishing());
		ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = ctl.get();
		// The menu key toggles the actions popup, and choosing sync closes it.
		key(a, KeyEvent.KEYCODE_MENU);
		PopupWindow actions = popup(a);
		assertTrue(actions.isShowing());
		key(a, KeyEvent.KEYCODE_MENU);
		assertFalse(actions.isShowing());
		key(a, KeyEvent.KEYCODE_MENU);
		byText(actions.getContentView(), R.string.sync).performClick();
		assertFalse(actions.isShowing());
		// The week mode chosen before recreate must survive it, so the rebuilt page uses
		// WeekAdapter.
		pick(a, 1).findViewById(R.id.bt_ok).performClick();
		ctl.recreate();
		idle();
		a = ctl.get();
		assertEquals(3, a.viewMode);
		assertTrue(rows(a, 10000).getAdapter() instanceof WeekAdapter);
		key(a, KeyEvent.KEYCODE_BACK);
		assertTrue(a.isFinishing());
		// After destroy and ten idle seconds nothing may remain scheduled on the main looper, so
		// no timer or delayed post outlives the activity.
		ctl.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}
}
