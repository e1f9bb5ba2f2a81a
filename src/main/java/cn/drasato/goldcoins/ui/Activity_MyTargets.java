/*
 * Shows the user's targets in a swipeable list with a filter popup anchored under the title bar.
 * onCreate sets the layout, then initViews binds the still-empty targets list to TargetListAdapter
 * and starts a TargetLoadTask with the current filter. initPopupMenu then builds the popup once.
 * onResume starts another load with the same filter, so first opening runs two loads, and each
 * return to the foreground refreshes the list. The listener and task classes receive this activity
 * and work on its package-visible fields.
 */
package cn.drasato.goldcoins.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.adapter.TargetListAdapter;
import cn.drasato.goldcoins.adapter.TextMenuAdapter;
import cn.drasato.goldcoins.bean.Target;
import cn.drasato.goldcoins.widget.AnchoredPopupWindow;

import com.fortysevendeg.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.List;

public class Activity_MyTargets extends BaseActivity {

	/**
	 * Filter values passed to TargetLoadTask; targetFilter starts as defaultMode.
	 */
	private final int defaultMode = 1;
	private final int altMode = 2;
	TargetListAdapter targetAdapter;
	private SwipeListView targetListView;
	List<Target> targets = new ArrayList<Target>();
	AnchoredPopupWindow modelPopup;
	private TextMenuAdapter modelAdapter;
	private int targetFilter = defaultMode;
	/**
	 * Tracks which icon the title bar shows; only toggleNavigationIcon changes it.
	 */
	private boolean menuExpanded = false;
	private View titleBar;

	public Activity_MyTargets() {
		super();
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, Activity_MyTargets.class);
	}

	private void initViews() {
		titleBar = findViewById(R.id.rl_title);
		targetAdapter = new TargetListAdapter(this,targets);
		targetListView = (SwipeListView) findViewById(R.id.lv_targets);
		targetListView.setAdapter(targetAdapter);
		configureSwipe();
		new TargetLoadTask(this).execute(targetFilter);
	}

	private void configureSwipe() {
		targetListView.setSwipeMode(3);
		targetListView.setSwipeActionRight(0);
		targetListView.setSwipeActionLeft(0);
		targetListView.setOffsetLeft(0f);
		// The later call sets the left offset that takes effect: 150 dp converted to pixels, e.g.
		// 300 px on a 320 dpi screen.
		targetListView.setOffsetLeft(dpToPx(150f));
		targetListView.setSwipeOpenOnLongPress(true);
		targetListView.setOnItemClickListener(new TargetItemClickListener(this));
	}

	/**
	 * Flips menuExpanded and swaps the icon to match: after expanding it shows the collapse icon,
	 * after collapsing the expand icon.
	 */
	final void toggleNavigationIcon() {
		ImageView navigationIcon = (ImageView) findViewById(R.id.iv_navigation_data);
		if (menuExpanded) {
			navigationIcon.setImageResource(R.drawable.ic_navigation_expand);
			menuExpanded = false;
		} else {
			navigationIcon.setImageResource(R.drawable.ic_navigation_collapse);
			menuExpanded = true;
		}
	}

	/**
	 * Scales by densityDpi divided by DENSITY_DEFAULT (160); for 150 dp on a 480 dpi screen, 150 ×
	 * 3 = 450 px. The cast drops any fraction.
	 */
	public int dpToPx(float dp) {
		float density = getResources().getDisplayMetrics().densityDpi;
		return (int) (dp * (density / DisplayMetrics.DENSITY_DEFAULT));
	}

	/**
	 * Built only while modelPopup is null, so repeat calls reuse the first popup, adapter and
	 * listeners.
	 */
	public void initPopupMenu() {
		if (modelPopup == null) {
			View shadow = findViewById(R.id.shadow);
			View view = getLayoutInflater().inflate(
					R.layout.layout_show_model_menu, null);

			ListView menuList = (ListView) view
					.findViewById(R.id.lv_navigation_menu);
			modelAdapter = new TextMenuAdapter(this, getResources()
					.getStringArray(R.array.target_show_models));
			menuList.setAdapter(modelAdapter);
			menuList.setOnItemClickListener(new TargetFilterClickListener(this));

			modelPopup = new AnchoredPopupWindow(this, view, titleBar, shadow);
			modelPopup.setOnDismissListener(new TargetsDismissListener(this));
			modelPopup.setOnShowListener(new TargetsShowListener(this));
		}
	}
	
	public void btnAddTarget(View view){
		startActivity(EditTargetActivity.createNewIntent(this));
	}
	
	/**
	 * Depends on initPopupMenu having run in onCreate; otherwise modelPopup is null here.
	 */
	public void btnShowModel(View v) {
		if (modelPopup.isShowing()) {
			modelPopup.dismiss();
		} else {
			modelPopup.show();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_targets);
		initViews();
		initPopupMenu();
	}

	@Override
	protected void onResume() {
		super.onResume();
		new TargetLoadTask(this).execute(targetFilter);
	}
}
