/*
 * Stand-in for WeChat's app-extend payload as ShareSDK passes it (not served by any registry):
 * only its text field is used.
 */
package cn.sharesdk.wechat.utils;

public class a {

	/** The payload's text. */
	public String a;
}
