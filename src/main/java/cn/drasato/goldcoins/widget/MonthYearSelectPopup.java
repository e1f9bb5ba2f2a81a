/*
 * Bottom popup for picking a month and year, reusing the date layout with its day wheel hidden.
 * initViews attaches one MonthYearChangedListener to all three wheels. That listener calls
 * updateDays and reads listener, so popup and listener act on the same wheels. The year wheel
 * spans 100 years either side of the current year. setOkButton and setCancelButton reveal the
 * buttons, attach handlers and return the popup for chaining.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.widget.wheel.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class MonthYearSelectPopup extends BasePopupWindow {

	/**
	 * Read directly by MonthYearChangedListener; while it is null, changes are not reported.
	 */
	public MonthYearSelectListener listener;

    private Context context;
    private View contentView;

    public MonthYearSelectPopup(Context context, View anchorView) {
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

        // The day wheel is still built and kept in range below, but it is never shown.
        day.setVisibility(View.GONE);
        
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH);

        // Each wheel gets this listener only after its start item is set, so the initial
        // positioning does not call onChanged.
        MonthYearChangedListener listener = new MonthYearChangedListener(this, year, month, day,curYear);
        //month
        String months[] = new String[] { "一月", "二月", "三月", "四月", "五月", "六月", "七月","八月", "九月", "十月", "十一月", "十二月" } ;
        MonthPickerAdapter wheelAdapter=new MonthPickerAdapter(this, context, months,curMonth);
        month.setViewAdapter(wheelAdapter);
        month.setCurrentItem(curMonth);
        month.addChangedListener(listener);
        //year提前100，延后100
        YearPopupWheelAdapter yearWheelAdapter=new YearPopupWheelAdapter(this, context, curYear - 100, curYear + 100, 100);
        year.setViewAdapter(yearWheelAdapter);
        // Index 100 is curYear because the adapter's first entry is curYear - 100.
        year.setCurrentItem(100);
        year.addChangedListener(listener);
        //day
        updateDays(year, month, day);
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        day.addChangedListener(listener);
    }

    public MonthYearSelectPopup setOkButton(int resId, View.OnClickListener l) {
        Button mOk = (Button) contentView.findViewById(R.id.bt_ok);
        Button mCancel = (Button) contentView.findViewById(R.id.bt_cancel);
        mOk.setVisibility(View.VISIBLE);
        mOk.setOnClickListener(l);
        return this;
    }

    public void setDateListener(MonthYearSelectListener listener) {
        this.listener = listener;
    }
    /**
     * Resizes the hidden day wheel to the chosen month's length and clamps the day. For example,
     * item 30 (day 31) in a 30-day month gives curDay 30 and a scroll to item 29. The year index
     * uses the same current-year-minus-100 offset as MonthYearChangedListener.
     */
    void updateDays(WheelView year, WheelView month, WheelView day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 100 + year.getCurrentItem());
        calendar.set(Calendar.MONTH, month.getCurrentItem());
        int maxDays = new GregorianCalendar(calendar.get(Calendar.YEAR), month.getCurrentItem(), 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        // A fresh adapter on every call; the highlighted day comes from the calendar after the
        // year and month are set.
        YearPopupWheelAdapter mDayWheelAdapter=new YearPopupWheelAdapter(this, context, 1, maxDays,calendar.get(Calendar.DAY_OF_MONTH) - 1);

        day.setViewAdapter(mDayWheelAdapter);
        int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
        day.scrollToItem(curDay - 1, true);
    }

    public MonthYearSelectPopup setCancelButton(int resId, View.OnClickListener l) {
        Button mOk = (Button) contentView.findViewById(R.id.bt_ok);
        Button mCancel = (Button) contentView.findViewById(R.id.bt_cancel);
        mCancel.setVisibility(View.VISIBLE);
        mCancel.setOnClickListener(l);
        return this;
    }

}
