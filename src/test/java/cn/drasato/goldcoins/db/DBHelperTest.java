/*
 * Tests DBHelper's static queries on rows written by AppTest helpers: event range queries, counts
 * and deletes include both ends, and targets come back filtered by their done flag in time order.
 */
package cn.drasato.goldcoins.db;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;

import cn.drasato.goldcoins.AppTest;
import cn.drasato.goldcoins.bean.Target;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class DBHelperTest extends AppTest {

	@Test
	public void rangesIncludeBothEnds() {
		long b = at(1, 8, 0), e = at(1, 10, 0);
		// Events one millisecond outside, at and inside [b, e]; only 'other' has type 3.
		insertEvent(b - 1, "before", 1);
		insertEvent(b, "first", 1);
		insertEvent(b + 1800000, "other", 3);
		insertEvent(e, "last", 1);
		insertEvent(e + 1, "after", 1);
		SQLiteDatabase db = db();
		// Type 1 in range means first and last; the rows at b - 1 and e + 1 fall outside.
		assertEquals(2, DBHelper.countEvents(db, b, e, 1));
		assertEquals(1, DBHelper.countEvents(db, b, e, 3));
		assertEquals(new HashSet<>(Arrays.asList(b, b + 1800000, e)),
				DBHelper.queryEventsBetween(db, b, e).keySet());
		DBHelper.deleteEventsBetween(db, b, e);
		assertEquals(new HashSet<>(Arrays.asList(b - 1, e + 1)),
				DBHelper.queryEventsBetween(db, b - 1, e + 1).keySet());
		db.close();
	}

	@Test
	public void targetsByFlagInTimeOrderUpdatedById() {
		insertTarget("late", 3000, false);
		insertTarget("done", 1000, true);
		insertTarget("early", 2000, false);
		SQLiteDatabase db = db();
		List<Target> open = DBHelper.queryTargets(db, false);
		assertEquals("[early, late]", names(open));
		// Index 1 is 'late', time 3000, since open targets come back in time order.
		Target t = open.get(1);
		t.setName("renamed");
		t.setAchieve(true);
		DBHelper.updateTarget(db, t);
		assertEquals("[early]", names(DBHelper.queryTargets(db, false)));
		assertEquals("[done, renamed]", names(DBHelper.queryTargets(db, true)));
		db.close();
		// Requires DBHelper to have logged at least one line under the tag DBHelper.java during
		// the test.
		assertFalse(ShadowLog.getLogsForTag("DBHelper.java").isEmpty());
	}

	private static String names(List<Target> list) {
		return list.stream().map(Target::getName).collect(Collectors.toList()).toString();
	}
}
