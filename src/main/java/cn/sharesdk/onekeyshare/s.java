/*
 * Declares a one-method interface whose implementers receive two arguments on each call.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.c_2;
import cn.sharesdk.framework.d;

/**
 * 一键分享的回调接口
 */
public interface s {
	public void a(c_2 platform, d data);
}
