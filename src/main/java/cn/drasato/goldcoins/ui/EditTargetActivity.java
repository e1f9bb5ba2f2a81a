/*
 * Lets the user create or edit a target, which is a name plus a time. onCreate sets the layout and
 * calls initViews. In edit mode (intent extra "show_model" = 2) initViews loads the Target by "id"
 * and fills the name and time. btnTimeLine opens a date menu whose listener is given this
 * activity. btnConfirm validates targetTime and the name, then either updates the loaded target or
 * inserts a new one, and finishes.
 */
package cn.drasato.goldcoins.ui;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.db.DBHelper;
import cn.drasato.goldcoins.bean.Target;
import cn.drasato.goldcoins.util.KeyboardUtil;
import cn.drasato.goldcoins.util.Logger;
import cn.drasato.goldcoins.widget.DateTimeSelectMenu;
import cn.drasato.goldcoins.widget.ToastUtil;

public class EditTargetActivity extends BaseActivity {

	/**
	 * 新建目标模式 ，编辑目标模式 2
	 **/
	private final int MODE_NEW = 1, MODE_EDIT = 2,
			MODE_OTHER = 3;

	EditText nameInput;

	TextView timeView;

	private Target target;
	
	/**
	 * 0 until a time is chosen or loaded; btnConfirm treats any value of 0 or less as missing.
	 */
	long targetTime;

	/**
	 * Carries no extras, so getShowModel falls back to MODE_NEW.
	 */
	public static Intent createNewIntent(Context context) {
		return new Intent(context, EditTargetActivity.class);
	}

	public static Intent createEditIntent(Context context, int targetId) {
		Intent intent = new Intent(context, EditTargetActivity.class);
		// The literal 2 matches MODE_EDIT.
		intent.putExtra("show_model", 2);
		intent.putExtra("id", targetId);
		return intent;
	}

	private void initViews() {
		timeView = (TextView) findViewById(R.id.tv_time);
		bindTimeFocus();
		nameInput = (EditText) findViewById(R.id.name);
		nameInput.setOnEditorActionListener(new TargetNameEditorListener(this));
		int model = getShowModel(getIntent());
		if (MODE_EDIT == model) {// 编辑目标
			((TextView)findViewById(R.id.tv_title)).setText(R.string.edit_target);
			int targetId = getIntent().getIntExtra("id", -1);
			DBHelper helper = new DBHelper(this);
			target = DBHelper.queryTargetById(helper.getReadableDatabase(),
					targetId);
			helper.close();
			// If no target is found, the fields stay empty and target stays null, so btnConfirm
			// inserts instead of updating.
			if (target != null) {
				nameInput.setText(target.getName());
				 targetTime = target.getTime();
				String time = DateUtils.formatDateTime(this, target.getTime(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
								| DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
				timeView.setText(time);
			}

		}
	}

	/**
	 * 目标时间 View 焦点事件监听
	 */
	private void bindTimeFocus() {
		timeView.setOnFocusChangeListener(new TimeLineFocusListener(this));

	}

	/***
	 * 根据意图检查当前界面模式
	 * 
	 * @param intent
	 * @return
	 */
	public int getShowModel(Intent intent) {
		return intent.getIntExtra("show_model", MODE_NEW);
	}

	public void btnConfirm(View view) {
		// The time is checked before the name. The name check uses trimmed text, the same name
		// that is stored.
		String promtStr = null;
		if (targetTime <= 0) {
			promtStr = getString(R.string.plase_input_target_time_line);
		} else if (!TextUtils.isEmpty(nameInput.getText().toString().trim())) {

			String name = nameInput.getText().toString().trim();

			// Built for both paths as not achieved and stamped with the current time; the edit
			// path then overwrites the id and achieved flag.
			Target target = new Target(name, targetTime, false,
					System.currentTimeMillis());

			// An update needs both a loaded target and edit mode; otherwise the new target is
			// inserted.
			if (this.target != null
					&& MODE_EDIT == getShowModel(getIntent())) {
				Logger.logDebug("EditTargetActivity.java", "edit target!!!");
				DBHelper helper = new DBHelper(this);
				SQLiteDatabase db = helper.getWritableDatabase();
				// Copying the id makes updateTarget address the stored row, and copying the flag
				// keeps its achieved state.
				target.setId(this.target.getId());
				target.setAchieve(this.target.isAchieve());
				DBHelper.updateTarget(db, target);
				helper.close();
				ToastUtil.makeToast(this, R.string.edit_target_success,
						ToastUtil.DURATION_SHORT).show();
				finish();
			} else {
				Logger.logDebug("EditTargetActivity.java", "saving new target!!!");
				DBHelper helper = new DBHelper(this);
				DBHelper.insertTarget(helper.getWritableDatabase(), target);
				helper.close();
				ToastUtil.makeToast(this, R.string.create_target_success,
						ToastUtil.DURATION_SHORT).show();
				finish();
			}

			return;
		} else {
			promtStr = getString(R.string.plase_input_target_name);
		}
		ToastUtil.makeToast(this, promtStr, ToastUtil.DURATION_SHORT).show();
	}

	/**
	 * Unlike the event screen's picker, this menu is created without a starting time.
	 */
	public void btnTimeLine(View view) {
		KeyboardUtil.hideKeyboard(nameInput);
		DateTimeSelectMenu timeSelectMenu = DateTimeSelectMenu.create(this,
				findViewById(R.id.shadow));
		timeSelectMenu.setOnDateChangedListener(new TargetDateListener(this));
		timeSelectMenu.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_edit_target);
		initViews();
	}

}
