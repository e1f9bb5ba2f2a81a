/*
 * Helpers that hand work to other apps. openUrl views a URI. sendEmail builds a send intent,
 * adding only the non-empty recipient, subject and body extras. Neither catches the exception
 * startActivity throws when no app can handle the intent.
 */
package cn.drasato.goldcoins.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class IntentUtil {
	
    public static void openUrl(Context context, String url) {  
    	  
    	Intent intent = new Intent(Intent.ACTION_VIEW);  
    	  
    	intent.setData(Uri.parse(url));  
    	context.startActivity(intent);  
    	  
    	}  

    public static void sendEmail(Context context, String email, String subject, String body) {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the handlers to mail clients. If the query finds none,
        // the type falls back to text/plain so any app that takes text can handle it. If the query
        // throws, the warning is logged and the mail type is kept.
        emailIntent.setType("message/rfc822");
        if (!TextUtils.isEmpty(email)) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
        }
        if (!TextUtils.isEmpty(subject)) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (!TextUtils.isEmpty(body)) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        }
        PackageManager manager = context.getPackageManager();
        try {
            final List<ResolveInfo> list = manager.queryIntentActivities(emailIntent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() == 0) {
                emailIntent.setType("text/plain");
            }
        } catch (Exception e) {
            Logger.logWarn("IntentUtil.java", "Exception encountered while looking for email intent receiver.", e);
        }
        context.startActivity(emailIntent);
    }

}
