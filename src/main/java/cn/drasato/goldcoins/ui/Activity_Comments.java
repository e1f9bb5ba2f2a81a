/*
 * Collects a feedback subject and body and hands them to a mail app through IntentUtil.sendEmail.
 * onCreate sets the layout before initViews looks up the fields. btnConfirm swaps an empty subject
 * for the hint text. An empty body stops the send and shows a long toast instead.
 */
package cn.drasato.goldcoins.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.drasato.goldcoins.R;
import cn.drasato.goldcoins.util.IntentUtil;
import cn.drasato.goldcoins.widget.ToastUtil;

public class Activity_Comments extends BaseActivity{
	private TextView mailAddressView;
	EditText subjectInput;
	EditText contentInput;
	
	public static Intent createIntent(Context context) {
		return new Intent(context,Activity_Comments.class);
	}

	/**
	 * Must run after setContentView, because findViewById only finds views in the inflated layout
	 * and would return null before it.
	 */
	private void initViews(){
		mailAddressView = (TextView)findViewById(R.id.tv_mail_address);
		subjectInput = (EditText)findViewById(R.id.tv_mail_subject);
		subjectInput.setOnEditorActionListener(new CommentSubjectEditorListener(this));
		contentInput = (EditText)findViewById(R.id.et_mail_content);
		contentInput.setOnEditorActionListener(new CommentContentEditorListener(this));
		// The label shows the same fixed recipient address that btnConfirm sends to.
		mailAddressView.setText(getString(R.string.mail_to)+"feedback@mail.example");
	}
	
	public void btnConfirm(View v){
		String subject = subjectInput.getText().toString();
		// An empty subject is not an error: the hint string becomes the subject, so the mail
		// always carries one.
		if(TextUtils.isEmpty(subject)){
			subject = getString(R.string.hint_mail_subject);
		}
		String content = contentInput.getText().toString();
		// Only the body is required; with an empty body no intent is started.
		if(TextUtils.isEmpty(content)){
			ToastUtil.makeToast(this, R.string.palse_input_comments,ToastUtil.DURATION_LONG).show();
		}else{
			IntentUtil.sendEmail(this, "feedback@mail.example",subject,content);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comments);
		initViews();
	}
}
