/*
 * Stand-in for ShareSDK's share data type (not served by any registry): the data argument of the
 * share callback cn.sharesdk.onekeyshare.s. Nothing more is used.
 */
package cn.sharesdk.framework;

public class d {
}
