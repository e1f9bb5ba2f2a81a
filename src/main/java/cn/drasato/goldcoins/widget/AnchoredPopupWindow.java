/*
 * A full-width popup that opens just below an anchor view, closes on any key press, and fades a
 * separate optional view in and out with it. The constructor wires the content view to
 * PopupKeyListener. show() notifies an OnPopupShowListener, then positions the window from the
 * anchor's screen location. dismiss() hides the faded view again.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.widget.PopupWindow;

import cn.drasato.goldcoins.R;

public class AnchoredPopupWindow extends PopupWindow{
	private View anchorView;
	private OnPopupShowListener listener;
	private View animatedView;
	
	public AnchoredPopupWindow(Context context, View contentView, View anchorView, View animatedView) {
		super(contentView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		this.animatedView = animatedView;
		this.anchorView = anchorView;
		setup(context, contentView, animatedView);
	}
	
	private void setup(Context context, View contentView, View animatedView) {
		// The content view has to be focusable in touch mode to receive key events, which
		// PopupKeyListener turns into a dismiss.
		contentView.setFocusableInTouchMode(true);
		contentView.setFocusable(true);
		contentView.setOnKeyListener(new PopupKeyListener(this));
        
        Resources resources = context.getResources();
        Drawable background = resources.getDrawable(R.drawable.transparence);
        
        setBackgroundDrawable(background);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.menu_top_anim_style);
        update();
	}
	
	public void show() {
		// The listener runs before the window is placed on screen.
		if(listener != null)
			listener.onShow();
		int[] location = new int[2];
        anchorView.getLocationOnScreen(location);     
        // The y offset is the anchor's top on screen plus its measured height, so the popup's top
        // edge meets the anchor's bottom: an anchor at y 120 that is 48 pixels tall puts it at
        // 168.
        showAtLocation(anchorView,Gravity.TOP,0,location[1]+anchorView.getMeasuredHeight());
        if(animatedView != null) {  //显示动画
			animatedView.setVisibility(View.VISIBLE);
			// Fades from 20% to full opacity over 300 ms.
			AlphaAnimation alph = new AlphaAnimation(0.2f,1.0f);
			alph.setDuration(300);
			animatedView.startAnimation(alph);
		}
	}

	
	public void setOnShowListener(OnPopupShowListener listener) {
		this.listener = listener;
	}



	@Override
	public void dismiss() {
		super.dismiss();
		if(animatedView != null) {  //隐藏动画
			animatedView.setVisibility(View.GONE);
			AlphaAnimation alph = new AlphaAnimation(1.0f,0.2f);
			alph.setDuration(300);
			animatedView.startAnimation(alph);
		}
	}

}
