/*
 * Hosts a pager of day, week or month pages and a chart of each event type's share. viewMode picks
 * the page kind, and refreshContent builds or reuses the matching adapter, rebases it on
 * selectedTime and jumps to page 10000, the base page for every offset calculation. The date
 * dialogs store a pick in selectedDate through callback classes, and their OK listeners set
 * viewMode, rebase selectedTime and call refreshContent again. The chart is rebuilt from database
 * counts for the current page each time it is shown.
 */
package cn.drasato.goldcoins.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.adapter.DateMenuAdapter;
import cn.drasato.goldcoins.adapter.DayPagerAdapter;
import cn.drasato.goldcoins.adapter.WeekPagerAdapter;
import cn.drasato.goldcoins.bean.EventType;
import cn.drasato.goldcoins.db.DBHelper;
import cn.drasato.goldcoins.widget.AnchoredPopupWindow;
import cn.drasato.goldcoins.widget.DateSelectDialog;
import cn.drasato.goldcoins.widget.DateSelectPopup;
import cn.drasato.goldcoins.widget.MonthYearSelectPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.List;

import org.achartengine.a_2;
import org.achartengine.b_2;

public class MainActivity extends BaseActivity {

	public static Intent newIntent(Context context) {
		return new Intent(context, MainActivity.class);
	}

	private View titleView;
	private LinearLayout chartContent;
	private LinearLayout chartContainer;

	DayPagerAdapter dayAdapter;
	WeekPagerAdapter weekAdapter;
	WeekPagerAdapter monthAdapter;
	ViewPager viewPager;
	/**
	 * Set when instance state is saved and cleared again in onResume.
	 */
	private boolean stateSaved = false;
	// 1 and 2: day pages, 3: week pages, 4: month pages
	int viewMode;
	/**
	 * Local midnight of the day the pages are built around. The dialog OK listeners replace it
	 * with a new Time before rebasing it.
	 */
	Time selectedTime = new Time();
	private boolean navigationExpanded = false;

	private boolean navigationDataExpanded = false;

	/**
	 * Millis of the pending dialog pick, or null when none was made in the current dialog.
	 */
	Long selectedDate;

	/**
	 * Created on first use by initActionsMenu.
	 */
	private AnchoredPopupWindow actionsMenu;
	AnchoredPopupWindow navigationMenu;
	private View anchorView;
	private View addEventButton;

	/**
	 * Built together with the navigation menu; onDestroy calls stopRefresh on it.
	 */
	DateMenuAdapter menuAdapter;

	private RadioGroup filterGroup;

	/**
	 * Both are replaced on every createChartView call. ChartClickListener reads them after a chart
	 * click.
	 */
	b_2 chartView;
	org.achartengine.c.b chartRenderer;

	/**
	 * Local path of the share picture, or null when saveSharePicture failed.
	 */
	public static String sharePicPath;

	/**
	 * Drops the previous chart and builds a new one, so the chart reflects the mode and page
	 * current at this call.
	 */
	final void showChart() {
		viewPager.setVisibility(View.GONE);
		chartContent.setVisibility(View.VISIBLE);
		chartContainer.removeAllViews();
		View view = createChartView(this);
		chartContainer.addView(view);
		chartContent.invalidate();
	}

	/**
	 * Builds the navigation popup only on the first call; later calls do nothing. It needs
	 * titleView and anchorView, so initViews must run first.
	 */
	private void setupNavigationMenu(int menuType) {
		if (null == navigationMenu) {
			View shadow = findViewById(R.id.shadow);
			View view = getLayoutInflater().inflate(
					R.layout.layout_show_model_menu, null);
			ListView menu = (ListView) view
					.findViewById(R.id.lv_navigation_menu);
			menuAdapter = new DateMenuAdapter(this, menuType, true, anchorView);
			menu.setAdapter(menuAdapter);
			menu.setOnItemClickListener(new ViewModeClickListener(this));
			navigationMenu = new AnchoredPopupWindow(this, view, titleView,
					shadow);
			navigationMenu.setOnDismissListener(new PopupDismissListener(this));
			navigationMenu.setOnShowListener(new MenuShowListener(this));

			menuAdapter
					.setMenuTypeAndTime(viewMode, selectedTime.toMillis(false));
		}
	}

	/**
	 * Zeroes hour, minute and second, so toMillis(false) then gives local midnight. For example,
	 * 14:35:20 on a day becomes 00:00:00 of that day.
	 */
	void setSelectedDate(Long selectedDate) {
		selectedTime.set(selectedDate);
		selectedTime.second = 0;
		selectedTime.minute = 0;
		selectedTime.hour = 0;
	}

	/**
	 * Resets the selected day to midnight of the given time.
	 */
	void todayBtn(long now) {
		setSelectedDate(now);
	}

	/**
	 * 分享功能
	 */
	private void share(boolean disableSSO, String imagePath) {
		// The picture passed below is the static sharePicPath, which is null if saving failed.
		// btnShare passes a null imagePath, so the later setter is skipped.
		cn.sharesdk.onekeyshare.l oks = new cn.sharesdk.onekeyshare.l();
		// 分享时Notification的图标和文字
		oks.a(R.drawable.ic_launcher, getString(R.string.app_name));
		// title标题
		oks.a(getString(R.string.evenote_title));
		// titleUrl是标题的网络链接
		oks.b("http://app-share.example/34GOLD.html");
		// text是分享文本
		oks.c(getString(R.string.share_content));
		// imagePath是图片的本地路径
		oks.d(sharePicPath);
		oks.e("http://app-share.example/34GOLD.html");
		oks.f("http://app-share.example/34GOLD.html");
		oks.g(getString(R.string.share));
		oks.h(getString(R.string.app_name));
		oks.i("http://sharesdk.cn");
		oks.j("This is a beautiful place!");
		oks.a(23.056082f);
		oks.b(113.38571f);
		oks.a(disableSSO);
		if (imagePath != null) {
			oks.k(imagePath);
		}
		// 启动分享菜单
		oks.a(this);
	}

	/**
	 * Only swaps visibility. The pager keeps its adapter and page, and the hidden chart stays
	 * built.
	 */
	final void showPager() {
		viewPager.setVisibility(View.VISIBLE);
		chartContent.setVisibility(View.GONE);
	}

	/**
	 * Must run before setupNavigationMenu and refreshContent, which read the views and
	 * selectedTime set here.
	 */
	private void initViews() {
		titleView = findViewById(R.id.rl_title);

		addEventButton = findViewById(R.id.btn_add_event);

		chartContent = (LinearLayout) findViewById(R.id.chart_content);
		chartContainer = (LinearLayout) findViewById(R.id.chart);

		filterGroup = (RadioGroup) findViewById(R.id.rg_info_filter);
		filterGroup.setOnCheckedChangeListener(new FilterCheckedListener(this));

		anchorView = findViewById(R.id.ll_anchor_view);

		selectedTime.set(System.currentTimeMillis());
		selectedTime.hour = 0;
		selectedTime.minute = 0;
		selectedTime.second = 0;

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
	}

	/**
	 * Each mode's adapter is created once and rebased on selectedTime at every call. Page 10000 is
	 * the base page, because offset code elsewhere computes base plus (page - 10000) days or
	 * weeks.
	 */
	final void refreshContent() {
		if (viewMode == 1 || viewMode == 2) {
			if (null == dayAdapter) {
				dayAdapter = new DayPagerAdapter(MainActivity.this,
						selectedTime.toMillis(false));
				dayAdapter.setListener(new DayPageLoader(MainActivity.this));
			}
			dayAdapter.setBaseDay(selectedTime.toMillis(false));
			viewPager.setAdapter(dayAdapter);
			viewPager.setCurrentItem(10000);
		} else if (viewMode == 3) {
			if (null == weekAdapter) {
				weekAdapter = new WeekPagerAdapter(MainActivity.this,
						selectedTime.toMillis(false), 3);
				weekAdapter.setListener(new WeekPageLoader(MainActivity.this));
			}
			weekAdapter.setBaseTime(selectedTime.toMillis(false));
			viewPager.setAdapter(weekAdapter);
			viewPager.setCurrentItem(10000);
		} else if (viewMode == 4) {
			if (monthAdapter == null) {
				// Month pages reuse WeekPagerAdapter, created with 4 instead of 3.
				monthAdapter = new WeekPagerAdapter(MainActivity.this,
						selectedTime.toMillis(false), 4);
				monthAdapter.setListener(new DefaultPageLoader(this));
			}
			monthAdapter.setBaseTime(selectedTime.toMillis(false));
			viewPager.setAdapter(monthAdapter);
			viewPager.setCurrentItem(10000);
		}
		// The chart depends on the current page, so it is rebuilt after the pager reset whenever
		// the chart button is checked.
		if (filterGroup.getCheckedRadioButtonId() == R.id.rb_chart) {
			showChart();
		}

		// The add button shows only in day modes 1 and 2. Those are the modes that create
		// dayAdapter, which btnAddMatter reads.
		if ((viewMode == 1) || (viewMode == 2)) {
			if (addEventButton.getVisibility() != View.VISIBLE) {
				addEventButton.setVisibility(View.VISIBLE);
			}
		} else {
			if (addEventButton.getVisibility() == View.VISIBLE) {
				addEventButton.setVisibility(View.GONE);
			}
		}
	}

	final void showWeekDialog() {

		// Clearing the pick makes the OK listener fall back to now instead of reusing an earlier
		// dialog's pick.
		selectedDate = null;
		DateSelectDialog popup = new DateSelectDialog(this,
				findViewById(R.id.shadow_two));
		// The pick callback stores selectedDate, and the OK listener switches to week mode 3 and
		// refreshes.
		popup.setOnDateSetListener(new WeekPickCallback(this));
		popup.setCancelButton(-1,
				new DialogDismissClickListener(this, popup));
		popup.setOkButton(DialogInterface.BUTTON_POSITIVE,
				new WeekOptionClickListener(this, popup));
		popup.show();
	}

	final void showMonthDialog() {

		selectedDate = null;
		MonthYearSelectPopup popup = new MonthYearSelectPopup(this,
				findViewById(R.id.shadow_two));
		// Same wiring as the week dialog; OK switches to month mode 4.
		popup.setDateListener(new MonthPickCallback(this));
		popup.setCancelButton(-1,
				new CancelClickListener(this, popup));

		popup.setOkButton(DialogInterface.BUTTON_POSITIVE,
				new MonthOptionClickListener(this, popup));
		popup.show();
	}

	final void showDayDialog() {

		selectedDate = null;
		DateSelectPopup popup = new DateSelectPopup(this,
				findViewById(R.id.shadow_two));
		// Same wiring; OK switches to day mode 1.
		popup.setDateListener(new DayPickCallback(this));
		popup.setCancelButton(-1,
				new DialogCancelListener(this, popup));
		popup.setOkButton(DialogInterface.BUTTON_POSITIVE,
				new DayOptionClickListener(this, popup));
		popup.show();
	}

	/**
	 * Writes the ic_share drawable to a file under the directory path the share library returns,
	 * but only if that file does not exist yet. Any failure leaves sharePicPath null.
	 */
	private void saveSharePicture() {
		try {
			String path = cn.sharesdk.framework.c.a.a_5(this, null);
			sharePicPath = path + "pic_glance_back.jpg";
			File file = new File(sharePicPath);
			if (!file.exists()) {
				file.createNewFile();
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_share);
				FileOutputStream fos = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
			sharePicPath = null;
		}
	}

	/**
	 * Builds the actions popup on the first call only. btnActionsMenu and onCreateOptionsMenu call
	 * this before using the popup.
	 */
	private void initActionsMenu() {
		if (null == actionsMenu) {
			View shadow = findViewById(R.id.shadow);
			View menuView = getLayoutInflater().inflate(
					R.layout.layout_actions_menu, null);
			actionsMenu = new AnchoredPopupWindow(this, menuView, titleView,
					shadow);
			// Every dismiss of this popup calls toggleNavigationIcon.
			actionsMenu
					.setOnDismissListener(new NavigationDismissListener(this));
			actionsMenu.setOnShowListener(new NavigationShowListener(this));
		}
	}

	/**
	 * Each call flips navigationExpanded and shows the icon for the new state.
	 */
	final void toggleNavigationIcon() {
		ImageView icon = (ImageView) findViewById(R.id.iv_navigation);
		if (navigationExpanded) {
			icon.setImageResource(R.drawable.ic_navigation_expand);
			navigationExpanded = false;
		} else {
			icon.setImageResource(R.drawable.ic_navigation_collapse);
			navigationExpanded = true;
		}
	}

	/**
	 * Same flip for the data icon, using its own flag.
	 */
	final void toggleNavigationDataIcon() {
		ImageView icon = (ImageView) findViewById(R.id.iv_navigation_data);
		if (navigationDataExpanded) {
			icon.setImageResource(R.drawable.ic_navigation_expand);
			navigationDataExpanded = false;
		} else {
			icon.setImageResource(R.drawable.ic_navigation_collapse);
			navigationDataExpanded = true;
		}
	}

	/**
	 * For each event type, counts its events in the current page's range, fills its legend row
	 * (first five types only) and adds count / sum to the series. A day range is base + (page -
	 * 10000) days; week mode works the same in weeks; month mode starts at pageToMillis and spans
	 * the month's days.
	 */
	public View createChartView(Context context) {
		List<EventType> list = EventType.getAll();
		int[] colors = new int[list.size()];
		org.achartengine.b.a mSeries = new org.achartengine.b.a("Vehicles Chart");
		NumberFormat percentFormat = NumberFormat.getPercentInstance();
		percentFormat.setMaximumFractionDigits(2);

		long dayStart = 0;
		long dayEnd = 0;
		int otherSum = 0;
		int sum = 0;
		for (int i = 0; i < list.size(); i++) {
			colors[i] = list.get(i).getColor();
			if (viewMode == 1
					|| viewMode == 2) {
				dayStart = dayAdapter.getBaseDay() + DateUtils.DAY_IN_MILLIS
						* (viewPager.getCurrentItem() - 10000);
				dayEnd = dayStart + 24 * 60 * 60 * 1000;
				// sum is the divisor for every share: 34 for a day, 34 * 7 = 238 for a week, or 34
				// times the day count for a month. For example, 17 events in one day give 50%.
				sum = 34;
			} else if (viewMode == 3) {
				dayStart = weekAdapter.getBaseStart()
						+ DateUtils.WEEK_IN_MILLIS * (viewPager.getCurrentItem() - 10000);
				dayEnd = dayStart + 7 * 24 * 60 * 60 * 1000;
				sum = 34 * 7;
			} else if (viewMode == 4) {
				dayStart = monthAdapter.pageToMillis(viewPager
						.getCurrentItem());
				int days = monthAdapter.daysInMonth(dayStart);
				dayEnd = dayStart + days * DateUtils.DAY_IN_MILLIS;
				sum = 34 * days;
			}

			int count = 0;
			// A DBHelper is opened and closed once per event type.
			DBHelper helper = new DBHelper(this);
			SQLiteDatabase db = helper.getReadableDatabase();
			count = DBHelper.countEvents(db, dayStart, dayEnd, list.get(i)
					.getId());
			helper.close();
			// Every type except index 2 adds to otherSum, and the index-2 share is derived from it
			// after the loop.
			if (i != 2) {
				otherSum += count;
			}

			// Only indexes 0 to 4 have legend rows; later types still reach the series.
			switch (i) {
			case 0:
				findViewById(R.id.ll_mark_one).setBackgroundColor(colors[0]);
				((TextView) findViewById(R.id.tv_one)).setTextColor(colors[0]);
				((TextView) findViewById(R.id.tv_one)).setText(list.get(0)
						.getName()
						+ "\t\t\t"
						+ percentFormat.format((float) count / sum));
				break;
			case 1:
				findViewById(R.id.ll_mark_two).setBackgroundColor(colors[1]);
				((TextView) findViewById(R.id.tv_two)).setTextColor(colors[1]);
				((TextView) findViewById(R.id.tv_two)).setText(list.get(1)
						.getName()
						+ "\t\t\t"
						+ percentFormat.format((float) count / sum));
				break;
			case 2:
				// This text is overwritten after the loop with the remainder share.
				findViewById(R.id.ll_mark_three).setBackgroundColor(colors[2]);
				((TextView) findViewById(R.id.tv_three))
						.setTextColor(colors[2]);
				((TextView) findViewById(R.id.tv_three)).setText(list.get(2)
						.getName()
						+ "\t\t\t"
						+ percentFormat.format((float) count / sum));
				break;
			case 3:
				findViewById(R.id.ll_mark_four).setBackgroundColor(colors[3]);
				((TextView) findViewById(R.id.tv_four)).setTextColor(colors[3]);
				((TextView) findViewById(R.id.tv_four)).setText(list.get(3)
						.getName()
						+ "\t\t\t"
						+ percentFormat.format((float) count / sum));
				break;
			case 4:
				findViewById(R.id.ll_mark_five).setBackgroundColor(colors[4]);
				((TextView) findViewById(R.id.tv_five)).setTextColor(colors[4]);
				((TextView) findViewById(R.id.tv_five)).setText(list.get(4)
						.getName()
						+ "\t\t\t"
						+ percentFormat.format((float) count / sum));
				break;
			default:
				break;
			}
			mSeries.a(list.get(i).getName(), (float) count / sum);
		}
		// Index 2 gets the remainder. With sum 34 and the other types totalling 10, it shows (34 -
		// 10) / 34, about 70.59%.
		mSeries.a(2, list.get(2).getName(), (float) (sum - otherSum) / sum);
		findViewById(R.id.ll_mark_three).setBackgroundColor(colors[2]);
		((TextView) findViewById(R.id.tv_three)).setTextColor(colors[2]);
		((TextView) findViewById(R.id.tv_three)).setText(list.get(2).getName()
				+ "\t\t\t"
				+ percentFormat.format((float) (sum - otherSum) / sum));
		chartRenderer = createRenderer(colors);
		chartView = a_2.a(context, mSeries, chartRenderer);
		chartView.setOnClickListener(new ChartClickListener(this));
		return chartView;
	}

	/**
	 * Adds one series renderer per color in the given order, each formatting percentages with at
	 * most two fraction digits. The renderer at index 0 then gets b(true).
	 */
	protected org.achartengine.c.b createRenderer(int[] colors) {
		org.achartengine.c.b renderer = new org.achartengine.c.b();
		renderer.a_7(0);
		renderer.a(true);
		renderer.a(30f);
		renderer.b(false);
		renderer.c(false);
		renderer.a(new int[] { 50, 50, 50, 50 });
		NumberFormat percentFormat = NumberFormat.getPercentInstance();
		percentFormat.setMaximumFractionDigits(2);
		for (int color : colors) {
			org.achartengine.c.c r = new org.achartengine.c.c();
			r.a(color);
			r.a(true);
			r.a(percentFormat);
			renderer.a(r);
		}
		renderer.f(false);
		renderer.c(180f);
		renderer.e(true);
		renderer.d(true);
		org.achartengine.c.c r = renderer.a(0);
		r.b(true);
		return renderer;
	}

	/**
	 * Each actions-menu button starts its screen or action, then dismisses actionsMenu.
	 */
	public void btnAboutUs(View view) {
		startActivity(Activity_AboutUs.createIntent(this));
		actionsMenu.dismiss();
	}

	public void btnActionsMenu(View view) {
		initActionsMenu();
		if (actionsMenu.isShowing()) {
			actionsMenu.dismiss();
		} else {
			actionsMenu.show();
		}
	}

	/**
	 * Starts an activity to add a new matter.
	 */
	public void btnAddMatter(View view) {
		// Opens the editor at 07:00 of the day on the current page; page 10001 gives the day after
		// the base day. dayAdapter exists here because the add button is visible only in day
		// modes.
		long day = dayAdapter.getBaseDay() + DateUtils.DAY_IN_MILLIS
				* (viewPager.getCurrentItem() - 10000);
		Time date = new Time();
		date.set(day);
		date.hour = 7;
		Intent intent = EditEventActivity.createNewIntent(this,
				date.toMillis(false));
		startActivity(intent);
	}

	public void btnComments(View view) {
		startActivity(Activity_Comments.createIntent(this));
		actionsMenu.dismiss();
	}

	public void btnMyTarget(View view) {
		startActivity(Activity_MyTargets.createIntent(this));
		actionsMenu.dismiss();
	}

	public void btnSettings(View view) {
		startActivity(Activity_Settings.createIntent(this));
		actionsMenu.dismiss();
	}

	/**
	 * 点击分享按钮后调用分享
	 */
	public void btnShare(View v) {
		share(false, null);
		actionsMenu.dismiss();
	}

	/**
	 * navigationMenu is built in onCreate, so it exists here.
	 */
	public void btnShowModel(View view) {
		if (navigationMenu.isShowing()) {
			navigationMenu.dismiss();
		} else {
			navigationMenu.show();
		}
	}

	/**
	 * Only closes the actions popup.
	 */
	public void btnSync(View view) {
		actionsMenu.dismiss();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// -1 means no saved mode. -1 or anything above 5 falls back to day mode 2; other saved
		// values are kept.
		viewMode = -1;
		if (savedInstanceState != null) {
			viewMode = savedInstanceState.getInt(
					"key_restore_view", -1);
		}
		if (viewMode == -1 || viewMode > 5) {
			viewMode = 2;
		}

		// Order matters: views and today's midnight first, then the navigation menu, then the
		// pager content.
		initViews();
		setupNavigationMenu(viewMode);
		refreshContent();

		// 初始化ShareSDK
		cn.sharesdk.framework.h.a(this);
		saveSharePicture();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Without any item the system would not open the options menu, and onMenuOpened would not
		// run.
		menu.add("menu loaded error!");
		initActionsMenu();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// menuAdapter is set in onCreate through setupNavigationMenu.
		menuAdapter.stopRefresh();
		cn.sharesdk.framework.h.b(this);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (actionsMenu.isShowing()) {
			actionsMenu.dismiss();
		} else {
			actionsMenu.show();
		}
		// Returning false keeps the system options menu closed, leaving only the popup.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		stateSaved = false;
		// Reloads events for the current page using the same ranges as createChartView, with the
		// page index as the third Long. Mode 2 reloads only once the first day page has loaded;
		// mode 1 reloads nothing here.
		if (viewMode == 2) {
			if (dayAdapter.isFirstPageLoaded()) {
				long dayStart = dayAdapter.getBaseDay()
						+ (viewPager.getCurrentItem() - 10000) * DateUtils.DAY_IN_MILLIS;
				long dayEnd = dayStart + DateUtils.DAY_IN_MILLIS;
				EventLoadTask task = new EventLoadTask(this);
				task.execute(new Long[] { dayStart, dayEnd,
						Long.valueOf(viewPager.getCurrentItem()) });
			}
		} else if (viewMode == 3) {
			long dayStart = weekAdapter.getBaseStart()
					+ DateUtils.WEEK_IN_MILLIS * (viewPager.getCurrentItem() - 10000);
			long dayEnd = dayStart + DateUtils.WEEK_IN_MILLIS;
			EventLoadTask task = new EventLoadTask(MainActivity.this);
			task.execute(new Long[] { dayStart, dayEnd,
					Long.valueOf(viewPager.getCurrentItem()) });
		} else if (viewMode == 4) {
			long dayStart = monthAdapter.pageToMillis(viewPager
					.getCurrentItem());
			int days = monthAdapter.daysInMonth(dayStart);
			long dayEnd = dayStart + days * DateUtils.DAY_IN_MILLIS;
			EventLoadTask task = new EventLoadTask(MainActivity.this);
			task.execute(new Long[] { dayStart, dayEnd,
					Long.valueOf(viewPager.getCurrentItem()) });
		}

	}

	@Override
	public void onSaveInstanceState(Bundle saveInstanceState) {
		stateSaved = true;
		super.onSaveInstanceState(saveInstanceState);
		// Read back in onCreate under the same key.
		saveInstanceState.putInt("key_restore_view", viewMode);
	}
}
