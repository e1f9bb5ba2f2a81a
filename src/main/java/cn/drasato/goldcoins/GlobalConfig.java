/*
 * Static values filled by AppApplication.onCreate; until then screenWidth is 0 and weekTitles is
 * null.
 */
package cn.drasato.goldcoins;

public class GlobalConfig {
	public static int screenWidth = 0;
	public static String[] weekTitles;
}
