/*
 * A TextView that prints a line to standard output for each move event it receives and otherwise
 * handles touches as usual.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class Custom_TextView extends TextView {
	
	
 
    public Custom_TextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
 
	public Custom_TextView(Context context,AttributeSet attrs){
        super(context,attrs);
	}
	
	public Custom_TextView(Context context){
        super(context);
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Only move events are logged, and every event, moves included, still reaches the default
		// handling.
		if(ev.getAction() == MotionEvent.ACTION_MOVE) {
			System.out.println("action move! ");
	    }
		return super.onTouchEvent(ev);
	}
}
