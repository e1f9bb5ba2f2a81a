/*
 * Overrides two WechatHandlerActivity callbacks. a(resp) starts this app again through its
 * package's launch intent; b(resp) toasts msg.a when resp's non-null a_6 is a
 * cn.sharesdk.wechat.utils.a.
 */
package cn.drasato.goldcoins.ui;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
	@Override
	public void a(cn.sharesdk.wechat.utils.b resp) {
		Intent intent = getPackageManager().getLaunchIntentForPackage(
				getPackageName());
		startActivity(intent);
	}

	@Override
	public void b(cn.sharesdk.wechat.utils.b resp) {
		if ((resp != null) && (resp.a_6 != null)
				&& ((resp.a_6 instanceof cn.sharesdk.wechat.utils.a))) {
			cn.sharesdk.wechat.utils.a msg = (cn.sharesdk.wechat.utils.a) resp.a_6;

			Toast.makeText(this, msg.a, Toast.LENGTH_SHORT).show();
		}
	}
}
