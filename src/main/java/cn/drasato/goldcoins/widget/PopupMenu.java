/*
 * Wrap-content popup menu placed relative to an anchor view by one of four position codes. The
 * code picks both the animation style in setupMenu and the screen coordinates in show. Other codes
 * log an error, keep the default animation and show the menu centred. An optional animatedView
 * fades in on show and out on dismiss, and PopupMenuKeyListener closes the menu on key events.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.util.Logger;

public class PopupMenu extends PopupWindow {
	public static final int POSITION_BOTTOM = 2;
	public static final int POSITION_TOP = 1;
	public static final int POSITION_ALIGN_BR = 10;
	/** 在控件的左上角显示 **/
	public static final int POSITION_ALIGN_TL = 5;

	private Context context;
	private View anchorView;
	private View menuView;
	private int position;
	private View animatedView;
	/**
	 * Invoked at the start of show whenever it is non-null.
	 */
	private OnMenuShowListener showListener;

	public PopupMenu(Context context, View anchorView, View menuView,int position,View animatedView) {
		super(menuView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		this.context=context;
		this.anchorView = anchorView;
		this.menuView = menuView;
		this.position=position;
		this.animatedView=animatedView;
		setupMenu(context,menuView);
	}

	private void setupMenu(Context context,View v) {

		setContentView(v);
		v.setFocusableInTouchMode(true);
		v.setFocusable(true);
		v.setOnKeyListener(new PopupMenuKeyListener(this));
		// The background drawable lets setOutsideTouchable close the menu on touches outside it.
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparence));
		setOutsideTouchable(true);
		switch (position) {
		case POSITION_BOTTOM:
			setAnimationStyle(R.style.pop_menu_anim_bottom);
			break;
		case POSITION_TOP:
			setAnimationStyle(R.style.pop_menu_anim_top);
			break;
		case PopupMenu.POSITION_ALIGN_BR:
			setAnimationStyle(R.style.pop_menu_anim_br);
			break;
		case PopupMenu.POSITION_ALIGN_TL:
			setAnimationStyle(R.style.pop_menu_anim_tl);
			break;
			
		default:
			Logger.logErrorMessage("PopupMenu.java", "this type of menu not support yet！！！");
			break;
		}
		update();
	}

	public void show() {

		if (showListener != null)
			showListener.onShow();
		int x=0;
		int y=0;
		int[] loc=new int[2];
		int gravity=Gravity.NO_GRAVITY;
		// loc receives the anchor's top-left corner in screen coordinates.
		anchorView.getLocationOnScreen(loc);
		int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		// Measuring with UNSPECIFIED specs gives menuView its natural size before it is shown,
		// which POSITION_ALIGN_BR needs.
		menuView.measure(w, h);
		switch (position) {
		case POSITION_BOTTOM:
			x=loc[0];
			y=loc[1];
			// With LEFT|TOP gravity, x and y are offsets from the screen's top-left, so the menu's
			// corner lands on the anchor's corner.
			gravity=Gravity.LEFT | Gravity.TOP;
			break;
		case POSITION_TOP:
			x=loc[0];
			// Places the menu just below the anchor, using the anchor's last measured height.
			y=loc[1]+anchorView.getMeasuredHeight();
			gravity=Gravity.LEFT | Gravity.TOP;
			break;
		case PopupMenu.POSITION_ALIGN_BR:
			gravity=Gravity.LEFT | Gravity.TOP;
			// Lines up the right edges and sets the menu above the anchor. For example, an anchor
			// at x 500 that is 100 wide, with a menu 300 wide, gives x = |500 - 200| = 300, so the
			// menu ends at 600 like the anchor. y is the anchor's top minus the menu's height.
			x=Math.abs(loc[0]-Math.abs(menuView.getMeasuredWidth()-anchorView.getMeasuredWidth()));
			y=loc[1]-menuView.getMeasuredHeight();
			break;
		case PopupMenu.POSITION_ALIGN_TL:
			gravity=Gravity.LEFT | Gravity.TOP;
			x=loc[0];
			y=loc[1];
			break;
		default:
			x=0;
			y=0;
			gravity=Gravity.CENTER;
			Logger.logErrorMessage("PopupMenu.java", "this type of menu not support yet！！！");
			break;
		}
		// Applies any pending window settings before showing.
		update();
		showAtLocation(anchorView, gravity, x, y);	
		
		
		if (animatedView != null) {
			animatedView.setVisibility(View.VISIBLE);
			AlphaAnimation aa = new AlphaAnimation(0.2f, 1.0f);
			aa.setDuration(300);
			animatedView.startAnimation(aa);
		}
	}

	@Override
    public void dismiss() {
        super.dismiss();
        // animatedView is optional; when it is null the menu closes without the fade.
        if (animatedView != null) {
        	animatedView.setVisibility(View.GONE);
            AlphaAnimation aa = new AlphaAnimation(1f, 0.2f); // 从1到0.2全透明
            aa.setDuration(300);
            animatedView.startAnimation(aa);
        }
    }
}
