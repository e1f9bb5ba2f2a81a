/*
 * Stand-in for ShareSDK's file helper (not served by any registry): gives the folder where the
 * app keeps files to share. Written from the project's calls only.
 */
package cn.sharesdk.framework.c;

import android.content.Context;

import java.io.File;

public class a {

	private a() {
	}

	/**
	 * Returns the app's cache folder path ending with a separator, creating the folder if it is
	 * missing. The second argument is not used.
	 */
	public static String a_5(Context context, String unused) {
		File dir = context.getCacheDir();
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath() + File.separator;
	}
}
