package calranex.softech.valentines.day.zipper.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

	private ValentinesDaySetting openSettings() {
		return Robolectric.setupActivity(ValentinesDaySetting.class);
	}

	/** Takes the place of a screen's interstitial as one already loaded; it counts its shows, and each loadAd waits for finishLoading(). */
	static class LoadedAd extends PublisherInterstitialAd {
		AdListener listener;
		boolean loaded = true;
		int shows;

		LoadedAd(Class<?> screen) throws Exception {
			super(RuntimeEnvironment.getApplication());
			Field field = screen.getDeclaredField("interstitialAd");
			field.setAccessible(true);
			field.set(null, this);
		}

		@Override
		public void setAdListener(AdListener adListener) {
			listener = adListener;
		}

		@Override
		public void loadAd(PublisherAdRequest adRequest) {
			loaded = false;
		}

		@Override
		public boolean isLoaded() {
			return loaded;
		}

		@Override
		public void show() {
			shows++;
			loaded = false;
		}

		void finishLoading() {
			loaded = true;
			listener.onAdLoaded();
		}
	}

	@Test
	public void checkBoxTurnsTheLockScreenServiceOnAndOff() {
		ValentinesDaySetting settings = openSettings();
		CheckBox box = settings.findViewById(R.id.checkBox1);
		assertFalse(box.isChecked());

		box.performClick();
		assertTrue(prefs.getBoolean("checkboxPref", false));
		assertEquals(LockScreenService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
		assertTrue(((CheckBox) openSettings().findViewById(R.id.checkBox1)).isChecked());

		box.performClick();
		assertFalse(prefs.getBoolean("checkboxPref", true));
		assertEquals(LockScreenService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		assertFalse(((CheckBox) openSettings().findViewById(R.id.checkBox1)).isChecked());
	}

	@Test
	public void themeChooserSavesTheThemeTheLockScreenShows() throws Exception {
		ValentinesDaySetting settings = openSettings();
		LoadedAd ad = new LoadedAd(ValentinesDaySetting.class);
		settings.findViewById(R.id.tv_background).performClick();
		assertEquals(1, ad.shows);
		ad.finishLoading();
		assertEquals(1, ad.shows);
		Intent open = shadowOf(settings).getNextStartedActivity();
		assertEquals(ValentinesDayTheme.class.getName(), open.getComponent().getClassName());

		int[][] themes = {{R.id.woodtheme, 1, R.drawable.unzip_1}, {R.id.whitetheme, 2, R.drawable.zip_1}};
		for (int[] theme : themes) {
			ValentinesDayTheme chooser = Robolectric.buildActivity(ValentinesDayTheme.class, open).setup().get();
			assertEquals("Tap to select Theme", ShadowToast.getTextOfLatestToast());
			chooser.onBackPressed();
			assertFalse(chooser.isFinishing());
			assertEquals("Tap to select Theme", ShadowToast.getTextOfLatestToast());

			ad = new LoadedAd(ValentinesDayTheme.class);
			chooser.findViewById(theme[0]).performClick();
			assertEquals(theme[1], prefs.getInt("selecttheme", 0));
			assertEquals(1, ad.shows);
			ad.finishLoading();
			assertEquals(1, ad.shows);
			assertEquals("Theme changed Sucessfully!", ShadowToast.getTextOfLatestToast());
			assertTrue(chooser.isFinishing());

			ValentinesDayStart lock = Robolectric.setupActivity(ValentinesDayStart.class);
			assertEquals(theme[2], shadowOf(lock.findViewById(R.id.backimage).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void moreAppsOpensTheDeveloperPage() {
		ValentinesDaySetting settings = openSettings();
		ArrayList<View> found = new ArrayList<View>();
		settings.getWindow().getDecorView().findViewsWithText(found, settings.getString(R.string.more_apps), View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();

		Intent browser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", browser.getDataString());
	}

	private void answerQuitDialog(ValentinesDaySetting settings, int button) {
		settings.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Are you sure to Quit!", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backAsksBeforeQuitting() {
		ValentinesDaySetting settings = openSettings();

		answerQuitDialog(settings, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(settings.isFinishing());

		answerQuitDialog(settings, DialogInterface.BUTTON_NEUTRAL);
		Intent store = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(), store.getDataString());
		assertFalse(settings.isFinishing());

		answerQuitDialog(settings, DialogInterface.BUTTON_POSITIVE);
		assertTrue(settings.isFinishing());
	}
}
