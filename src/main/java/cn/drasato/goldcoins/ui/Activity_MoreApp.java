/*
 * Lists other apps. onCreate loads the entries from MoreApp.getApps, binds that same list to the
 * ListView through MoreAppAdapter, and passes item clicks to MoreAppClickListener, which receives
 * this activity.
 */
package cn.drasato.goldcoins.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.bean.MoreApp;

import java.util.List;

public class Activity_MoreApp extends BaseActivity{
	ListView appList;
	List<MoreApp> apps;

	public static Intent createIntent(Context context) {
		return new Intent(context,Activity_MoreApp.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_app);
		apps = MoreApp.getApps();
		appList = (ListView)findViewById(R.id.lv_apps);
		appList.setAdapter(new MoreAppAdapter(this,this,apps));
		appList.setOnItemClickListener(new MoreAppClickListener(this));
	}
	
}
