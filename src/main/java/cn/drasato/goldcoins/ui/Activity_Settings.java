/*
 * Settings menu whose button handlers open the about, feedback and more-apps screens through their
 * createIntent methods. The calendar entry only shows a short toast. Launches go through
 * BaseActivity.startActivity, so each one plays the slide-in transition.
 */
package cn.drasato.goldcoins.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.widget.ToastUtil;

public class Activity_Settings extends BaseActivity{

	public static Intent createIntent(Context context) {
		return new Intent(context,Activity_Settings.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
	}
	
	public void btnAboutUs(View v){
		startActivity(Activity_AboutUs.createIntent(this));
	}

	public void btnComments(View v){
		startActivity(Activity_Comments.createIntent(this));
	}
	
	public void btnCalendar(View v){
		ToastUtil.makeToast(this, R.string.settings_calendar, ToastUtil.DURATION_SHORT).show();
	}
	
	public void btnApps(View v){
		startActivity(Activity_MoreApp.createIntent(this));
	}
	
}
