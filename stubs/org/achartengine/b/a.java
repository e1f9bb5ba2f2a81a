/*
 * Stand-in for AChartEngine's category series (not served by any registry): the named values
 * that the pie chart draws as slices. Written from the project's calls only.
 */
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

public class a {

	private final String title;
	private final List<String> names = new ArrayList<String>();
	private final List<Double> values = new ArrayList<Double>();

	public a(String title) {
		this.title = title;
	}

	/**
	 * Appends a slice.
	 */
	public void a(String name, double value) {
		names.add(name);
		values.add(value);
	}

	/**
	 * Replaces the slice at index; throws IndexOutOfBoundsException when there is none.
	 */
	public void a(int index, String name, double value) {
		names.set(index, name);
		values.set(index, value);
	}

	public String getTitle() {
		return title;
	}

	public int getItemCount() {
		return values.size();
	}

	public String getName(int index) {
		return names.get(index);
	}

	public double getValue(int index) {
		return values.get(index);
	}
}
