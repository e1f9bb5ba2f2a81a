/*
 * Draws adapter items in a vertical column with a tinted band and two lines around the middle row.
 * currentItem is always the selection, while offset is only a pixel shift for drawing; scrollBy
 * adds to offset and moves currentItem whenever an item passes half a row. Drags call scrollBy
 * directly, flings feed it through computeScroll, and settle eases offset back to 0, while
 * changeCurrent tells listeners of every index change at once.
 */
package cn.drasato.goldcoins.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import cn.drasato.goldcoins.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel: the current item sits in the highlighted middle row with HALF_VISIBLE
 * neighbours above and below. Dragging or flinging moves the current item, and every change of it
 * is reported to the listeners.
 */
public class WheelView extends View {
	private static final int HALF_VISIBLE = 2;
	private static final int SETTLE_DURATION = 250;

	private AbstractWheelTextAdapter adapter;
	private int currentItem;
	/**
	 * addChangingListener and addChangedListener both add here, so a listener added through both
	 * is called twice per change.
	 */
	private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();

	/** Pixels the current item is drawn below the middle row; negative is above. */
	private int offset;
	/** Row height, measured from an item; 0 until measured for the current adapter. */
	private int itemHeight;
	/** Reused for every item, since each one is measured and drawn right after it is filled. */
	private View cachedView;

	private final Paint bandPaint = new Paint();
	private final Paint linePaint = new Paint();
	/**
	 * Runs in two modes told apart by flinging: fling yields y values from 0 whose differences go
	 * to scrollBy, while settle's startScroll runs y from offset to 0 and computeScroll copies it
	 * into offset.
	 */
	private final Scroller scroller;
	/** While flinging, the scroller gives drag deltas; otherwise it eases offset to 0. */
	private boolean flinging;
	private int lastScrollY;
	private VelocityTracker velocityTracker;
	private float lastTouchY;
	private float touchTravel;
	private final int touchSlop;
	private final int minFlingVelocity;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
		ViewConfiguration config = ViewConfiguration.get(context);
		touchSlop = config.getScaledTouchSlop();
		minFlingVelocity = config.getScaledMinimumFlingVelocity();
		bandPaint.setColor(0x140000F0);
		linePaint.setColor(0x400000F0);
		linePaint.setStrokeWidth(dp(1));
	}

	/**
	 * Shows a new adapter. The current index is kept, or clamped to the last item without telling
	 * the listeners.
	 */
	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		this.adapter = adapter;
		itemHeight = 0;
		int count = adapter == null ? 0 : adapter.getItemsCount();
		// Example: current 30 and a new adapter of 28 items gives 27; an empty or null adapter
		// gives 0.
		if (currentItem >= count)
			currentItem = Math.max(0, count - 1);
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * Makes index current at once and tells the listeners. animated only eases the drawing from
	 * where the item was shown. An index outside the items, or the current one, is ignored.
	 */
	public void setCurrentItem(int index, boolean animated) {
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem)
			return;
		scroller.forceFinished(true);
		if (animated && getWindowToken() != null) {
			int h = getItemHeight();
			int limit = (HALF_VISIBLE + 1) * h;
			// offset keeps the old item where it was drawn: from item 3 to 5 with h 60 and offset
			// 0 gives 120, so item 5 starts two rows low and eases up; the clamp at 3h, 180 here,
			// caps far jumps.
			offset = Math.max(-limit, Math.min(limit, offset + (index - currentItem) * h));
			settle();
		} else {
			offset = 0;
		}
		changeCurrent(index);
	}

	public void scrollToItem(int index, boolean animated) {
		setCurrentItem(index, animated);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		listeners.add(listener);
	}

	public void addChangedListener(OnWheelChangedListener listener) {
		listeners.add(listener);
	}

	private void changeCurrent(int index) {
		int old = currentItem;
		currentItem = index;
		invalidate();
		// Loops over a copy, so a listener that adds a listener while being called does not break
		// the iteration.
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(listeners))
			listener.onChanged(this, old, index);
	}

	/**
	 * Moves the wheel by dy pixels (down shows earlier items); the item nearest the middle row
	 * becomes current. The ends stop the wheel.
	 */
	private void scrollBy(int dy) {
		if (adapter == null || adapter.getItemsCount() == 0)
			return;
		int h = getItemHeight();
		int last = adapter.getItemsCount() - 1;
		offset += dy;
		// Example: h 60, currentItem 5, offset 0, dy 100: offset is 100, round(100/60) is 2,
		// target 3, and offset becomes 100 - 120 = -20, so item 3 is drawn 20 px above the middle.
		int target = Math.max(0, Math.min(last, currentItem - Math.round((float) offset / h)));
		offset -= (currentItem - target) * h;
		// Past the first or last item the leftover offset is dropped, so the wheel can't be
		// dragged beyond the ends; elsewhere rounding keeps offset within half a row.
		if ((target == 0 && offset > 0) || (target == last && offset < 0))
			offset = 0;
		invalidate();
		// A fast move can jump several items in one call, so the old and new indexes given to
		// listeners may differ by more than 1.
		if (target != currentItem)
			changeCurrent(target);
	}

	/** Eases the drawn offset back to 0, so the current item rests in the middle row. */
	private void settle() {
		// Cleared first so computeScroll treats the next scroller values as offsets, not fling
		// deltas.
		flinging = false;
		if (offset != 0) {
			scroller.startScroll(0, offset, 0, -offset, SETTLE_DURATION);
			invalidate();
		}
	}

	@Override
	public void computeScroll() {
		if (!scroller.computeScrollOffset())
			return;
		int y = scroller.getCurrY();
		if (flinging) {
			scrollBy(y - lastScrollY);
			lastScrollY = y;
		} else {
			offset = y;
		}
		// A finished fling hands over to settle to ease the leftover part of a row to 0; while the
		// scroller runs, invalidate keeps frames coming.
		if (scroller.isFinished()) {
			if (flinging)
				settle();
		} else {
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || adapter == null || adapter.getItemsCount() == 0)
			return false;
		if (velocityTracker == null)
			velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(event);
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A touch catches the wheel mid-fling or mid-settle; offset is kept, so the wheel
			// stays where it was drawn.
			scroller.forceFinished(true);
			flinging = false;
			lastTouchY = y;
			touchTravel = 0;
			if (getParent() != null)
				getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			int dy = (int) (y - lastTouchY);
			// Only whole pixels are used; moving lastTouchY by dy, not to y, keeps the fraction
			// for the next event, so slow drags still add up.
			lastTouchY += dy;
			touchTravel += Math.abs(dy);
			scrollBy(dy);
			break;
		case MotionEvent.ACTION_UP:
			velocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) velocityTracker.getYVelocity();
			if (touchTravel < touchSlop) {
				// A tap on a neighbour row turns the wheel to it.
				int h = getItemHeight();
				// Row of the tap relative to the middle: with height 300 and h 60, y 200 gives
				// floor((200 - 150 + 30) / 60) = 1, the row below.
				int target = currentItem + (int) Math.floor((y - getHeight() / 2f + h / 2f) / h);
				if (target != currentItem && target >= 0 && target < adapter.getItemsCount())
					setCurrentItem(target, true);
				else
					settle();
				performClick();
			} else if (Math.abs(velocity) > minFlingVelocity) {
				int h = getItemHeight();
				int last = adapter.getItemsCount() - 1;
				flinging = true;
				lastScrollY = 0;
				// The y bounds are the distances to the last and first items: currentItem 2 of 10
				// items, h 60 and offset 0 let y run from -420 to 120.
				scroller.fling(0, 0, 0, velocity, 0, 0,
						-((last - currentItem) * h + offset), currentItem * h - offset);
				invalidate();
			} else {
				settle();
			}
			recycleVelocityTracker();
			break;
		case MotionEvent.ACTION_CANCEL:
			settle();
			recycleVelocityTracker();
			break;
		}
		return true;
	}

	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops any animation and the drawn shift, so a reattached wheel shows its current item
		// centred; currentItem itself is kept.
		scroller.forceFinished(true);
		flinging = false;
		offset = 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		// Width comes from the widest item measured without limits, and only when the parent
		// doesn't fix it; each item is built through the one cachedView.
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY && adapter != null) {
			int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			for (int i = 0; i < adapter.getItemsCount(); i++) {
				View view = itemView(i);
				view.measure(unspecified, unspecified);
				width = Math.max(width, view.getMeasuredWidth());
			}
		}
		width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
		int height = (2 * HALF_VISIBLE + 1) * getItemHeight() + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int h = getItemHeight();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2f;
		canvas.drawRect(0, top, getWidth(), top + h, bandPaint);
		canvas.drawLine(0, top, getWidth(), top, linePaint);
		canvas.drawLine(0, top + h, getWidth(), top + h, linePaint);
		if (adapter == null || width <= 0)
			return;
		int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int heightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
		// One row more on each side, for the row sliding in while the wheel moves.
		for (int row = -HALF_VISIBLE - 1; row <= HALF_VISIBLE + 1; row++) {
			int index = currentItem + row;
			if (index < 0 || index >= adapter.getItemsCount())
				continue;
			View view = itemView(index);
			view.measure(widthSpec, heightSpec);
			view.layout(0, 0, width, h);
			canvas.save();
			// Row r is drawn r rows from the middle plus offset; with offset -20 the current item
			// sits 20 px above the band.
			canvas.translate(getPaddingLeft(), top + row * h + offset);
			view.draw(canvas);
			canvas.restore();
		}
	}

	private View itemView(int index) {
		cachedView = adapter.getItem(index, cachedView, null);
		return cachedView;
	}

	private int getItemHeight() {
		// Measured once per adapter from one item, so all rows share its height, and with no items
		// 24 dp is used; 12 dp of spacing and a floor of 1 keep h above 0 for the divisions in
		// scrollBy and onTouchEvent.
		if (itemHeight == 0) {
			int textHeight = (int) dp(24);
			if (adapter != null && adapter.getItemsCount() > 0) {
				int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				View view = itemView(Math.min(currentItem, adapter.getItemsCount() - 1));
				view.measure(unspecified, unspecified);
				textHeight = view.getMeasuredHeight();
			}
			itemHeight = Math.max(1, textHeight + (int) dp(12));
		}
		return itemHeight;
	}

	private float dp(float value) {
		return value * getResources().getDisplayMetrics().density;
	}
}
