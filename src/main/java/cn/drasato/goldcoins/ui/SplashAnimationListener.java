/*
 * Moves from the splash screen to the main screen once its animation ends. Start and repeat events
 * are ignored, so a repeating animation holds back the switch.
 */
package cn.drasato.goldcoins.ui;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {

    final Activity_Splash activity;

    SplashAnimationListener(Activity_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        activity.gotoMain();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
