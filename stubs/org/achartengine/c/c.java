/*
 * Stand-in for AChartEngine's simple series renderer (not served by any registry): how one pie
 * slice is drawn. Written from the project's calls only.
 */
package org.achartengine.c;

import java.text.NumberFormat;

public class c {

	private int color = 0xFF888888;
	/** Whether the slice's value is meant to be shown; kept as set. */
	private boolean valueShown;
	/** The format for the slice's value; kept as set. */
	private NumberFormat valueFormat;
	private boolean highlighted;

	/**
	 * Sets the slice colour (ARGB).
	 */
	public void a(int color) {
		this.color = color;
	}

	public void a(boolean valueShown) {
		this.valueShown = valueShown;
	}

	public void a(NumberFormat valueFormat) {
		this.valueFormat = valueFormat;
	}

	/**
	 * Marks the slice highlighted; the pie draws it pulled out from the centre.
	 */
	public void b(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public int getColor() {
		return color;
	}

	public boolean isHighlighted() {
		return highlighted;
	}
}
