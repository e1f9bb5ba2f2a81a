/*
 * Stand-in for ShareSDK's one-key share (not served by any registry): keeps what MainActivity
 * sets and shares the title, text, link and picture through Android's share chooser
 * (ACTION_SEND). Written from the project's calls only.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class l {

	private int notificationIcon;
	private String notificationText;
	private String title;
	private String titleUrl;
	private String text;
	private String imagePath;
	private String url;
	private String secondUrl;
	private String comment;
	private String site;
	private String siteUrl;
	private String venueDescription;
	private float latitude;
	private float longitude;
	private boolean silent;
	/** Kept as set; the chooser uses the picture from d(String). */
	private String otherImagePath;

	/** Notification icon and text shown while sharing. */
	public void a(int icon, String text) {
		this.notificationIcon = icon;
		this.notificationText = text;
	}

	public void a(String title) {
		this.title = title;
	}

	public void b(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void c(String text) {
		this.text = text;
	}

	/** Local path of the picture to share. */
	public void d(String imagePath) {
		this.imagePath = imagePath;
	}

	public void e(String url) {
		this.url = url;
	}

	public void f(String secondUrl) {
		this.secondUrl = secondUrl;
	}

	public void g(String comment) {
		this.comment = comment;
	}

	public void h(String site) {
		this.site = site;
	}

	public void i(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void j(String venueDescription) {
		this.venueDescription = venueDescription;
	}

	public void a(float latitude) {
		this.latitude = latitude;
	}

	public void b(float longitude) {
		this.longitude = longitude;
	}

	public void a(boolean silent) {
		this.silent = silent;
	}

	public void k(String otherImagePath) {
		this.otherImagePath = otherImagePath;
	}

	/**
	 * Opens Android's share chooser with the title, the text followed by the link (titleUrl, else
	 * url) and the picture when its file exists.
	 */
	public void a(Context context) {
		// ShareSDK's one-key share shows its own platform grid and posts through each platform;
		// this stub hands everything to the system chooser instead, so the notification, comment,
		// site, venue, location, silent flag, second link and other picture are never used.
		Intent intent = new Intent(Intent.ACTION_SEND);
		if (title != null) {
			intent.putExtra(Intent.EXTRA_SUBJECT, title);
			intent.putExtra(Intent.EXTRA_TITLE, title);
		}
		String link = titleUrl != null ? titleUrl : url;
		StringBuilder body = new StringBuilder();
		if (text != null) {
			body.append(text);
		}
		if (link != null) {
			if (body.length() > 0) {
				body.append('\n');
			}
			body.append(link);
		}
		intent.putExtra(Intent.EXTRA_TEXT, body.toString());
		File picture = imagePath == null ? null : new File(imagePath);
		if (picture != null && picture.exists()) {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
		} else {
			intent.setType("text/plain");
		}
		Intent chooser = Intent.createChooser(intent, title);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}
}
