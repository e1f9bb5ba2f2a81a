/*
 * A HorizontalScrollView that flings 1.5 times as fast, lets its parent intercept drags, and
 * reports every scroll offset change to an optional OnScrollChangedListener.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalScrollView extends android.widget.HorizontalScrollView {
    
    private OnScrollChangedListener listener;
    
    public HorizontalScrollView(Context context) {
        super(context);
    }
    public HorizontalScrollView(Context context,  
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public HorizontalScrollView(Context context,  AttributeSet attrs) {
    	super(context, attrs);
    }
    @Override
    public void fling(int velocityX) {
        // Integer math truncates toward zero: 1001 becomes 1501, and -1001 becomes -1501.
        super.fling(velocityX*3/2);
    }
    
    @Override  
    public boolean onInterceptTouchEvent(MotionEvent ev) {  
            
        return super.onInterceptTouchEvent(ev); 
    }
    
    @Override
	public boolean onTouchEvent(MotionEvent ev) {
		// On each move event the parent is again allowed to intercept, so an enclosing container
		// can take over a drag that this view or a child had blocked.
		if(ev.getAction() == MotionEvent.ACTION_MOVE) {  //如果执行的是滑动
	        if(this.getParent() != null) {  
	            //允许父控件拦截触摸事件
	            this.getParent().requestDisallowInterceptTouchEvent(false);  
	        }  
	    } 
		
		return super.onTouchEvent(ev);
	}
    
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener sees the new and old offsets before the base class handles the change.
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
