/*
 * Describes an event category as an id, a display name and a color int. initTypes builds one
 * shared static list of five categories, with names taken from the string array resource types. It
 * must run before getAll or get, which otherwise work on a null list. DBHelper.readEvent turns a
 * stored category number into a category through get.
 */
package cn.drasato.goldcoins.bean;

import android.content.Context;

import cn.drasato.goldcoins.R;

import java.util.ArrayList;
import java.util.List;

public class EventType {
	private Integer id;
	private String name;
	private int color;
	
	public EventType(){}
	
	public EventType(Integer id,String name,int color){
		this.id = id;
		this.name = name;
		this.color = color;
	}
	
	public EventType(String name,int color){
		this.name = name;
		this.color = color;
	}
	

	public static List<EventType> getAll() {
		return types;
	}
	/**
	 * Shared by every caller of getAll and get; it stays null until initTypes runs.
	 */
	private static List<EventType> types;
	
	public static void initTypes(Context context) {
		// The array needs at least five entries, and entry i names the type whose id is i.
		String[] typeNames = context.getResources().getStringArray(R.array.types);
		// Each call builds a fresh list, so a list already returned by getAll keeps the older
		// objects.
		types = new ArrayList<EventType>();
		EventType S = new EventType(1, typeNames[1], -16666383);
		EventType C = new EventType(2, typeNames[2], -7155377);
		EventType P = new EventType(3, typeNames[3], -81920);
		EventType A = new EventType(0, typeNames[0], -256);
		EventType W = new EventType(4, typeNames[4], -127488);
		
		// list order follows the ids, so get(id) returns the matching type
		types.add(A);
		types.add(S);
		types.add(C);
		types.add(P);
		types.add(W);
	}
	
	
	
	/**
	 * Looks the type up by list position, so an id outside 0..4 throws IndexOutOfBoundsException.
	 */
	public static EventType get(int id){
		return types.get(id);
	}
	
	
	public int getColor() {
		return color;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}
	
	public void setColor(int color) {
		this.color = color;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return id+"\n"+name+"\n"+color;
	}
}
