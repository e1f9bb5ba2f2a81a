/*
 * A dialog showing a message with optional OK and cancel buttons, built from an inflated layout.
 * With isLoading false the constructor adds that layout as content. The chainable button setters
 * show a button, attach its handler, and show a label row only when both buttons are visible.
 */
package cn.drasato.goldcoins.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.drasato.goldcoins.R;

public class MessageDialog extends Dialog{
	protected Context context;
	protected View contentView;

	/**
	 * With isLoading true, neither context nor contentView is assigned; showMessage, setMessage
	 * and the button setters all dereference one of them and so need isLoading false.
	 */
	public MessageDialog(Context context,boolean isLoading) {
		super(context,R.style.Custom_Dialog);
		if(!isLoading){
			this.context = context;
			inflateContentView();
		}
		
	}
	
	
	
	
	private void inflateContentView(){
		contentView = LayoutInflater.from(context).inflate(R.layout.widget_alert_dialog, null);
		addContentView(contentView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	public MessageDialog setOkButton(int resId, View.OnClickListener listener) {
		final Button ok_button = (Button) contentView.findViewById(R.id.bt_ok);
		final Button cancel_button = (Button) contentView.findViewById(R.id.bt_cancel);
		ok_button.setVisibility(View.VISIBLE);
		ok_button.setOnClickListener(listener);
		// The label row appears only once both buttons are visible, so calling this after
		// setCancelButton reveals it; called first, the outcome depends on the cancel button's
		// visibility in the layout.
		if(ok_button.getVisibility()== View.VISIBLE && cancel_button.getVisibility()== View.VISIBLE)
			contentView.findViewById(R.id.ll_lable).setVisibility(View.VISIBLE);
		else
			contentView.findViewById(R.id.ll_lable).setVisibility(View.GONE);
		
		return this;
	}
	
	
	
	public void showMessage(int resId) {
		// Resolves the string resource and passes the text to setMessage.
		String message = context.getString(resId);
		this.setMessage(message);
	}
	
	public void setMessage(String message){
		((TextView)contentView.findViewById(R.id.message)).setText(message);
	}
	
	public MessageDialog setCancelButton(int resId, View.OnClickListener listener) {
		final Button ok_button = (Button) contentView.findViewById(R.id.bt_ok);
		final Button cancel_button = (Button) contentView.findViewById(R.id.bt_cancel);
		cancel_button.setVisibility(View.VISIBLE);
		cancel_button.setOnClickListener(listener);
		if(ok_button.getVisibility()== View.VISIBLE && cancel_button.getVisibility()== View.VISIBLE) {
			contentView.findViewById(R.id.ll_lable).setVisibility(View.VISIBLE);
		}
			
		else {
			contentView.findViewById(R.id.ll_lable).setVisibility(View.GONE);
		}
		
		return this;
	}
	
}
