/*
 * Runs the app's startup in Robolectric: sets up the splash activity, moves the paused main
 * looper's clock past its timed hand-off, takes the Intent it started and builds MainActivity from
 * it. Each screen's decor view is drawn into a bitmap and saved as a PNG whose path is printed.
 */
package cn.drasato.goldcoins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cn.drasato.goldcoins.ui.Activity_Splash;
import cn.drasato.goldcoins.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, with Robolectric as the host: the launcher's splash, its 3 s fade, then the main
 * screen it opens. Writes a picture of each screen under target/. Left out of the default test
 * run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
		shot(splash, "splash");
		// idleFor moves the looper clock, so the 3 s delay fires with 100 ms to spare and no real
		// time passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("splash finished: " + splash.isFinishing() + ", next: " + next);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// Another 500 ms lets work the main screen posted during setup run before its picture is
		// taken.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		shot(main, "main");
	}

	private static void shot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Uses the decor view's laid-out size; a width or height of 0 makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Relative to the working directory; the target directory must already exist for
		// FileOutputStream to open the file.
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file.getAbsolutePath());
	}
}
