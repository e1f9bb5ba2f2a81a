/*
 * Reacts to clicks on the chart. When a selection exists, it calls b on every per-series renderer,
 * passing true only for the selected index, then calls d() on the chart.
 */
package cn.drasato.goldcoins.ui;

import android.view.View;

class ChartClickListener implements View.OnClickListener {

	final MainActivity activity;

	ChartClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		org.achartengine.b.c seriesSelection = activity.chartView
				.getCurrentSeriesAndPoint();
		// With no selection, nothing is touched.
		if (seriesSelection != null) {
			int seriesIndex = seriesSelection.a();
			int seriesCount = activity.chartRenderer
					.a_3();
			for (int i = 0; i < seriesCount; i++) {
				activity.chartRenderer.a(
						i).b(i == seriesIndex);
			}
			activity.chartView.d();
		}
	}

}
