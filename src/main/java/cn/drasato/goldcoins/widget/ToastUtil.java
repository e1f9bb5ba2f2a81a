/*
 * Builds toasts that show the custom toast layout in place of the default view; callers still have
 * to show them.
 */
package cn.drasato.goldcoins.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.drasato.goldcoins.R;

public class ToastUtil {
	public static int DURATION_SHORT = Toast.LENGTH_SHORT;
    public static int DURATION_LONG = Toast.LENGTH_LONG;
	
	
	public static Toast makeToast(Context context, int resId, int duration){
		// Resolves the string resource, then delegates to the string overload.
		String message = context.getString(resId);
		return makeToast(context, message,duration);
	}
	
	public static Toast makeToast(Context context, String message, int duration){
		View toastRoot = LayoutInflater.from(context).inflate(R.layout.widget_toast, null);
		TextView tv_text = (TextView) toastRoot.findViewById(R.id.tv_text);
		// makeText supplies the duration and default placement, and its own view is then replaced
		// by the custom layout holding the same text.
		Toast toast = Toast.makeText(context, message, duration);
		tv_text.setText(message);
		toast.setView(toastRoot);
		// Keeps the default gravity and horizontal offset and adds 20 pixels to the vertical
		// offset.
		toast.setGravity(toast.getGravity(), toast.getXOffset(),
				toast.getYOffset() + 20);
		return toast;
	}
	
}
