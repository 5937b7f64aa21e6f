package calranex.softech.valentines.day.zipper.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private ShadowApplication.Wrapper screenStateReceiver() {
		for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
			if (wrapper.getBroadcastReceiver() instanceof ScreenStateReceiver) {
				return wrapper;
			}
		}
		return null;
	}

	private void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void serviceLocksTheScreenWhenItGoesOff() {
		ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
		ShadowApplication.Wrapper registered = screenStateReceiver();
		assertTrue(registered.getIntentFilter().hasAction(Intent.ACTION_SCREEN_OFF));
		assertTrue(registered.getIntentFilter().hasAction(Intent.ACTION_SCREEN_ON));

		broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(ValentinesDayStart.class.getName(), lock.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		service.destroy();
		assertNull(screenStateReceiver());
	}

	@Test
	public void bootStartsTheServiceOnlyWhenTheLockIsOn() {
		app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit().putBoolean("checkboxPref", false).commit();
		broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(shadowOf(app).getNextStartedService());

		app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit().putBoolean("checkboxPref", true).commit();
		broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void widgetButtonOpensTheSplash() {
		int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(Widget.class, R.layout.widget_button_layout);
		shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).findViewById(R.id.widget_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent splash = shadowOf(app).getNextStartedActivity();
		assertEquals(ValentinesDaySplash.class.getName(), splash.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, splash.getFlags());
	}
}
