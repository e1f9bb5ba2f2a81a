/*
 * Stand-in for a WeChat message as ShareSDK passes it (not served by any registry): only its
 * payload field is used.
 */
package cn.sharesdk.wechat.utils;

public class b {

	/** The message's payload, e.g. an app-extend payload (a). */
	public Object a_6;
}
