/*
 * Shows a fixed about screen: createIntent builds the launch intent, and onCreate sets the layout
 * and then calls setupViews, whose body is empty, so all content comes from the layout.
 */
package cn.drasato.goldcoins.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.drasato.goldcoins.R;

public class Activity_AboutUs extends BaseActivity{

	public static Intent createIntent(Context context) {
		return new Intent(context,Activity_AboutUs.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		setupViews();
	}
	
	private void setupViews(){
	}
}
