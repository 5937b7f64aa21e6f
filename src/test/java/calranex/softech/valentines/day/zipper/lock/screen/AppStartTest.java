package calranex.softech.valentines.day.zipper.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app as Android does: the manifest's MAIN/LAUNCHER activity, then 3 s of splash. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	@SuppressWarnings("unchecked")
	public void launcherSplashOpensSettingsAfterThreeSeconds() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + launcher.getSimpleName() + " showing " + splash.getResources().getResourceEntryName(R.layout.valentinesday_splash));
		ShadowActivity shadow = shadowOf(splash);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
		assertNull(shadow.getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadow.getNextStartedActivity();
		assertEquals(ValentinesDaySetting.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(R.anim.mainfadein, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.splashfadeout, shadow.getPendingTransitionExitAnimationResourceId());

		Activity setting = Robolectric.buildActivity(ValentinesDaySetting.class, next).setup().get();
		assertEquals(R.id.checkBox1, setting.findViewById(R.id.checkBox1).getId());
		System.out.println("After 3 s: " + setting.getLocalClassName() + " opened with mainfadein/splashfadeout");
	}
}
