/*
 * Covers the targets list and its editor: listing unfinished or finished targets, opening details,
 * adding, editing and marking targets done. Targets are seeded with insertTarget and checked
 * through stored, which reads them from the database by finished flag. titleChild reaches
 * title-bar buttons, where 1 opens the mode popup and 2 adds a target. editor turns the Intent a
 * click started into a running EditTargetActivity.
 */
package cn.drasato.goldcoins.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.drasato.goldcoins.AppTest;
import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.bean.Target;
import cn.drasato.goldcoins.db.DBHelper;
import cn.drasato.goldcoins.widget.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TargetsTest extends AppTest {

	/**
	 * Opens and closes a handle on each call, so no connection stays open between assertions.
	 */
	private static List<Target> stored(boolean done) {
		SQLiteDatabase db = db();
		List<Target> list = DBHelper.queryTargets(db, done);
		db.close();
		return list;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static View titleChild(Activity_MyTargets a, int i) {
		return ((ViewGroup) a.findViewById(R.id.rl_title)).getChildAt(i);
	}

	private static ActivityController<Activity_MyTargets> list() {
		ActivityController<Activity_MyTargets> c = Robolectric.buildActivity(Activity_MyTargets.class).setup();
		idle();
		return c;
	}

	private static View row(Activity_MyTargets a, int position) {
		return ((ListView) a.findViewById(R.id.lv_targets)).getChildAt(position);
	}

	private static EditTargetActivity editor(Activity_MyTargets a, View clicked) {
		clicked.performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		return Robolectric.buildActivity(EditTargetActivity.class, i).setup().get();
	}

	/**
	 * Confirm is the third child of the title's parent layout.
	 */
	private static View confirm(EditTargetActivity e) {
		return ((ViewGroup) e.findViewById(R.id.tv_title).getParent()).getChildAt(2);
	}

	@Test
	public void actionsMenuListsUnfinishedTargetsAndSwitchesMode() {
		long time = at(3, 9, 0);
		insertTarget("读书", time, false);
		insertTarget("跑步", at(5, 9, 0), true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.iv_navigation).performClick();
		View menu = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
		((ViewGroup) menu).getChildAt(0).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		Activity_MyTargets a = Robolectric.buildActivity(Activity_MyTargets.class, intent).setup().get();
		idle();
		ListView lv = (ListView) a.findViewById(R.id.lv_targets);
		// Only the unfinished target is listed at first, with its date shown as year, month and
		// day.
		assertEquals(1, lv.getCount());
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(time)), text(row(a, 0), R.id.time));
		assertEquals("读书", text(row(a, 0), R.id.name));

		// Mode 1 switches to finished targets and mode 0 back to unfinished; each list holds one
		// row.
		for (int mode : new int[] {1, 0}) {
			titleChild(a, 1).performClick();
			ListView modes = (ListView) shadowOf(a.getApplication()).getLatestPopupWindow()
					.getContentView().findViewById(R.id.lv_navigation_menu);
			modes.performItemClick(null, mode, mode);
			idle();
			assertEquals(1, lv.getCount());
			assertEquals(mode == 1 ? "跑步" : "读书", text(row(a, 0), R.id.name));
		}

		// A row click shows a detail dialog, and its OK opens the editor with show_model 2 and
		// that target's database id.
		lv.performItemClick(row(a, 0), 0, 0);
		Dialog info = ShadowDialog.getLatestDialog();
		assertEquals("读书", text(info.getWindow().getDecorView(), R.id.name));
		assertEquals(text(row(a, 0), R.id.time), text(info.getWindow().getDecorView(), R.id.time));
		info.findViewById(R.id.bt_ok).performClick();
		Intent edit = shadowOf(a).getNextStartedActivity();
		assertEquals(EditTargetActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(2, edit.getIntExtra("show_model", 0));
		assertEquals(stored(false).get(0).getId().intValue(), edit.getIntExtra("id", -1));
	}

	@Test
	public void addChecksTimeThenNameAndEditUpdatesSameRow() {
		ActivityController<Activity_MyTargets> c = list();
		EditTargetActivity e = editor(c.get(), titleChild(c.get(), 2));
		// With nothing filled in, the time is checked before the name.
		confirm(e).performClick();
		assertEquals(e.getString(R.string.plase_input_target_time_line), ShadowToast.getTextOfLatestToast());

		e.findViewById(R.id.tv_time).performClick();
		// Wheel indexes: year counts from 1970, month and day from zero, hour from 7, and mins
		// index 1 is half past, so these pick 15 June 2030 at 10:30.
		View wheels = shadowOf(e.getApplication()).getLatestPopupWindow().getContentView();
		((WheelView) wheels.findViewById(R.id.year)).setCurrentItem(2030 - 1970);
		((WheelView) wheels.findViewById(R.id.month)).setCurrentItem(5);
		((WheelView) wheels.findViewById(R.id.day)).setCurrentItem(14);
		((WheelView) wheels.findViewById(R.id.hour)).setCurrentItem(10 - 7);
		((WheelView) wheels.findViewById(R.id.mins)).setCurrentItem(1);
		long time = new GregorianCalendar(2030, 5, 15, 10, 30).getTimeInMillis();
		String shown = text(e.getWindow().getDecorView(), R.id.tv_time);
		assertTrue(shown, shown.contains("2030") && shown.contains("10:30"));
		confirm(e).performClick();
		assertEquals(e.getString(R.string.plase_input_target_name), ShadowToast.getTextOfLatestToast());
		// A missing name stores nothing.
		assertTrue(stored(false).isEmpty());

		((TextView) e.findViewById(R.id.name)).setText("读书");
		confirm(e).performClick();
		// With both set, saving finishes the editor and stores the exact picked millis.
		assertTrue(e.isFinishing());
		Target t = stored(false).get(0);
		assertEquals("读书", t.getName());
		assertEquals(time, t.getTime());

		// The list is paused and resumed before its row is read, so the saved target shows up
		// after the editor closes.
		c.pause().resume();
		idle();
		// The row's edit button opens the editor filled with the stored name and time.
		e = editor(c.get(), row(c.get(), 0).findViewById(R.id.edit));
		assertEquals("读书", text(e.getWindow().getDecorView(), R.id.name));
		assertEquals(shown, text(e.getWindow().getDecorView(), R.id.tv_time));
		((TextView) e.findViewById(R.id.name)).setText("跑步");
		confirm(e).performClick();
		List<Target> all = stored(false);
		assertEquals(1, all.size());
		// Editing updates the same row: still one target, with the same id and time and the new
		// name.
		assertEquals(t.getId(), all.get(0).getId());
		assertEquals("跑步", all.get(0).getName());
		assertEquals(time, all.get(0).getTime());
	}

	@Test
	public void doneAsksThenFlipsAndFlipsBack() {
		insertTarget("读书", at(3, 9, 0), false);
		Activity_MyTargets a = list().get();
		View done = row(a, 0).findViewById(R.id.done);
		// Cancel in the confirm dialog leaves the target unfinished.
		done.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
		assertTrue(stored(true).isEmpty());
		assertEquals(1, stored(false).size());

		done.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
		assertEquals(1, stored(true).size());
		assertTrue(stored(false).isEmpty());

		// The row is fetched again because the list was rebuilt; confirming on a finished target
		// flips it back to unfinished.
		row(a, 0).findViewById(R.id.done).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
		assertEquals(1, stored(false).size());
	}
}
