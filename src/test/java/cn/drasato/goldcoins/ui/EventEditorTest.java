/*
 * Drives EditEventActivity end to end: opening it from a list row or the add button, typing the
 * name, picking the type from its popup and the times from wheel popups, confirming, and reading
 * back every stored event. Views are found by id or by child position as the layouts place them.
 */
package cn.drasato.goldcoins.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.drasato.goldcoins.AppTest;
import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.bean.Event;
import cn.drasato.goldcoins.bean.EventType;
import cn.drasato.goldcoins.db.DBHelper;
import cn.drasato.goldcoins.widget.wheel.WheelView;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EventEditorTest extends AppTest {

	private static MainActivity main() {
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return m;
	}

	private static View row(MainActivity m, int position) {
		// The day list's child position counts slots, so row 4 is the 09:00 slot.
		ListView lv = m.viewPager.findViewById(10000).findViewById(R.id.lv_content);
		return lv.getChildAt(position);
	}

	private static Intent next(android.app.Activity a) {
		// getNextStartedActivity removes the Intent it returns, so each call sees the next one;
		// with none started, getComponent throws.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(EditEventActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static EditEventActivity editor(Intent intent) {
		return Robolectric.buildActivity(EditEventActivity.class, intent).setup().get();
	}

	private static EditEventActivity fill(EditEventActivity e, String name, int typeItem) {
		((TextView) e.findViewById(R.id.name)).setText(name);
		e.findViewById(R.id.tv_select_type).performClick();
		shadowOf(e.getApplication()).getLatestPopupWindow().getContentView().findViewById(typeItem).performClick();
		return e;
	}

	/** Turns the wheels of the popup opened by clicking viewId to hour:minute (minute 0 or 30). */
	private static void pick(EditEventActivity e, int viewId, int hour, int minute) {
		e.findViewById(viewId).performClick();
		View v = shadowOf(e.getApplication()).getLatestPopupWindow().getContentView();
		WheelView mins = v.findViewById(R.id.mins);
		// The minute wheel is first moved off the wanted item, so the last setCurrentItem is a
		// real change: setCurrentItem ignores the current index, and only a change reaches the
		// wheel's listeners.
		mins.setCurrentItem(minute == 0 ? 1 : 0);
		((WheelView) v.findViewById(R.id.hour)).setCurrentItem(hour - 7);
		// By now hour - 7 has set the hour item, 9 giving 2, or was ignored if outside the wheel;
		// minute / 30 then picks item 0 for :00 or 1 for :30.
		mins.setCurrentItem(minute / 30);
	}

	private static void confirm(EditEventActivity e) {
		((ViewGroup) e.findViewById(R.id.tv_title).getParent()).getChildAt(2).performClick();
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	private static String names(Map<Long, Event> rows) {
		return rows.values().stream().map(Event::getName).collect(java.util.stream.Collectors.toList()).toString();
	}

	private static Map<Long, Event> stored() {
		SQLiteDatabase db = db();
		// The widest range returns every event; the TreeMap sorts by start time, which the keySet
		// array checks need.
		Map<Long, Event> m = new TreeMap<>(DBHelper.queryEventsBetween(db, Long.MIN_VALUE, Long.MAX_VALUE));
		db.close();
		return m;
	}

	@Test
	public void addEventFromMainStoresOneRowPerHalfHour() {
		MainActivity m = main();
		row(m, 4).findViewById(R.id.name).performClick();
		// next consumes this Intent, so the add button's Intent is the one read below.
		assertEquals(at(0, 9, 0), next(m).getLongExtra("start_million", 0));
		m.findViewById(R.id.btn_add_event).performClick();
		Intent intent = next(m);
		assertEquals(at(0, 7, 0), intent.getLongExtra("start_million", 0));
		EditEventActivity e = fill(editor(intent), "Run", R.id.item_mark_two);
		((TextView) e.findViewById(R.id.notes)).setText("n");
		((TextView) e.findViewById(R.id.contacts)).setText("c");
		((TextView) e.findViewById(R.id.location)).setText("l");
		assertEquals(EventType.get(1).getName(), ((TextView) e.findViewById(R.id.tv_select_type)).getText().toString());
		pick(e, R.id.tv_event_from, 9, 0);
		pick(e, R.id.tv_evnet_to, 24, 0);
		// The end is picked twice; the later 10:30 pick is the one kept.
		pick(e, R.id.tv_evnet_to, 10, 30);
		String from = text(e, R.id.tv_event_from), to = text(e, R.id.tv_evnet_to);
		assertTrue(from, from.startsWith("从：") && from.contains(" 9:00"));
		assertTrue(to, to.startsWith("到：") && to.contains(" 10:30"));
		confirm(e);
		assertTrue(e.isFinishing());
		Map<Long, Event> rows = stored();
		// 09:00 to 10:30 is stored as three rows, one per half hour, keyed by start time.
		assertArrayEquals(new Long[] {at(0, 9, 0), at(0, 9, 30), at(0, 10, 0)}, rows.keySet().toArray());
		assertEquals("事件创建成功", ShadowToast.getTextOfLatestToast());
		Event ev = rows.get(at(0, 10, 0));
		assertEquals("Run n c l 1 " + at(0, 10, 30), ev.getName() + " " + ev.getDescription() + " " + ev.getActor() + " "
				+ ev.getLocation() + " " + ev.getCategory().getId() + " " + ev.getEnd());
	}

	@Test
	public void confirmChecksInOrderThenSplitsIntoWholeHalfHours() {
		EditEventActivity e = Robolectric.buildActivity(EditEventActivity.class).setup().get();
		// Each confirm fails on the first check not yet met, in this order: start, end, end later
		// than start, name, type.
		confirm(e);
		assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
		pick(e, R.id.tv_event_from, 20, 0);
		confirm(e);
		assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
		pick(e, R.id.tv_evnet_to, 20, 0);
		confirm(e);
		assertEquals("结束时间必须晚于开始时间", ShadowToast.getTextOfLatestToast());
		pick(e, R.id.tv_evnet_to, 21, 0);
		confirm(e);
		assertEquals("请输入事件名称", ShadowToast.getTextOfLatestToast());
		((TextView) e.findViewById(R.id.name)).setText("Read");
		confirm(e);
		assertEquals("请选择事件类型", ShadowToast.getTextOfLatestToast());
		assertTrue(stored().isEmpty());
		assertFalse(e.isFinishing());
		// 09:00 to 09:15 holds no whole half hour and gets the same toast as an end before the
		// start.
		confirm(fill(editor(EditEventActivity.createRangeIntent(e, at(1, 9, 0), at(1, 9, 15))), "Read", R.id.item_mark_one));
		assertEquals("结束时间必须晚于开始时间", ShadowToast.getTextOfLatestToast());

		confirm(fill(editor(EditEventActivity.createRangeIntent(e, at(1, 9, 0), at(1, 10, 15))), "Read", R.id.item_mark_one));
		Map<Long, Event> rows = stored();
		// 09:00 to 10:15 keeps only whole half hours: rows at 09:00 and 09:30, the last ending at
		// 10:00.
		assertArrayEquals(new Long[] {at(1, 9, 0), at(1, 9, 30)}, rows.keySet().toArray());
		assertEquals(at(1, 10, 0), (long) rows.get(at(1, 9, 30)).getEnd());
	}

	@Test
	public void overlapAsksThenReplacesOrKeeps() {
		// Old sits inside the new 09:00-10:00 range; Next starts exactly at its end.
		insertEvent(at(1, 9, 30), "Old", 0);
		insertEvent(at(1, 10, 0), "Next", 0);
		EditEventActivity e = fill(editor(EditEventActivity.createRangeIntent(RuntimeEnvironment.getApplication(),
				at(1, 9, 0), at(1, 10, 0))), "New", R.id.item_mark_three);
		confirm(e);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("所选时间段内已有事件，是否覆盖？", text(d, R.id.message));
		d.findViewById(R.id.bt_cancel).performClick();
		assertFalse(d.isShowing() || e.isFinishing());
		assertEquals("[Old, Next]", names(stored()));
		confirm(e);
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
		assertTrue(e.isFinishing());
		Map<Long, Event> rows = stored();
		assertArrayEquals(new Long[] {at(1, 9, 0), at(1, 9, 30), at(1, 10, 0)}, rows.keySet().toArray());
		// OK replaces Old with rows at 09:00 and 09:30, while Next at 10:00 is kept.
		assertEquals("[New, New, Next]", names(rows));
	}

	@Test
	public void slotEventShowsInfoAndEditReplacesIt() {
		// Days back to this week's Monday: DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (d +
		// 5) % 7 is 0 on Monday and 6 on Sunday.
		long monday = at(-((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7), 8, 0);
		insertEvent(monday, "Week", 1);
		insertEvent(at(0, 9, 0), "Old", 3);
		// Kept to show that the edit stores a new row instead of updating this one.
		int oldId = stored().get(at(0, 9, 0)).getId();
		MainActivity m = main();
		row(m, 4).findViewById(R.id.name).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(at(0, 9, 0));
		assertEquals(date + "  09:00-09:30|Old|运动|notes| actor| place", text(d, R.id.time) + "|" + text(d, R.id.name)
				+ "|" + text(d, R.id.type) + "|" + text(d, R.id.description) + "|" + text(d, R.id.actor) + "|" + text(d, R.id.location));
		assertEquals(EventType.get(3).getColor(), ((ColorDrawable) d.findViewById(R.id.type).getBackground()).getColor());
		d.findViewById(R.id.bt_ok).performClick();
		assertFalse(d.isShowing());
		EditEventActivity e = editor(next(m));
		assertEquals("Old notes actor place 运动", text(e, R.id.name) + " " + text(e, R.id.notes) + " "
				+ text(e, R.id.contacts) + " " + text(e, R.id.location) + " " + text(e, R.id.tv_select_type));
		((TextView) e.findViewById(R.id.name)).setText("New");
		confirm(e);
		assertTrue(e.isFinishing());
		Event ev = stored().get(at(0, 9, 0));
		assertEquals("New 3", ev.getName() + " " + ev.getCategory().getId());
		assertNotEquals(oldId, (int) ev.getId());
		// Still two rows: the 09:00 event was replaced, not joined by a second one.
		assertEquals(2, stored().size());

		m.findViewById(R.id.ll_anchor_view).performClick();
		ListView menu = shadowOf(m.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_navigation_menu);
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		shadowOf(m.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_ok).performClick();
		idle();
		ListView week = m.viewPager.findViewById(10000).findViewById(R.id.lv_content);
		// List child 3, view id 1, must hold the Monday 08:00 event, whose dialog shows its name.
		week.getChildAt(3).findViewById(1).performClick();
		assertEquals("Week", text(ShadowDialog.getLatestDialog(), R.id.name));
	}
}
