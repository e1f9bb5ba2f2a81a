/*
 * A GridView that takes every touch from its item views and, during a drag, lets its ancestors
 * take the gesture back.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class Custom_GridView extends GridView {
	
	
 
    public Custom_GridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
 
	public Custom_GridView(Context context,AttributeSet attrs){
        super(context,attrs);
	}
	
	
	
	/**
	 * Returning true sends every touch in the grid to this view's own onTouchEvent instead of to
	 * the item views.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		//始终拦截触摸事件
		return true;
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Each move event undoes any earlier block on parent interception, so an enclosing
		// scroller can claim the drag.
		if(ev.getAction() == MotionEvent.ACTION_MOVE) {  //如果执行的是滑动
	        if(this.getParent() != null) {  
	            //允许父控件拦截触摸事件
	            this.getParent().requestDisallowInterceptTouchEvent(false);  
	        }  
	    } 
		return super.onTouchEvent(ev);
	}
}
