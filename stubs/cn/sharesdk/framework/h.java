/*
 * Stand-in for ShareSDK's entry point (not served by any registry): starts and stops the share
 * service, which here only remembers the application context. Written from the project's calls
 * only.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class h {

	private static Context appContext;

	private h() {
	}

	/**
	 * Starts the share service.
	 */
	public static synchronized void a(Context context) {
		appContext = context.getApplicationContext();
	}

	/**
	 * Stops the share service.
	 */
	public static synchronized void b(Context context) {
		appContext = null;
	}
}
