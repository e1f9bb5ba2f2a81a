/*
 * Stand-in for AChartEngine's series selection (not served by any registry): the slice found
 * under a touch on the pie chart. Written from the project's calls only.
 */
package org.achartengine.b;

/**
 * AChartEngine's selection also carries the series index and the value; this stub keeps only the
 * point index.
 */
public class c {

	private final int index;

	public c(int index) {
		this.index = index;
	}

	/**
	 * The index of the selected slice in the series.
	 */
	public int a() {
		return index;
	}
}
