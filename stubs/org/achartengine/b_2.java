/*
 * Stand-in for AChartEngine's graphical chart view (not served by any registry): draws the series
 * as a pie in the slice renderers' colours and finds the slice under the last touch. Written from
 * the project's calls only.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class b_2 extends View {

	/** Size in dp when the parent sets no bound. */
	private static final int DEFAULT_SIZE_DP = 300;
	/** Colour of a slice that has no renderer. */
	private static final int DEFAULT_COLOR = 0xFF888888;

	private final org.achartengine.b.a series;
	private final org.achartengine.c.b renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	private boolean touched;
	private float touchX;
	private float touchY;

	public b_2(Context context, org.achartengine.b.a series,
			org.achartengine.c.b renderer) {
		super(context);
		this.series = series;
		this.renderer = renderer;
		paint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Centre x, centre y and radius of the pie, or null when the view has no room. The pie sits
	 * inside the renderer's margins (or the whole view if they leave no room), and keeps a tenth
	 * of its radius free so a pulled-out slice still fits.
	 */
	private float[] pieGeometry() {
		int w = getWidth();
		int h = getHeight();
		if (w <= 0 || h <= 0) {
			return null;
		}
		int[] m = renderer.getMargins();
		float left = m[1];
		float top = m[0];
		float right = w - m[3];
		float bottom = h - m[2];
		if (right - left <= 0 || bottom - top <= 0) {
			left = 0;
			top = 0;
			right = w;
			bottom = h;
		}
		float radius = Math.min(right - left, bottom - top) / 2f * 0.9f;
		if (radius <= 0) {
			return null;
		}
		return new float[] { (left + right) / 2f, (top + bottom) / 2f, radius };
	}

	private double total() {
		double total = 0;
		for (int i = 0; i < series.getItemCount(); i++) {
			total += Math.max(0, series.getValue(i));
		}
		return total;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float[] g = pieGeometry();
		double total = total();
		if (g == null || total <= 0) {
			return;
		}
		float radius = g[2];
		float pull = radius / 10f;
		float angle = renderer.getStartAngle();
		for (int i = 0; i < series.getItemCount(); i++) {
			float sweep = (float) (Math.max(0, series.getValue(i)) / total * 360.0);
			if (sweep <= 0) {
				continue;
			}
			float cx = g[0];
			float cy = g[1];
			int color = DEFAULT_COLOR;
			if (i < renderer.a_3()) {
				org.achartengine.c.c slice = renderer.a(i);
				color = slice.getColor();
				if (slice.isHighlighted()) {
					// Pulled out along the middle of the slice.
					double mid = Math.toRadians(angle + sweep / 2f);
					cx += (float) (Math.cos(mid) * pull);
					cy += (float) (Math.sin(mid) * pull);
				}
			}
			paint.setColor(color);
			oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
			canvas.drawArc(oval, angle, sweep, true, paint);
			angle += sweep;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
			touched = true;
			touchX = event.getX();
			touchY = event.getY();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Returns the slice under the last touch, or null when there was none or it was off the pie.
	 */
	public org.achartengine.b.c getCurrentSeriesAndPoint() {
		float[] g = pieGeometry();
		double total = total();
		if (!touched || g == null || total <= 0) {
			return null;
		}
		float dx = touchX - g[0];
		float dy = touchY - g[1];
		if (Math.hypot(dx, dy) > g[2]) {
			return null;
		}
		// Screen y grows downwards, so this angle runs clockwise like drawArc's.
		double angle = Math.toDegrees(Math.atan2(dy, dx)) - renderer.getStartAngle();
		angle = ((angle % 360.0) + 360.0) % 360.0;
		double start = 0;
		int last = -1;
		for (int i = 0; i < series.getItemCount(); i++) {
			double sweep = Math.max(0, series.getValue(i)) / total * 360.0;
			if (sweep <= 0) {
				continue;
			}
			last = i;
			if (angle < start + sweep) {
				return new org.achartengine.b.c(i);
			}
			start += sweep;
		}
		// Rounding can leave the very end of the last slice just past the sum.
		return last < 0 ? null : new org.achartengine.b.c(last);
	}

	/**
	 * Redraws the chart.
	 */
	public void d() {
		// AChartEngine's repaint posts the redraw through the view's handler; invalidate here has
		// to be called on the UI thread.
		invalidate();
	}

	/**
	 * Takes the room the parent offers and keeps the pie square when neither side is fixed; with
	 * no bound at all, 300dp.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int fallback = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
		int wMode = MeasureSpec.getMode(widthMeasureSpec);
		int hMode = MeasureSpec.getMode(heightMeasureSpec);
		int w = wMode == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(widthMeasureSpec);
		int h = hMode == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(heightMeasureSpec);
		if (wMode != MeasureSpec.EXACTLY && hMode != MeasureSpec.EXACTLY) {
			int side = Math.min(w, h);
			w = side;
			h = side;
		} else if (wMode != MeasureSpec.EXACTLY) {
			w = Math.min(w, h);
		} else if (hMode != MeasureSpec.EXACTLY) {
			h = Math.min(w, h);
		}
		setMeasuredDimension(w, h);
	}
}
