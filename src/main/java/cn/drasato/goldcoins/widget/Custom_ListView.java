/*
 * A ListView that, while the finger moves, again lets its parent intercept touches so an enclosing
 * scroll container can take over the drag.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class Custom_ListView extends ListView{

	
	public Custom_ListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
  
	public Custom_ListView(Context context,AttributeSet attrs){
        super(context,attrs);
	}
	
	public Custom_ListView(Context context) {
		super(context);
	}
	
	

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		// Adds nothing to the default interception.
		return super.onInterceptTouchEvent(ev);
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Runs on every move event and undoes any earlier request to block parent interception;
		// the event still reaches the list afterwards.
		if(ev.getAction() == MotionEvent.ACTION_MOVE) {  //如果执行的是滑动
	        if(this.getParent() != null) {  
	            //允许父控件拦截触摸事件
	            this.getParent().requestDisallowInterceptTouchEvent(false);  
	        }  
	    } 
		return super.onTouchEvent(ev);
	}
}
