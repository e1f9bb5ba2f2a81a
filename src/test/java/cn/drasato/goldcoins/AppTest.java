/*
 * Helpers for Robolectric tests: times in epoch milliseconds, built from today or from an explicit
 * date, and Event and Target rows written through DBHelper with a database opened and closed for
 * each insert. Subclasses call idle() after an action so that work it posted to the main looper
 * runs.
 */
package cn.drasato.goldcoins;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.format.Time;

import cn.drasato.goldcoins.bean.Event;
import cn.drasato.goldcoins.bean.EventType;
import cn.drasato.goldcoins.bean.Target;
import cn.drasato.goldcoins.db.DBHelper;

import java.util.Calendar;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Base of the app's tests: the manifest's application is up, AsyncTasks run in line and deliver
 * their results when the main looper idles, and rows go into the app's own database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void runTasksInLine() {
		// Runnable::run as the executor runs each task's background work on the calling thread at
		// once.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	protected static void idle() {
		// Runs everything due now on the paused main looper; delayed tasks stay queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The app's database; tests close it when done. */
	protected static SQLiteDatabase db() {
		return new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	/** Local time of the day that is days from today, at hour:minute. */
	protected static long at(int days, int hour, int minute) {
		Time time = new Time();
		time.set(System.currentTimeMillis());
		// monthDay + days may run past the month, as the 30th plus 3 does; normalize(true) rolls
		// it over and works out daylight saving for the new day.
		time.set(0, minute, hour, time.monthDay + days, time.month, time.year);
		return time.normalize(true);
	}

	/** Local time of an explicit date; month counts from 0. */
	protected static long day(int year, int month, int date, int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		// Zeroes the seconds and milliseconds, so results carry nothing over from the current
		// time.
		cal.clear();
		cal.set(year, month, date, hour, minute);
		return cal.getTimeInMillis();
	}

	protected static void insertEvent(long start, String name, int type) {
		SQLiteDatabase db = db();
		// Every event lasts 30 minutes (1800000 ms), with fixed notes, actor and place strings
		// that the tests read back.
		DBHelper.insertEvent(db, new Event(start, start + 1800000L, name, "notes", "actor",
				"place", EventType.get(type), 0));
		db.close();
	}

	protected static void insertTarget(String name, long time, boolean done) {
		SQLiteDatabase db = db();
		DBHelper.insertTarget(db, new Target(name, time, done, 0));
		db.close();
	}
}
