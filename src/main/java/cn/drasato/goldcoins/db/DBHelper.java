/*
 * Owns the SQLite database with an event table and a target table, and offers static helpers that
 * run SQL on a database handle the caller passes in. Reads go through rawQuery, and readEvent or
 * readTarget maps one cursor row to a bean. Event rows need EventType.initTypes to have run first,
 * because the category number is resolved through EventType.get. Each query helper closes its
 * cursor. On an error it logs and returns what it has so far, or null, or 0. Inserts and updates
 * stamp lastmodify with System.currentTimeMillis and ignore the bean's own value.
 */
package cn.drasato.goldcoins.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.drasato.goldcoins.bean.Event;
import cn.drasato.goldcoins.bean.EventType;
import cn.drasato.goldcoins.bean.Target;
import cn.drasato.goldcoins.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBHelper extends SQLiteOpenHelper{



	public DBHelper(Context context) {
		// Opens a database named GoldCoinsDB at schema version 1; SQLiteOpenHelper calls onCreate
		// the first time the file is created and calls onUpgrade only when this number is raised.
		super(context, "GoldCoinsDB", null, 1);
	}

	
	/**
	 * Counts events of one category whose start lies in the range begin..end, with
	 * both ends included. Returns 0 when no row can be read or reading fails.
	 */
	public static int countEvents(SQLiteDatabase db,long begin,long end,int type) {
		// The numbers are joined into the SQL text. For example, countEvents(db, 1000, 2000, 3)
		// runs SELECT COUNT(*) FROM event WHERE category=3 AND start BETWEEN 1000 AND 2000.
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM event WHERE category="+type+" AND start BETWEEN "+begin+" AND "+end, null);
		if(cursor != null&&cursor.moveToFirst()){
			try {
				int count = cursor.getInt(0);
				cursor.close();
				return count;
			} catch (Exception e) {
				Logger.logError("DBHelper.java", e);
			}
		}
		if(cursor != null)
			cursor.close();
		return 0;
	}
	
	
	/**
	 * Finds each column by name, so it reads a SELECT * row whatever the column order.
	 */
	private static Event readEvent(Cursor cursor){
		int id = cursor.getInt(cursor.getColumnIndex("eventId"));
		Long start = cursor.getLong(cursor.getColumnIndex("start"));
		Long end = cursor.getLong(cursor.getColumnIndex("end"));
		String name = cursor.getString(cursor.getColumnIndex("name"));
		String description = cursor.getString(cursor.getColumnIndex("description"));
		int type = cursor.getInt(cursor.getColumnIndex("category"));
		String actor = cursor.getString(cursor.getColumnIndex("actor"));
		String location = cursor.getString(cursor.getColumnIndex("location"));
		Long lastModify = cursor.getLong(cursor.getColumnIndex("lastmodify"));
		// EventType.get throws for a category outside 0..4; the table's default category 2
		// resolves to the type with id 2.
		return new Event(id, start, end, name, description, actor, location, EventType.get(type), lastModify);
	}
	
	/**
	 * Reads only the first row; eventId is the primary key, so at most one row matches.
	 */
	public static Event queryEventById(SQLiteDatabase db,int id){
		Cursor cursor = db.rawQuery("SELECT * FROM event WHERE eventId="+id, null);
		if(cursor != null&&cursor.moveToFirst()){
			try {
				Event event = readEvent(cursor);
				cursor.close();
				return event;
			} catch (Exception e) {
				Logger.logError("DBHelper.java", e);
			}
		}
		if(cursor != null)
			cursor.close();
		return null;
	}

	private static Target readTarget(Cursor cursor){
		int id = cursor.getInt(cursor.getColumnIndex("goalId"));
		String name = cursor.getString(cursor.getColumnIndex("goalTitle"));
		long time = cursor.getLong(cursor.getColumnIndex("achieveTime"));
		int isAchieve = cursor.getInt(cursor.getColumnIndex("isAchieve"));
		long lastModify = cursor.getLong(cursor.getColumnIndex("lastmodify"));
		// Only a stored value of 1 counts as achieved; every other value gives false.
		return new Target(id, name, time, isAchieve == 1, lastModify);
	}

	public static Target queryTargetById(SQLiteDatabase db,int id){
		Target target=null;
		Cursor cursor = db.rawQuery("SELECT * FROM target WHERE goalId="+id, null);
		if(cursor != null&&cursor.moveToFirst()){
			try {
				target = readTarget(cursor);
				Logger.logDebug("DBHelper.java", "query target by id "+target.toString());
			} catch (Exception e) {
				Logger.logError("DBHelper.java", e);
			}
		}
		if(cursor != null)
			cursor.close();

		return target;
	}

	public static List<Target> queryTargets(SQLiteDatabase db,boolean isAchieve){
		List<Target> list = new ArrayList<Target>();
		// Selects achieved goals (1) or open goals (0) and orders them by achieveTime, earliest
		// first.
		Cursor cursor = db.rawQuery("SELECT * FROM target WHERE "
				+"isAchieve="+(isAchieve?1:0)+" ORDER BY "+"achieveTime", null);
		if(cursor != null&&cursor.moveToFirst()){
			try {
				do{
					Target target=readTarget(cursor);
					list.add(target);
					Logger.logDebug("DBHelper.java", "query event type "+target.toString());
				}while(cursor.moveToNext());
			} catch (Exception e) {
				Logger.logError("DBHelper.java", e);
			}
		}
		if(cursor != null)
			cursor.close();
		return list;
	}
	
	
	/**
	 * BETWEEN includes both ends, so an event starting exactly at end is returned.
	 */
	public static Map<Long, Event>  queryEventsBetween(SQLiteDatabase db,long begin,long end){
		String sql = "SELECT * FROM event WHERE start BETWEEN "+begin+" AND "+end+" ORDER BY start";
		return queryEventMap(db, sql);
	}
	
	
	/**
	 * Puts rows into a HashMap keyed by start, so iterating the map does not follow the ORDER BY.
	 * When two events share a start time, the row read later replaces the earlier one.
	 */
	private static Map<Long, Event> queryEventMap(SQLiteDatabase db,String sql) {
		Cursor cursor = db.rawQuery(sql, null);
		Map<Long, Event> map = new HashMap<Long, Event>();
		if(cursor != null&&cursor.moveToFirst()){
			try {
				do{
					Event event = readEvent(cursor);
					map.put(event.getItemMillis(), event);
				}while(cursor.moveToNext());
			} catch (Exception e) {
				Logger.logError("DBHelper.java", e);
			}
		}
		if(cursor != null)
			cursor.close();
		return map;
	}
	
	public static void deleteEventById(SQLiteDatabase db,int eventId){
		db.execSQL("DELETE FROM event WHERE eventId="+eventId);
	}
	
	public static void deleteEventsBetween(SQLiteDatabase db,long begin,long end){
		// Includes both ends, like queryEventsBetween, so it removes exactly the rows that call
		// returns for the same range.
		db.execSQL("DELETE FROM event WHERE start BETWEEN "+begin+" AND "+end);
	}
	
	public static void insertEvent(SQLiteDatabase db,Event event){
		// Stores eventId from event.getId(), where null lets SQLite assign the next key and an
		// existing id fails on the primary key. getCategory() must be non-null because its id is
		// read here.
		db.execSQL("INSERT INTO event"
				+"("
				+"eventId,"
				+"start,"
				+"end,"
				+"name,"
				+"description,"
				+"category,"
				+"actor,"
				+"location,"
				+"lastmodify)"
				+" VALUES(?,?,?,?,?,?,?,?,?)", new Object[]{event.getId(),event.getStart(),event.getEnd(),event.getName(),event.getDescription(),event.getCategory().getId(),event.getActor(),event.getLocation(),System.currentTimeMillis()});
	}
	
	public static void insertTarget(SQLiteDatabase db,Target target){
		// Leaves goalId out so AUTOINCREMENT assigns it; the target object's id stays unchanged.
		db.execSQL("INSERT INTO target"
				+"("
				+"goalTitle,"
				+"achieveTime,"
				+"isAchieve,"
				+"lastmodify)"
				+" VALUES(?,?,?,?)", new Object[]{target.getName(),target.getTime(),target.isAchieve()?1:0,System.currentTimeMillis()});
	}
	
	public static void updateTarget(SQLiteDatabase db, Target target) {
		// Matches on goalId, so the target needs the id it got from readTarget; a null id or an id
		// with no row updates nothing.
		db.execSQL("UPDATE target"
				+" SET "
				+"goalTitle=?,"
				+"achieveTime=?,"
				+"isAchieve=?,"
				+"lastmodify=? "
				+"WHERE goalId=?",
				new Object[]{target.getName(),target.getTime(),target.isAchieve()?1:0,System.currentTimeMillis(),target.getId()});
	}
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.logDebug("DBHelper.java", "SQLiteOpenHelper   onCreate()");
		// Columns left out of an insert default to 0 for start, end and lastmodify and to 2 for
		// category. The BIGINT(63) columns hold integers under SQLite's INTEGER type affinity.
		db.execSQL("CREATE TABLE "
					+"event"
					+"("
					+ "eventId INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "start BIGINT(63) default '0', "
					+ "end BIGINT(63) default '0', "
					+ "category BIGINT(63) default '2', "
					+ "name VARCHAR(200), "
					+ "description VARCHAR(300), "
					+ "actor VARCAHR(300), "
					+ "location VARCHAR(300), "
					+ "lastmodify BIGINT(63) default '0' "
					+")"
		);

		db.execSQL("CREATE TABLE "
				+"target"
				+"("
				+ "goalId INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "goalTitle VARCHAR(200), "
				+ "achieveTime BIGINT(63) default '0', "
				+ "isAchieve INTEGER, "
				+ "lastmodify BIGINT(63) default '0'"
				+")"
		);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
