/*
 * Lets the user create or edit calendar events in half-hour slices. onCreate first reads the
 * launching intent to pick a mode (new, edit by id, or a start/end range), then binds the views
 * and fills them for that mode. Time pickers, the type menu and text-editor listeners are each
 * handed this activity and drive the shared fields startMillis, endMillis and selectedType.
 * btnConfirm validates those fields and checks for other events in the chosen span, asking through
 * a dialog when there are any. It then writes the span as 30-minute rows through DBHelper; in edit
 * mode it deletes the old row first.
 */
package cn.drasato.goldcoins.ui;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.db.DBHelper;
import cn.drasato.goldcoins.bean.Event;
import cn.drasato.goldcoins.bean.EventType;
import cn.drasato.goldcoins.util.KeyboardUtil;
import cn.drasato.goldcoins.util.Logger;
import cn.drasato.goldcoins.widget.BasePopupWindow;
import cn.drasato.goldcoins.widget.DateTimeSelectPopup;
import cn.drasato.goldcoins.widget.MessageDialog;
import cn.drasato.goldcoins.widget.PopupMenu;
import cn.drasato.goldcoins.widget.ToastUtil;

import java.util.List;
import java.util.Map;

public class EditEventActivity extends BaseActivity {

	/**
	 * 新建事件模式1
	 **/
	private final int MODE_NEW = 1;
	/**
	 * 编辑事件模式2
	 **/
	private final int MODE_EDIT = 2;
	/**
	 * 从直接选择两时间段模式3
	 **/
	private final int MODE_RANGE = 3;

	/**
	 * Set once by readIntentExtras before any view is built; fillFields, saveEvents and btnConfirm
	 * all branch on it.
	 */
	int mode = MODE_NEW;

	EditText nameInput;
	EditText notesInput;
	EditText contactsInput;
	EditText locationInput;
	TextView endTimeView,startTimeView;
	private TextView typeView;
	/**
	 * Loaded only in MODE_EDIT, and dereferenced by fillFields and btnConfirm only in that mode.
	 */
	Event event;

	/**
	 * Any positive start makes readIntentExtras choose MODE_RANGE with a 30-minute end, so
	 * MODE_NEW is reached only when the start is zero or negative.
	 */
	public static Intent createNewIntent(Context context, long startMillis) {
		Intent intent = new Intent(context, EditEventActivity.class);
		intent.putExtra("start_million", startMillis);
		return intent;
	}

	/**
	 * The id must be positive; readIntentExtras treats 0 and the -1 default as no id.
	 */
	public static Intent createEditIntent(Context context, int eventId) {
		Intent intent = new Intent(context, EditEventActivity.class);
		intent.putExtra("event_id", eventId);
		return intent;
	}

	public static Intent createRangeIntent(Context context, long startMillis,
			long endMillis) {
		Intent intent = new Intent(context, EditEventActivity.class);
		intent.putExtra("start_million", startMillis);
		intent.putExtra("end_million", endMillis);
		return intent;
	}

	/**
	 * Precedence is id, then end, then start alone. For example, a start of 09:00 with no end
	 * becomes 09:00–09:30 (1800000 ms is 30 minutes). A positive end with no start still selects
	 * MODE_RANGE, leaving startMillis at -1, which btnConfirm rejects.
	 */
	private void readIntentExtras() {
		int eventId = getIntent().getIntExtra("event_id", -1);
		long startMillis = getIntent().getLongExtra("start_million", -1);
		long endMillis = getIntent().getLongExtra("end_million", -1);

		if (eventId > 0) {// 根据ID读取事件详情
			DBHelper helper = new DBHelper(this);
			event = DBHelper.queryEventById(helper.getReadableDatabase(), eventId);
			helper.close();
			mode = MODE_EDIT;
		} else if (endMillis>0) {// 根据选择两个时间点
			mode = MODE_RANGE;
			this.startMillis = startMillis;
			this.endMillis = endMillis;
		} else if(startMillis > 0){
			mode = MODE_RANGE;
			this.startMillis = startMillis;
			this.endMillis = startMillis + 1800000L;
		} else {
			mode = MODE_NEW;
		}
	}

	/** 点击显示想选择类型 */
	private PopupMenu typePopup;
	/** 选择类型菜单 */
	private View typeMenuView;

	/**
	 * Epoch milliseconds. The default 0 counts as unset in btnConfirm.
	 */
	long startMillis;

	long endMillis;
	private BasePopupWindow typeMenuPopup;
	
	/**
	 * onActivityResult matches this code to close and reopen the type menu.
	 */
	public static int TYPE_SELECT_REQUEST = 110;
	
	/**
	 * Null until a menu item is picked or edit mode copies the stored category; btnConfirm will
	 * not save while it is null.
	 */
	private EventType selectedType;

	/** 动态创建类型选择菜单 */
	private View buildTypeMenu() {
		if (typeMenuView != null) {
			return typeMenuView;
		}

		List<EventType> data = EventType.getAll();

		typeMenuView = this.getLayoutInflater().inflate(
				R.layout.layout_type_select_menu2, null,
				false);

		// 绑定已经存在的类型
		typeMenuView.findViewById(R.id.ll_mark_one).setBackgroundColor(
				data.get(0).getColor());
		TextView tv_one = (TextView) typeMenuView
				.findViewById(R.id.tv_one);
		tv_one.setTextColor(data.get(0).getColor());
		tv_one.setText(data.get(0).getName());

		typeMenuView.findViewById(R.id.ll_mark_two).setBackgroundColor(
				data.get(1).getColor());
		TextView tv_two = (TextView) typeMenuView
				.findViewById(R.id.tv_two);
		tv_two.setTextColor(data.get(1).getColor());
		tv_two.setText(data.get(1).getName());

		typeMenuView.findViewById(R.id.ll_mark_three).setBackgroundColor(
				data.get(2).getColor());
		TextView tv_three = (TextView) typeMenuView
				.findViewById(R.id.tv_three);
		tv_three.setTextColor(data.get(2).getColor());
		tv_three.setText(data.get(2).getName());

		typeMenuView.findViewById(R.id.ll_mark_four).setBackgroundColor(
				data.get(3).getColor());
		TextView tv_four = (TextView) typeMenuView
				.findViewById(R.id.tv_four);
		tv_four.setTextColor(data.get(3).getColor());
		tv_four.setText(data.get(3).getName());

		typeMenuView.findViewById(R.id.ll_mark_five).setBackgroundColor(
				data.get(4).getColor());
		TextView tv_five = (TextView) typeMenuView
				.findViewById(R.id.tv_five);
		tv_five.setTextColor(data.get(4).getColor());
		tv_five.setText(data.get(4).getName());

		return typeMenuView;
	}
	
	/**
	 * Splits [startMillis, endMillis) into whole 30-minute events. Example: 09:00–10:15 gives
	 * length 2, so it inserts 09:00–09:30 and 09:30–10:00, and the last 15 minutes are dropped.
	 * btnConfirm turns down a range under 30 minutes, which would insert no rows.
	 */
	final void saveEvents(SQLiteDatabase db) {
		String name = nameInput.getText().toString().trim();
		String notes = notesInput.getText().toString().trim();
		String contacts = contactsInput.getText().toString().trim();
		String location = locationInput.getText().toString().trim();

		// Integer division drops any remainder shorter than 30 minutes.
		final long length = (endMillis - startMillis) / 1800000L;

		for (int i = 1; i <=length; i++) {
			// The loop starts at i = 1, so (i-1) puts the first slice at startMillis.
			long start = startMillis+((i-1)*1800000L);
			long end = start + 1800000L;
			Event event = new Event(start, end,
					name, notes, contacts, location, selectedType,
					System.currentTimeMillis());
			DBHelper.insertEvent(db, event);
		}
		// The toast comes after every insert and depends only on the mode, not on how many rows
		// were written.
		if (mode == MODE_EDIT) {
			ToastUtil.makeToast(this, R.string.edit_event_success,
					ToastUtil.DURATION_SHORT).show();
		} else {
			ToastUtil.makeToast(this, R.string.create_event_success,
					ToastUtil.DURATION_SHORT).show();
		}
	}

	/**
	 * Time and type views are bound first and fillFields runs last, because it writes into every
	 * field found here.
	 */
	private void initViews() {
		initTimeAndTypeViews();
		nameInput = (EditText) findViewById(R.id.name);
		nameInput.setOnEditorActionListener(new EventTitleEditorListener(
				this));
		notesInput = (EditText) findViewById(R.id.notes);
		notesInput
				.setOnEditorActionListener(new EventNotesEditorListener(this));
		contactsInput = (EditText) findViewById(R.id.contacts);
		contactsInput
				.setOnEditorActionListener(new EventContactsEditorListener(this));
		locationInput = (EditText) findViewById(R.id.location);
		locationInput
				.setOnEditorActionListener(new EventLocationEditorListener(this));
		fillFields();
	}

	/**
	 * MODE_RANGE fills only the two time labels. MODE_EDIT also copies the name, notes, contacts,
	 * location and category, and replaces startMillis and endMillis with the stored event's times.
	 * MODE_NEW leaves every field empty.
	 */
	private void fillFields() {
		if (mode == MODE_RANGE) {
			String startText = DateUtils.formatDateTime(this, startMillis,
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
							| DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
			startTimeView.setText(getString(R.string.from) + startText);

			String endText = DateUtils.formatDateTime(this, endMillis,
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
							| DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
			endTimeView.setText(getString(R.string.to) + endText);
		}
		if (mode == MODE_EDIT) {
			((TextView)findViewById(R.id.tv_title)).setText(R.string.edit_matter);
			nameInput.setText(event.getName());
			notesInput.setText(event.getDescription());
			contactsInput.setText(event.getActor());
			locationInput.setText(event.getLocation());
			startMillis = event.getStart();
			String startText = DateUtils.formatDateTime(this, startMillis,
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
							| DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
			startTimeView.setText(getString(R.string.from) + startText);

			endMillis = event.getEnd();
			String endText = DateUtils.formatDateTime(this, endMillis,
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
							| DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
			endTimeView.setText(getString(R.string.to) + endText);
			selectedType = event.getCategory();
			typeView.setText(selectedType.getName());
		}
	}

	/***
	 * get time and type views
	 */
	private void initTimeAndTypeViews() {
		startTimeView = (TextView) findViewById(R.id.tv_event_from);
		endTimeView = (TextView) findViewById(R.id.tv_evnet_to);
		typeView = (TextView) findViewById(R.id.tv_select_type);
		startTimeView.setOnFocusChangeListener(new FromFocusListener(this));
		endTimeView.setOnFocusChangeListener(new ToFocusListener(this));
		typeView.setOnFocusChangeListener(new TypeFocusListener(this));
	}

	/**
	 * Checks run in order and only the first failure is shown. The name check is on trimmed text,
	 * the same name that saveEvents stores.
	 */
	public void btnConfirm(View view) {
		Log.d("EditEventActivity.java", (endMillis-startMillis) +"    1800000");
		String errorMsg = "";
		if (startMillis<=0l) {
			errorMsg = getString(R.string.plase_input_begin_time);
		} else if (endMillis<=0l) {
			errorMsg = getString(R.string.plase_input_end_time);
		} else if (endMillis-startMillis<1800000L) {
			errorMsg = getString(R.string.end_time_too_early);
		} else if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
			errorMsg = getString(R.string.plase_input_event_name);
		} else if (selectedType == null) {
			errorMsg = getString(R.string.plase_input_event_type);
		} else {
			Logger.logDebug("EditEventActivity.java", "saving new event!!!");
			DBHelper helper = new DBHelper(this);
			SQLiteDatabase db = helper.getWritableDatabase();
			// The upper bound passed to the query is 10 ms before endMillis.
			Map<Long, Event> eventsMap = DBHelper.queryEventsBetween(db, startMillis, endMillis-10);
			if (eventsMap!=null || eventsMap.size()>0) {
				if (mode==MODE_EDIT) {
					// The map is keyed by start time, so this removes the event being edited and
					// it does not count as a clash with itself.
					eventsMap.remove(event.getStart());
				}
				// Any other event in the range needs user confirmation. The dialog's listeners
				// receive helper, and each closes it.
				if (eventsMap.size()>0) {
					MessageDialog eventsResolveDialog = new MessageDialog(this, false);
					eventsResolveDialog.showMessage(R.string.update_event_alert_info);
					eventsResolveDialog.setOkButton(R.string.confirm, new EventSaveClickListener(this, db, helper));
					eventsResolveDialog.setCancelButton(R.string.cancel, new EventDialogCancelListener(this, eventsResolveDialog, helper));
					eventsResolveDialog.show();
					return;
				}
			}
			// An edit is a delete followed by fresh inserts: the old row goes by id, and the span
			// may come back as several rows with new ids.
			if (mode==MODE_EDIT) {
				DBHelper.deleteEventById(db, event.getId());
				saveEvents(db);
				helper.close();
				finish();
			} else {
				saveEvents(db);
				helper.close();
				finish();
			}
			return;
		}
		// Reached only after a failed check, so errorMsg holds that check's message.
		ToastUtil.makeToast(this, errorMsg, ToastUtil.DURATION_SHORT).show();
	}

	public void btnCreateType(View view) {

	}

	/**
	 * Hides the keyboard and opens the picker at the current startMillis.
	 */
	public void btnFrom(View view) {
		KeyboardUtil.hideKeyboard(nameInput);
		DateTimeSelectPopup dateTimePopup = DateTimeSelectPopup.create(this, findViewById(R.id.shadow), startMillis);
		dateTimePopup.setDateTimeListener(new EventFromDateListener(this));
		dateTimePopup.show();
	}

	/**
	 * A new PopupMenu is created on each call, but it reuses the cached content view from
	 * buildTypeMenu.
	 */
	public void btnSelectType(View view) {
		View typeMenuView = buildTypeMenu();
		typePopup = new PopupMenu(this, view, typeMenuView,
				1, null);
		typePopup.show();
	}

	/**
	 * Like btnFrom, this seeds the picker with startMillis.
	 */
	public void btnTo(View view) {
		KeyboardUtil.hideKeyboard(nameInput);
		DateTimeSelectPopup dateTimePopup = DateTimeSelectPopup.create(this, findViewById(R.id.shadow), startMillis);
		dateTimePopup.setDateTimeListener(new EventToDateListener(this));
		dateTimePopup.show();
	}

	public void btnTypeSelected(View view) {
		if (typePopup != null && typePopup.isShowing()) {
			typePopup.dismiss();
		}
	}

	/**
	 * Item ids map to type indexes 0 to 4. An unmatched id leaves selectedType as it was, but the
	 * popup is still dismissed. typePopup was set by btnSelectType when the menu opened.
	 */
	public void btnClickSelectItem(View view) {
		List<EventType> data = EventType.getAll();
		switch (view.getId()) {
		case R.id.item_mark_one:
			selectedType = data.get(0);
			typeView.setText(selectedType.getName());
			break;
		case R.id.item_mark_two:
			selectedType = data.get(1);
			typeView.setText(selectedType.getName());
			break;
		case R.id.item_mark_three:
			selectedType = data.get(2);
			typeView.setText(selectedType.getName());
			break;
		case R.id.item_mark_four:
			selectedType = data.get(3);
			typeView.setText(selectedType.getName());
			break;
		case R.id.item_mark_five:
			selectedType = data.get(4);
			typeView.setText(selectedType.getName());
			break;
		}
		typePopup.dismiss();
	}

	/**
	 * readIntentExtras must run before initViews so that mode and event are set when fillFields
	 * reads them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_add_event);
		readIntentExtras();
		initViews();
	}

	/**
	 * On TYPE_SELECT_REQUEST, any open type menu is closed and then reopened through btnSelectType
	 * with a null view.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.logDebug("EditEventActivity.java", requestCode+"");
		if (TYPE_SELECT_REQUEST==requestCode) {
			if (typePopup != null && typePopup.isShowing()) {
				typePopup.dismiss();
			}
			btnSelectType(null);
		}
	}

}
