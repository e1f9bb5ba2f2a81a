/*
 * Builds a scrollable grid for a week or a month. There are 35 rows: row 0 carries the column
 * dates and each later row is a half-hour slot from 7:00. Columns are 200 px wide; column 0 labels
 * the row and each other column is a day. Cells are created lazily by ensureCells as horizontal
 * scrolling exposes them, and fillCells binds only those inside the visible window computed from
 * scrollX. The pager's scroll listener feeds onScrollChanged, which stores the offset and
 * refreshes every row. ItemClickListener reads events, context and slotMillis directly, so event
 * keys must match slotMillis.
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
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drasato.goldcoins.GlobalConfig;
import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.bean.Event;
import cn.drasato.goldcoins.util.DateUtil;
import cn.drasato.goldcoins.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter that creates the rows of a week or month grid of half-hour slots
 */
public class WeekAdapter extends BaseAdapter {
    Time baseTime = new Time();

    /**
     * A separate view type for the header row keeps the ListView from recycling it into slot rows,
     * or the reverse.
     */
    private final static int ITEM_VIEW_TYPE_HEADER = 0;
    private final static int ITEM_VIEW_TYPE_ITEM = 1;

    /**
     * Mode 3 gives eight columns. Mode 4 gives one column per day of the start's month plus the
     * label column. Any other mode leaves columnCount at 0.
     */
    public WeekAdapter(Context context, long start, int mode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.weekStart = start;

        monthTime = new Time();
        monthTime.set(weekStart);
        this.mode = mode;
        // 首列为行标题，其余每列一天
        if(3 == this.mode) {
            columnCount = 8;
        } else if(4 == this.mode) {
            // A 30-day month gives 31 columns.
            columnCount = monthTime.getActualMaximum(Time.MONTH_DAY)+1;
        }
        // Full row width in px; a week spans 8 * 200 = 1600.
        columnWidth = columnCount * 200;

        this.itemClickListener = new ItemClickListener(this);

        baseTime.set(weekStart);
        baseTime.hour = 7;
        baseTime.minute = 0;
        baseTime.second = 0;
    }

    /**
     * Column d is day offset d - 1 from weekStart, and row r starts (r - 1) half-hours after 7:00.
     * Row 3 in column 2 is therefore the second day at 8:00. Row 0 yields 6:30, which still falls
     * on column d's date for the header text.
     */
    long slotMillis(int item, int day) {
        // We fill our grid with a half-hour per cell
        return weekStart + DateUtils.DAY_IN_MILLIS * (day-1) + DateUtils.HOUR_IN_MILLIS * 7
                + ((item-1) * DateUtils.MINUTE_IN_MILLIS * 30);
    }
    
    private SpannableString buildStyledText(String title, int color) {
        SpannableString text = new SpannableString(title);
        text.setSpan(new ForegroundColorSpan(color), 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Fills the gold_index resource format with the row number, so row labels show the index
     * rather than the clock time.
     */
    private String headerText(int line) {
        return String.format(context.getResources().getString(R.string.gold_index), line);
    }

    private String formatSlotDate(int item, int day) {
        return DateUtil.formatMonthDay(slotMillis(item, day));
    }

    /**
     * Binds only the cells near the visible horizontal window; cells outside it are not touched on
     * this pass.
     */
    private void fillCells(int position, ItemHolder holder) {
        Logger.logDebug("WeekAdapter.java", "insureGolds: "+position);
        // Take screenWidth 1080 and scrollX 450. First is (450 + 199) / 200 = 3. Last is (1530 +
        // 199) / 200 + 1 = 9, clamped to 8 for a week. First then steps back to 2, so columns 2 to
        // 7 are bound. At scrollX up to 200, binding starts at column 0.
        int firstVisibleCell = 0;
        if(scrollX > 200) {
            firstVisibleCell = (scrollX+200-1)/200;
        }
        
        int lastVisibleCell = (scrollX+GlobalConfig.screenWidth+200-1)/200+1;
        if(lastVisibleCell > columnCount) {
            lastVisibleCell = columnCount;
        }
        if(firstVisibleCell > 0) {
            firstVisibleCell = firstVisibleCell - 1;
        }
        
        for(int i=firstVisibleCell; i<lastVisibleCell; i++) {
            TextView curTextView = holder.cellViews.get(i);
            // Columns are created left to right, so the first missing cell means none after it
            // exist yet.
            if(curTextView == null) {
                break;
            }
            
            curTextView.setTag(R.id.gold_item_line, position);
            curTextView.setTag(R.id.gold_item_column, i);
            // 头部
            if (position == 0) {
                if(i == 0) {
                    curTextView.setText(R.string.gold);
                } else {
                    if(mode == 3) {
                        curTextView.setText(GlobalConfig.weekTitles[i-1] + "\n" + formatSlotDate(position, i));
                    } else {
                        curTextView.setText((monthTime.month+1)+"月"+i+"日");
                    }
                }
            } else  {
                // Column 0 holds the row label on a transparent background.
                if(position > 0 && i == 0) {
                    curTextView.setText(headerText(position));
                    curTextView.setGravity(Gravity.CENTER);
                    curTextView.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    // Every branch resets text, gravity and background because the cell may have
                    // shown another slot before.
                    long rowTime = slotMillis(position, i);
                    if (events != null && events.get(rowTime) != null) {
                        Event event = events.get(rowTime);
                        curTextView.setText(buildStyledText(event.getName(), 0xFF484850));
                        curTextView.setGravity(Gravity.LEFT);

                        curTextView.setBackgroundColor(event.getCategory().getColor());
                    } else {
                        curTextView.setText(buildStyledText("+", 0xFFBABAC5));
                        curTextView.setGravity(Gravity.CENTER);
                        curTextView.setBackgroundResource(R.drawable.bg_list_item_selector);
                    }
                }
            }
            Logger.logDebug("WeekAdapter.java", "insure golds "+position+"  "+i);
        }
    }

    /**
     * Creates enough 200 px cells to cover the screen width plus the scroll offset, appending
     * after those already in the row. Existing cells are never removed.
     */
    private void ensureCells(int position, ItemHolder holder) {
        Logger.logDebug("WeekAdapter.java", "insureItemView: position="+position);
        int hasMade = holder.rowLayout.getChildCount();
        View curView = null;
        int lastCellWidth = hasMade * 200;
        if(hasMade<columnCount) {
            // Ceiling of the uncovered width in cells. With screenWidth 1080, scrollX 0 and no
            // cells, (1080 + 199) / 200 = 6. After scrolling to 450 with 6 made, (330 + 199) / 200
            // = 2 more.
            int needMake = (GlobalConfig.screenWidth+scrollX-lastCellWidth+200-1)/200;
            if(needMake > 0) {
                Logger.logDebug("WeekAdapter.java", "insureItemView: needMake="+needMake+"   hasMade="+hasMade);
                for(int i=0; i<needMake; i++) {
                    int column = i+hasMade;
                    // 头部
                    if (position == 0) {
                        curView = inflater.inflate(R.layout.item_event_list_week_top, null);
                    } else {
                        curView = inflater.inflate(R.layout.item_event_list_week_item, null);
                    }
                    TextView curTextView = (TextView) curView.findViewById(R.id.name);
                    // One listener serves all cells; it tells them apart by the tags fillCells
                    // sets.
                    curTextView.setOnClickListener(itemClickListener);
                    holder.cellViews.put(column, curTextView);
                    curTextView.setId(column);
                    curView.setLayoutParams(new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT));
                    Logger.logDebug("WeekAdapter.java", "add Gold Item: "+column);
                    // 头部
                    if (0 == position) {
                        // Week headers use two lines, the day name over the date.
                        if(mode == 3) {
                            curTextView.setLines(2);
                        }
                        // Header text is set only here, when the cell is created, because getView
                        // never calls fillCells for row 0.
                        if(column == 0) {
                            curTextView.setText(R.string.gold);
                        } else {
                            if(column < columnCount) {
                                if(mode == 3) {
                                    // weekTitles is offset by one because column 0 is the label
                                    // column, so it needs at least seven entries for a week.
                                    curTextView.setText(GlobalConfig.weekTitles[column-1] + "\n" + formatSlotDate(position, column));
                                } else {
                                    // Time.month counts from 0, so the fifth column of March reads
                                    // 3月5日.
                                    curTextView.setText((monthTime.month+1)+"月"+column+"日");
                                }
                            }
                            
                        }
                    }
                    holder.rowLayout.addView(curView);
                }
            }
        }
    }

    /** {@inheritDoc} */
    public int getCount() {
        // Header row plus half-hour rows from 7AM to midnight.
        return 35;
    }

    /** {@inheritDoc} */
    public Object getItem(int position) {
        return position;
    }

    /** {@inheritDoc} */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0 == position ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /** {@inheritDoc} */
    public View getView(int position, View convertView, ViewGroup parent) {
        Logger.logDebug("WeekAdapter.java", "convertView position: "+position+" convertView is "+(convertView == null ? "null" : convertView));
        ItemHolder holder;
        // A header request without a recyclable view reuses headerView when one exists. The first
        // such request inflates one view to return and a second to keep.
        if (null == convertView) {
            if(position == 0 && headerView != null) {
                convertView = headerView;
            } else {
                convertView = inflater.inflate(R.layout.item_event_list_week_line, null);
                
                if(position == 0) {
                    headerView = inflater.inflate(R.layout.item_event_list_week_line, null);
                }
            }
            
            holder = new ItemHolder();
            holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.ll_golds_list_item);
            // Row width is set to the full column span so the horizontal scroll container can
            // reach every day.
            holder.rowLayout.setLayoutParams(new AbsListView.LayoutParams(columnWidth, AbsListView.LayoutParams.WRAP_CONTENT));
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        
        // Cells are created before binding so fillCells finds them. Row 0 is not rebound because
        // its text was fixed at creation.
        ensureCells(position, holder);
        if(position != 0) {
            fillCells(position, holder);
        }
        
        return convertView;
    }

    /**
     * Stores the scroll offset and refreshes all rows, which creates and binds newly exposed
     * columns.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Logger.logDebug("WeekAdapter.java", "onScrollChanged: lift="+l+"   top="+t);
        scrollX = l;
        scrollY = t;
        this.notifyDataSetChanged();
    }

    /**
     * Keyed by slot start millis from slotMillis; null until the first setEvents call.
     */
    Map<Long, Event> events;
    public void setEvents(Map<Long, Event> datas) {
        // The first call copies the caller's map; later calls clear and refill that copy, so the
        // caller's map is never changed.
        if(events == null) {
            events = new HashMap<Long, Event>(datas);
        } else {
            events.clear();
            events.putAll(datas);
        }
        this.notifyDataSetChanged();
    }
    
    /**
     * Holds weekStart's date. Its month labels the month headers, and its month length sizes the
     * month grid.
     */
    private Time monthTime;
    private View headerView;
    
    /**
     * Includes column 0, the row-label column.
     */
    private int columnCount;

    private LayoutInflater inflater;
    private long weekStart;
    private int columnWidth;
    /**
     * Horizontal scroll offset in px from the page's scroll view. It decides which columns
     * ensureCells creates and fillCells binds.
     */
    private int scrollX = 0;
    private int scrollY = 0;
    private int mode;

    private View.OnClickListener itemClickListener;

    Context context;
}
