/*
 * Bottom popup with year, month and day wheels for picking a date, starting at today. initViews
 * builds the wheels and attaches one DateChangedListener to all three. That listener calls back
 * into updateDays and reads dateListener, so popup and listener work on the same wheels.
 * setOkButton and setCancelButton make the buttons visible and attach click handlers, returning
 * the popup for chaining.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.widget.wheel.OnWheelChangedListener;
import cn.drasato.goldcoins.widget.wheel.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateSelectPopup extends BasePopupWindow {

	/**
	 * Read directly by DateChangedListener; while it is null, wheel changes only resize the day
	 * wheel and report nothing.
	 */
	public DateSelectListener dateListener;

    private Context context;
    private View contentView;

    public DateSelectPopup(Context context, View anchorView) {
        super(context, LayoutInflater.from(context).inflate(R.layout.layout_date_select_dialog, null), anchorView);
        this.context = context;
        contentView = getContentView();

        initViews(contentView);
    }


   private void initViews(View v) {

        Calendar calendar = Calendar.getInstance();
        WheelView month = (WheelView) v.findViewById(R.id.month);
        WheelView year = (WheelView) v.findViewById(R.id.year);
        WheelView day = (WheelView) v.findViewById(R.id.day);

        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH);

        // Each wheel gets this listener only after its start item is set, so the positioning done
        // here does not call onChanged.
        OnWheelChangedListener listener = new DateChangedListener(this, year, month, day,curYear);
        //month
        String months[] = new String[] { "一月", "二月", "三月", "四月", "五月", "六月", "七月","八月", "九月", "十月", "十一月", "十二月" } ;
        MonthNameAdapter wheelAdapter=new MonthNameAdapter(this, context, months,curMonth);
        month.setViewAdapter(wheelAdapter);
        month.setCurrentItem(curMonth);
        month.addChangedListener(listener);
        //year提前100，延后100
        YearWheelAdapter yearWheelAdapter=new YearWheelAdapter(this, context, curYear - 100, curYear + 100, 100);
        year.setViewAdapter(yearWheelAdapter);
        // Index 100 is curYear because the adapter's first entry is curYear - 100.
        year.setCurrentItem(100);
        year.addChangedListener(listener);
        //day
        updateDays(year, month, day);
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        day.addChangedListener(listener);
    }

    public DateSelectPopup setOkButton(int resId, View.OnClickListener l) {
        Button mOk = (Button) contentView.findViewById(R.id.bt_ok);
        Button mCancel = (Button) contentView.findViewById(R.id.bt_cancel);
        mOk.setVisibility(View.VISIBLE);
        mOk.setOnClickListener(l);
        return this;
    }

    public void setDateListener(DateSelectListener listener) {
        this.dateListener = listener;
    }
    /**
     * Rebuilds the day wheel for the chosen year and month and keeps the selected day in range.
     * maxDays is the month's actual length, and a day past it is clamped. For example, item 30
     * (day 31) in a 30-day month gives curDay 30, so the wheel scrolls to item 29. The year index
     * is mapped with the same current-year-minus-100 offset that DateChangedListener uses.
     */
    void updateDays(WheelView year, WheelView month, WheelView day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 100 + year.getCurrentItem());
        calendar.set(Calendar.MONTH, month.getCurrentItem());
        int maxDays = new GregorianCalendar(calendar.get(Calendar.YEAR), month.getCurrentItem(), 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        // A new adapter on every call; its highlighted entry is the calendar's day of month after
        // the year and month are set.
        YearWheelAdapter mDayWheelAdapter=new YearWheelAdapter(this, context, 1, maxDays,calendar.get(Calendar.DAY_OF_MONTH) - 1);
        day.setViewAdapter(mDayWheelAdapter);
        int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
        day.scrollToItem(curDay - 1, true);
    }

    public DateSelectPopup setCancelButton(int resId, View.OnClickListener l) {
        Button mOk = (Button) contentView.findViewById(R.id.bt_ok);
        Button mCancel = (Button) contentView.findViewById(R.id.bt_cancel);
        mCancel.setVisibility(View.VISIBLE);
        mCancel.setOnClickListener(l);
        return this;
    }

}
