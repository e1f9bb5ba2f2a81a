/*
 * Stand-in for Umeng's analytics agent (not served by any registry): it records nothing and sends
 * nothing. Written from the project's calls only.
 */
package com.umeng.analytics;

import android.content.Context;

/**
 * Umeng's agent records session and page timing and uploads it; this one keeps and sends nothing.
 */
public class MobclickAgent {

	private MobclickAgent() {
	}

	/**
	 * Called when a screen resumes; does nothing.
	 */
	public static void onResume(Context context) {
	}

	/**
	 * Called when a screen pauses; does nothing.
	 */
	public static void onPause(Context context) {
	}
}
