/*
 * Builds the list rows for one day as 34 half-hour slots starting at 7:00. Each row shows its time
 * range, the event stored for that slot or a "+" placeholder, and a category label. Events are
 * looked up by the exact start millis that slotMillis gives a row. EventClickListener and
 * SelectClickListener use the same arithmetic and read and write this adapter's package-private
 * fields. A range selection made through SelectClickListener survives only the refresh that it
 * triggers itself; any other notifyDataSetChanged clears it.
 */
package cn.drasato.goldcoins.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.bean.Event;
import cn.drasato.goldcoins.util.DateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter that creates the half-hour rows of a single day, starting at 7AM.
 */
public class DayAdapter extends BaseAdapter {
	/**
	 * Scratch time reused by every getView call. The constructor fixes its date and zeroes the
	 * seconds, and getView only rewrites hour and minute before each toMillis.
	 */
	Time time = new Time();

	/**
	 * Keyed by slot start millis as returned by slotMillis, so a stored event shows only if its
	 * key matches a row start exactly.
	 */
	Map<Long, Event> events;

	public DayAdapter(Context context, long start) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		events = new HashMap<Long, Event>();

		this.dayStart = start;
		time.set(dayStart);
		time.hour = 7;
		time.minute = 0;
		time.second = 0;

		this.eventClickListener = new EventClickListener(this);
		this.selectClickListener = new SelectClickListener(this);
	}

	/**
	 * Row n starts 7 hours plus n half-hours after dayStart. Row 0 is dayStart + 7:00, row 3 is
	 * dayStart + 8:30, and the last row, 33, starts at 23:30.
	 */
	long slotMillis(int item) {
		// We fill our grid with a half-hour per cell
		return dayStart + DateUtils.HOUR_IN_MILLIS * 7 + (item * DateUtils.MINUTE_IN_MILLIS * 30);
	}

	/** {@inheritDoc} */
	public int getCount() {
		// Let's roll from 7AM to midnight.
		return 34;
	}

	/** {@inheritDoc} */
	public Object getItem(int position) {
		return position;
	}

	/** {@inheritDoc} */
	public long getItemId(int position) {
		return position;
	}

	/** {@inheritDoc} */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row view gets its click listeners only once. They still work for any row because
		// they read the row index from the tag set on every bind below.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_event_list_day, null);
			holder = new ViewHolder();
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.typeText = (TextView) convertView.findViewById(R.id.type);
			holder.typeBackground = (LinearLayout) convertView.findViewById(R.id.type_bg);
			holder.introIcon = convertView.findViewById(R.id.iv_has_introduce);

			holder.nameText.setOnClickListener(eventClickListener);
			holder.timeText.setOnClickListener(selectClickListener);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Position 5 gives hour 5 / 2 + 7 = 9 and minute 30. Being odd, its end moves to hour 10,
		// minute 0, so the label reads 9:30-10:00.
		time.hour = position / 2 + 7;
		time.minute = position % 2 == 0 ? 0 : 30;
		// "7:00-7:30", "7:30-8:00", "8:00-8:30", "8:30-9:00"
		String start = DateUtil.formatTime(time.toMillis(false));
		if (position % 2 == 0) {
			time.minute = 30;
		} else {
			time.hour++;
			time.minute = 0;
		}
		String end = DateUtil.formatTime(time.toMillis(false));
		holder.timeText.setText(start + "-" + end);

		// Only the two endpoint rows are tinted; rows between the selection start and end stay
		// transparent.
		if (position == selectionStartIndex || position == selectionEndIndex) {
			holder.timeText.setBackgroundColor(startColor);
		} else {
			holder.timeText.setBackgroundColor(Color.TRANSPARENT);
		}

		long rowTime = slotMillis(position);
		// Both clickable views carry the row index under gold_item_line so the shared listeners
		// can map a tap back through slotMillis.
		holder.nameText.setTag(R.id.gold_item_line, position);
		holder.timeText.setTag(R.id.gold_item_line, position);
		if (events != null && events.get(rowTime) != null) {
			Event event = events.get(rowTime);
			// Reused views must be fully reset in both branches. Text, gravity, category text and
			// background colour are all set whether or not an event exists.
			holder.nameText.setText(buildStyledText(event.getName(), 0xFF484850));
			holder.nameText.setGravity(Gravity.LEFT);

			holder.typeText.setText(event.getCategory().getName());
			holder.typeBackground.setBackgroundColor(event.getCategory().getColor());
		} else {
			holder.nameText.setText(buildStyledText("+", 0xFFBABAC5));
			holder.nameText.setGravity(Gravity.CENTER);

			holder.typeText.setText(R.string.no_state_yet);
			holder.typeBackground.setBackgroundColor(0xFFAAAAAA);
		}
		return convertView;
	}

	private SpannableString buildStyledText(String title, int color) {
		SpannableString text = new SpannableString(title);
		text.setSpan(new ForegroundColorSpan(color), 0, title.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	/**
	 * Copies the entries into the adapter's own map, so later changes to the caller's map are not
	 * seen until the next call. The refresh it triggers also clears any selection.
	 */
	public void setEvents(Map<Long, Event> datas) {
		this.events.clear();
		this.events.putAll(datas);
		notifyDataSetChanged();
	}

	/**
	 * One-shot flag: SelectClickListener sets it just before calling notifyDataSetChanged so that
	 * single refresh keeps the selection, and notifyDataSetChanged resets it afterwards.
	 */
	boolean keepSelection = false;
	/**
	 * Slot start millis of the selection endpoints, from slotMillis; 0 means that endpoint is
	 * unset.
	 */
	long selectionStart = 0; // 半小时标准
	long selectionEnd = 0; // 半小时标准
	/**
	 * Row indices of the selection endpoints used for highlighting; -1 means unset.
	 */
	int selectionStartIndex = -1;
	int selectionEndIndex = -1;

	/** {@inheritDoc} */
	@Override
	public void notifyDataSetChanged() {
		if (!keepSelection) {
			selectionStart = 0;
			selectionStartIndex = -1;
			selectionEnd = 0;
			selectionEndIndex = -1;
		}
		super.notifyDataSetChanged();
		// Reset after the refresh so the next call, from setEvents or elsewhere, drops the
		// selection again.
		keepSelection = false;
	}

	private LayoutInflater inflater;
	private long dayStart;
	private View.OnClickListener eventClickListener;
	private View.OnClickListener selectClickListener;

	Context context;
	/**
	 * Background for the selection's endpoint time labels.
	 */
	static private final int startColor = 0xFF4CBEE8;
}
