/*
 * Stand-in for ShareSDK's platform type (not served by any registry): the platform argument of
 * the share callback cn.sharesdk.onekeyshare.s. Nothing more is used.
 */
package cn.sharesdk.framework;

public class c_2 {
}
