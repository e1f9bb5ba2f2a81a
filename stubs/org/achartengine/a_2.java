/*
 * Stand-in for AChartEngine's chart factory (not served by any registry): builds the pie chart
 * view that MainActivity shows. Written from the project's calls only.
 */
package org.achartengine;

import android.content.Context;

public class a_2 {

	private a_2() {
	}

	/**
	 * Returns a pie chart view drawing the series with the renderer's slice colours.
	 */
	public static b_2 a(Context context, org.achartengine.b.a series,
			org.achartengine.c.b renderer) {
		// AChartEngine's factory throws when the series and renderer counts differ; this stub
		// accepts any counts.
		return new b_2(context, series, renderer);
	}
}
