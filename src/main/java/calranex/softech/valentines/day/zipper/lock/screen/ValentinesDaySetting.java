/*
 * Settings screen for the lock. Its checkbox stores "checkboxPref" in the "SettingPreference" file
 * and then starts or stops LockScreenService to match. The theme label opens ValentinesDayTheme,
 * and back asks for confirmation before closing. It also loads a bottom banner and an interstitial
 * ad. onCreate must create and start loading the interstitial before any click or checkbox change
 * reaches InitAdmobInterstitial.
 */
package calranex.softech.valentines.day.zipper.lock.screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class ValentinesDaySetting extends Activity implements CompoundButton.OnCheckedChangeListener,View.OnClickListener{
	
	Boolean mLockScreenOn;
	CheckBox openscreenlock;
	RelativeLayout barview,password,relativeopenscreenlock,resetPassword;
	ImageView sound;
	SharedPreferences prefs;
	TextView themeselect;
	
	int againCheck = 0;
	/** Google Admob Attributes */
	private static PublisherInterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.valentinesday_setting);
		
		themeselect = (TextView)findViewById(R.id.tv_background);
		themeselect.setOnClickListener(this);
		
		prefs = this.getSharedPreferences("SettingPreference",MODE_PRIVATE);
		barview = (RelativeLayout)findViewById(R.id.barview);
		relativeopenscreenlock = (RelativeLayout)findViewById(R.id.openscreenlock);
		openscreenlock = (CheckBox) findViewById(R.id.checkBox1);
		openscreenlock.setOnCheckedChangeListener(this);
		// The default is false here, while BootCompleteReceiver treats a missing value as true.
		mLockScreenOn = prefs.getBoolean("checkboxPref", false );
		// The listener is attached before setChecked. If the stored value differs from the
		// checkbox's current state, onCheckedChanged runs right away: it stores the same value
		// again and starts or stops the service.
		openscreenlock.setChecked(mLockScreenOn);
		
		/** For Displaying Banner Google Admob */
		InitAdmobBanner();
		
			// Create the interstitial.
		interstitialAd = new PublisherInterstitialAd(this);
		// The interstitial is held in a static field so that the static InitAdmobInterstitial can
		// reach it. Each onCreate replaces it with a new instance bound to this activity.
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
			// Create ad request.
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
			
		.build();
	
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	
		switch (buttonView.getId()) {
		case R.id.checkBox1:
			// commit writes synchronously, so turnOnOffLockScreen reads back the value just
			// stored.
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("checkboxPref", isChecked);
			edit.commit();
			turnOnOffLockScreen();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// The interstitial is armed before the theme screen opens. An ad that is already loaded
		// shows at once; otherwise it shows when loading completes.
		case R.id.tv_background:
			
			/** Code for Display Google Admob Interstitial Add @ Time of Request For Theme Selection Page */
			
			InitAdmobInterstitial();

			Intent intent = new Intent(ValentinesDaySetting.this.getApplicationContext(),
					ValentinesDayTheme.class);
			startActivity(intent);
			break;	
				

		default:
			break;
		}
	}
	
	public void turnOnOffLockScreen() {
		
		// Ad errors are caught so that they cannot block the service toggle below.
		try{
			
			InitAdmobInterstitial();
			
		}catch(Exception ex){
			
			ex.printStackTrace();
			
		}
		
		
		// The service state follows the stored preference, not the checkbox itself.
		if (prefs.getBoolean("checkboxPref", false) == true) {
			startService(new Intent(ValentinesDaySetting.this, LockScreenService.class)
					);
		} else { 
			stopService(new Intent(ValentinesDaySetting.this, LockScreenService.class)
					);	
		}
	}
	
	
	public void onMoreAppsClick(View v)
    {
    	Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
        startActivity(browserIntent);
    }
	
	@Override
	public void onBackPressed() {
		exit();
	}

	public void exit() {
		AlertDialog alertDialog = new AlertDialog.Builder(ValentinesDaySetting.this)
				.create();
		alertDialog.setIcon(getResources().getDrawable(R.drawable.app_icon));
		// The dialog cannot be cancelled, so only its three buttons close it, and only Yes
		// finishes the activity.
		alertDialog.setCancelable(false);
		alertDialog.setTitle("Are you sure to Quit!");
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						ValentinesDaySetting.this.finish();
						
					}
				});

		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						
					}
				});
		alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Rate us",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// Opens the store page for this app's own package name.
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/details?id="
											+ getApplication().getPackageName())));
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/details?id="
											+ getApplication().getPackageName())));
						}
					}

				});

		alertDialog.show();
	}
	
	private void InitAdmobBanner(){
		
		AdView adView = (AdView) this.findViewById(R.id.adViewbottom);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		
	}
	/**
	 * Arms the shared interstitial. When a load completes, the listener shows the ad, swaps in an
	 * empty listener and requests the next ad, so that next ad loads without showing itself. If an
	 * ad is already loaded, the listener is called directly so the ad shows at once.
	 */
	private static void InitAdmobInterstitial(){
		
	
		AdListener listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.setAdListener(new AdListener() {});
					interstitialAd.show();
					interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				} else {

					interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				}
			}
	    };
		interstitialAd.setAdListener(listener);
		if (interstitialAd.isLoaded()) {
			listener.onAdLoaded();
		}

	}
}
