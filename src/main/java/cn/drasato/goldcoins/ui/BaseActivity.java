/*
 * Base for the app's screens. It removes the window title, reports each resume and pause to
 * Umeng's MobclickAgent analytics, and pairs every start and Back with a slide animation.
 * startActivity and startActivityForResult go through the parent activity when this one is
 * embedded, then apply the start transition. Back, from the key or from btnBack, finishes the
 * screen and applies the finish transition. The two DockSide fields pick horizontal or vertical
 * slides; both are RIGHT, and nothing here changes them.
 */
package cn.drasato.goldcoins.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import cn.drasato.goldcoins.R;

import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {

    /**
     * RIGHT selects the horizontal slide animations; any other value selects the vertical ones.
     */
    private DockSide startSlide = DockSide.RIGHT;
    private DockSide finishSlide = DockSide.RIGHT;

    protected void applyFinishTransition() {
        if (DockSide.RIGHT == finishSlide) {
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        } else {
            overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
        }
    }

    protected void applyStartTransition() {
        if (DockSide.RIGHT == startSlide) {
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } else {
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
        }
    }

    public void btnBack(View view) {
        // Sends a synthetic Back key-down with repeat count 0, so a button tap takes the same
        // finish-and-animate path as the hardware key.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and before a subclass's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the first key-down is handled here; held-key repeats and other keys go to the
        // framework.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            // overridePendingTransition has to follow finish so that it applies to this closing
            // transition.
            applyFinishTransition();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void startActivity(Intent intent) {
        if (getParent() != null) {
            getParent().startActivity(intent);
        } else {
            super.startActivity(intent);
        }
        // Runs after the start call so the animation applies to the transition just requested.
        applyStartTransition();

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (getParent() != null) {
            getParent().startActivityForResult(intent, requestCode);
        } else {
            super.startActivityForResult(intent, requestCode);
        }
        applyStartTransition();
    }

}
