/*
 * Lists other apps to promote, each with an icon resource, a name, a description text and a
 * download link. getApps fills one shared static list with two fixed entries on its first call and
 * returns that same list on every later call.
 */
package cn.drasato.goldcoins.bean;

import cn.drasato.goldcoins.R;

import java.util.ArrayList;
import java.util.List;

public class MoreApp {
	private String name;
	private String title;
	private int icon;
	private String url;

	public MoreApp(int icon, String name, String title, String url) {
		this.icon = icon;
		this.name = name;
		this.title = title;
		this.url = url;
	}

	private static List<MoreApp> apps = new ArrayList<MoreApp>();

	public static List<MoreApp> getApps() {

		// Fills the list only while it is empty. Callers receive the live list, so anything they
		// add or remove shows in later calls, and a list they clear is filled again.
		if (apps.size() < 1) {
			MoreApp mtuan = new MoreApp(R.drawable.ic_app_mt, "美团",
					"吃喝玩乐低价享受; 附近团购,优惠随时享; 商家信息,一应俱全; 双倍成长值,手机专享",
					"http://i.meituan.com/mobile/down/meituan");
			MoreApp zxhw = new MoreApp(R.drawable.ic_app_cjkcb, "超级课程表",
					"1.与教务系统安全对接，1秒导入课表到手机 2.首创课表二维码，扫一扫，快速复制同学课表 3.精准推荐千万节旁听课程，校内跨院系蹭课 4.快速记录课堂笔记，助你提高学习效率",
					"http://www.super.cn/");

			apps.add(mtuan);
			apps.add(zxhw);
		}

		return apps;
	}

	public int getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
