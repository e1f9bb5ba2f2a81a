/*
 * Sets up process-wide values once when the app starts. EventType.initTypes runs with the
 * application context. The default display's width and the week-day title array are then stored in
 * GlobalConfig statics, which the week adapters read later.
 */
package cn.drasato.goldcoins;

import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

import cn.drasato.goldcoins.bean.EventType;

public class AppApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		EventType.initTypes(this);
		//初始化屏幕宽度
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        GlobalConfig.screenWidth = wm.getDefaultDisplay().getWidth();
        //初始化星期标题
        GlobalConfig.weekTitles = getResources().getStringArray(R.array.week_day_titel);
	}
}
