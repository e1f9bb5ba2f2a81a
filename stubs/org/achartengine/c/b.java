/*
 * Stand-in for AChartEngine's pie chart renderer (not served by any registry): the chart's
 * settings and its slice renderers. Written from the project's calls only; settings the view does
 * not use are kept as set.
 */
package org.achartengine.c;

import java.util.ArrayList;
import java.util.List;

public class b {

	private final List<c> sliceRenderers = new ArrayList<c>();
	/** Margins in pixels: top, left, bottom, right. */
	private int[] margins = new int[] { 0, 0, 0, 0 };
	/** Where the first slice starts, in degrees clockwise from 3 o'clock. */
	private float startAngle = 0f;

	// Settings kept as set, named after their setters; the stand-in's view does not read them.
	private int colorSetting;
	private float sizeSetting;
	private boolean flagA;
	private boolean flagB;
	private boolean flagC;
	private boolean flagD;
	private boolean flagE;
	private boolean flagF;

	public void a_7(int value) {
		colorSetting = value;
	}

	public void a(boolean value) {
		flagA = value;
	}

	public void a(float value) {
		sizeSetting = value;
	}

	public void b(boolean value) {
		flagB = value;
	}

	public void c(boolean value) {
		flagC = value;
	}

	public void d(boolean value) {
		flagD = value;
	}

	public void e(boolean value) {
		flagE = value;
	}

	public void f(boolean value) {
		flagF = value;
	}

	/**
	 * Sets the margins in pixels: top, left, bottom, right.
	 */
	public void a(int[] margins) {
		this.margins = margins;
	}

	/**
	 * Sets the start angle of the first slice, in degrees clockwise from 3 o'clock.
	 */
	public void c(float startAngle) {
		this.startAngle = startAngle;
	}

	/**
	 * Adds the renderer for the next slice.
	 */
	public void a(c sliceRenderer) {
		sliceRenderers.add(sliceRenderer);
	}

	/**
	 * Returns the renderer of slice index.
	 */
	public c a(int index) {
		return sliceRenderers.get(index);
	}

	/**
	 * Returns how many slice renderers were added.
	 */
	public int a_3() {
		return sliceRenderers.size();
	}

	public int[] getMargins() {
		return margins.clone();
	}

	public float getStartAngle() {
		return startAngle;
	}
}
