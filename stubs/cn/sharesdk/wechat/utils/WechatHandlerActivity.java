/*
 * Stand-in for ShareSDK's WeChat handler activity (not served by any registry): WeChat's
 * callbacks land in a(b) and b(b), which do nothing here and are overridden by the app's
 * WXEntryActivity. Written from the project's calls only.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

	/**
	 * Called with a message from WeChat that asks to open the app.
	 */
	public void a(b resp) {
	}

	/**
	 * Called with a message from WeChat that carries content for the app.
	 */
	public void b(b resp) {
	}
}
