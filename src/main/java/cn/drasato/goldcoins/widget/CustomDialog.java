/*
 * Plain Dialog whose only customisation is the Custom_Dialog theme passed to the superclass
 * constructor.
 */
package cn.drasato.goldcoins.widget;

import android.app.Dialog;
import android.content.Context;

import cn.drasato.goldcoins.R;

public class CustomDialog extends Dialog{

	public CustomDialog(Context context) {
		super(context, R.style.Custom_Dialog);
	}

	
}
