/*
 * Switches the main screen between views. The chart radio button rebuilds and shows the chart; any
 * other checked button shows the pager.
 */
package cn.drasato.goldcoins.ui;

import android.widget.RadioGroup;

import cn.drasato.goldcoins.R;

class FilterCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final MainActivity activity;

	FilterCheckedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rb_chart) {
			activity.showChart();
		} else {
			activity.showPager();
		}
	}

}
