/*
 * Checks the screens reached from the main screen's actions popup: settings entries, about,
 * feedback mail, the other-apps list, the share chooser and the share callback activity.
 * fromActionsMenu clicks the navigation icon, then one child of the latest popup, and returns the
 * Intent the main activity started; the test then builds that Intent into the next activity.
 * content and opened index the children of an activity's root layout and report what a click
 * started.
 */
package cn.drasato.goldcoins.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.drasato.goldcoins.AppTest;
import cn.drasato.goldcoins.R;
import cn.sharesdk.wechat.utils.a;
import cn.sharesdk.wechat.utils.b;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingsShareTest extends AppTest {

	/** Index of the menu's items: btnMyTarget, btnSettings, btnComments, btnAboutUs, btnShare. */
	private static Intent fromActionsMenu(MainActivity main, int index) {
		main.findViewById(R.id.iv_navigation).performClick();
		View menu = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
		((ViewGroup) menu).getChildAt(index).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	/**
	 * Takes the first child of android.R.id.content, the inflated layout root, then its i-th
	 * child, so indexes follow the layout's child order.
	 */
	private static View content(Activity a, int i) {
		return ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
	}

	private static String opened(Activity a, int i) {
		content(a, i).performClick();
		// getNextStartedActivity consumes the intent, so each call sees only what the last click
		// started; a click that starts nothing yields null and this throws.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void settingsOpensItsScreensAndAboutShows() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Activity s = Robolectric.buildActivity(Activity_Settings.class, fromActionsMenu(main, 1)).setup().get();
		assertEquals(Activity_AboutUs.class.getName(), opened(s, 1));
		assertEquals(Activity_Comments.class.getName(), opened(s, 2));
		assertEquals(Activity_MoreApp.class.getName(), opened(s, 4));
		// Child 3 shows a toast instead of starting anything.
		content(s, 3).performClick();
		assertEquals(s.getString(R.string.settings_calendar), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(s).getNextStartedActivity());

		Activity about = Robolectric.buildActivity(Activity_AboutUs.class, fromActionsMenu(main, 3)).setup().get();
		assertEquals(about.getString(R.string.app_name), ((TextView) content(about, 1)).getText().toString());
	}

	@Test
	public void feedbackSendsMailWithHintSubjectAndNeedsContent() {
		Activity c = Robolectric.buildActivity(Activity_Comments.class).setup().get();
		assertEquals(c.getString(R.string.mail_to) + "feedback@mail.example",
				((TextView) c.findViewById(R.id.tv_mail_address)).getText().toString());
		// The confirm button is the third child of the first layout child; with empty content it
		// only toasts and sends nothing.
		View confirm = ((ViewGroup) content(c, 0)).getChildAt(2);
		confirm.performClick();
		assertEquals(c.getString(R.string.palse_input_comments), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(c).getNextStartedActivity());

		((TextView) c.findViewById(R.id.et_mail_content)).setText("很好用");
		confirm.performClick();
		Intent mail = shadowOf(c).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		// An empty subject field falls back to the hint string, and a typed subject replaces it.
		assertEquals(c.getString(R.string.hint_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("很好用", mail.getStringExtra(Intent.EXTRA_TEXT));

		((TextView) c.findViewById(R.id.tv_mail_subject)).setText("建议");
		confirm.performClick();
		assertEquals("建议", shadowOf(c).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void moreAppsListsTwoAppsAndOpensTheirUrls() {
		Activity m = Robolectric.buildActivity(Activity_MoreApp.class).setup().get();
		ListView lv = (ListView) m.findViewById(R.id.lv_apps);
		// Each row shows its icon by resource id, a name and a non-empty title, and a click opens
		// that row's web address with ACTION_VIEW.
		assertEquals(2, lv.getCount());
		int[] icons = {R.drawable.ic_app_mt, R.drawable.ic_app_cjkcb};
		String[] names = {"美团", "超级课程表"};
		String[] urls = {"http://i.meituan.com/mobile/down/meituan", "http://www.super.cn/"};
		for (int i = 0; i < 2; i++) {
			View row = lv.getChildAt(i);
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
			assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
			assertTrue(((TextView) row.findViewById(R.id.title)).getText().length() > 0);
			lv.performItemClick(row, i, i);
			Intent view = shadowOf(m).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(urls[i], view.getDataString());
		}
	}

	@Test
	public void shareOpensChooserWithTextAndSavedPicture() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Index 4 is the share entry; the chooser wraps an ACTION_SEND carrying subject, text and
		// a file Uri.
		Intent chooser = fromActionsMenu(main, 4);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(main.getString(R.string.evenote_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.share_content)));
		// The picture must already exist in the cache directory when the chooser starts, since its
		// Uri is attached to the send intent.
		File picture = new File(MainActivity.sharePicPath);
		assertTrue(picture.exists());
		assertEquals(main.getCacheDir(), picture.getParentFile());
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void weChatCallbackRelaunchesAppAndToastsOnlyAppPayloads() {
		WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		// Resolving this class name under the wxapi package must land on WXEntryActivity as its
		// target activity.
		Intent call = new Intent().setClassName(wx, "cn.drasato.goldcoins.wxapi.WXEntryActivity");
		assertEquals(WXEntryActivity.class.getName(),
				wx.getPackageManager().resolveActivity(call, 0).activityInfo.targetActivity);
		// Calling a with a fresh b starts the splash screen.
		wx.a(new b());
		assertEquals(Activity_Splash.class.getName(),
				shadowOf(wx).getNextStartedActivity().getComponent().getClassName());

		b msg = new b();
		a payload = new a();
		payload.a = "来自微信";
		msg.a_6 = payload;
		// The toast text comes from the a field of the a instance held in a_6; a plain String in
		// a_6 adds no toast, so the count stays at 1.
		wx.b(msg);
		assertEquals("来自微信", ShadowToast.getTextOfLatestToast());
		msg.a_6 = "来自微信";
		wx.b(msg);
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
