/*
 * Stand-in for 47deg's SwipeListView (not served by any registry): a plain ListView that keeps the
 * swipe settings Activity_MyTargets sets. It does no swiping; rows and their buttons work as in a
 * ListView. Written from the project's calls only.
 */
package com.fortysevendeg.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Unlike 47deg's SwipeListView, rows never slide to reveal a back view, so the swipe mode,
 * actions, left offset and long-press opening set here have no effect.
 */
public class SwipeListView extends ListView {

	private int swipeMode;
	private int swipeActionRight;
	private int swipeActionLeft;
	private float offsetLeft;
	private boolean swipeOpenOnLongPress;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setSwipeMode(int swipeMode) {
		this.swipeMode = swipeMode;
	}

	public void setSwipeActionRight(int swipeActionRight) {
		this.swipeActionRight = swipeActionRight;
	}

	public void setSwipeActionLeft(int swipeActionLeft) {
		this.swipeActionLeft = swipeActionLeft;
	}

	/**
	 * The left offset in pixels.
	 */
	public void setOffsetLeft(float offsetLeft) {
		this.offsetLeft = offsetLeft;
	}

	public void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) {
		this.swipeOpenOnLongPress = swipeOpenOnLongPress;
	}
}
