/*
 * Full-width, content-height popup shown at the bottom of the screen that fades a companion view
 * in and out with it. The constructor runs setup to make the content focusable, dismiss on key
 * events and close on outside touches. show places the window at the bottom of anchorView's window
 * and fades anchorView from 0.2 to full opacity, and dismiss closes the window and fades
 * anchorView back out.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.PopupWindow;

import cn.drasato.goldcoins.R;

public class BasePopupWindow extends PopupWindow {
    /**
     * Serves both as the parent view that showAtLocation needs and as the view made visible and
     * faded alongside the popup.
     */
    private View anchorView;

    private OnBasePopupShowListener showListener;

    public BasePopupWindow(Context context, View contentView, View anchorView) {
        super(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.anchorView = anchorView;
        setup(context, contentView, anchorView);
    }


    private void setup(Context context, View v, View anchorView) {
        // The content must be focusable in touch mode to receive key events, which
        // DismissOnKeyListener turns into a dismiss.
        v.setFocusableInTouchMode(true);
        v.setFocusable(true);
        v.setOnKeyListener(new DismissOnKeyListener(this));
        // A background drawable together with setOutsideTouchable lets touches outside the window
        // close it.
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparence));
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.menu_anim_style);
        // Applies the settings above to the window.
        update();
    }

    public void show() {
        if (showListener != null)
            showListener.onShow();
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        if (anchorView != null) {
            anchorView.setVisibility(View.VISIBLE);
            AlphaAnimation aa = new AlphaAnimation(0.2f, 1.0f);
            aa.setDuration(300);
            anchorView.startAnimation(aa);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (anchorView != null) {
            anchorView.setVisibility(View.GONE);
            AlphaAnimation aa = new AlphaAnimation(1f, 0.2f); // 从1到0.2全透明
            aa.setDuration(300);
            anchorView.startAnimation(aa);
        }
    }
}
