/*
 * Fades the launcher logo in from fully transparent to opaque over 3000 ms.
 * SplashAnimationListener receives this activity for the step that follows. gotoMain opens the
 * main screen and finishes the splash, so Back from the main screen does not return here.
 */
package cn.drasato.goldcoins.ui;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import cn.drasato.goldcoins.R;

public class Activity_Splash extends BaseActivity {

    final void gotoMain() {
        startActivity(MainActivity.newIntent(this));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImageView logo = (ImageView) findViewById(R.id.iv_launcher);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(3000);
        logo.startAnimation(animation);
        animation.setAnimationListener(new SplashAnimationListener(this));
    }
}
