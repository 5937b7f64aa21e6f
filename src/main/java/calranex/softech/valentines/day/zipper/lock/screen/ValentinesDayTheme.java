/*
 * Lets the user pick one of two themes by tapping an image. The choice is stored as an int under
 * "selecttheme" in the private "SettingPreference" preferences, and then the screen closes. A
 * bottom banner loads when the screen opens. An interstitial is preloaded in onCreate and handed
 * to InitAdmobInterstitial on either tap, so it shows at once if ready or later when its load
 * completes.
 */
package calranex.softech.valentines.day.zipper.lock.screen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class ValentinesDayTheme extends Activity {
/**
 * Opened in onCreate before either click listener can fire; both handlers write the chosen theme
 * through it.
 */
SharedPreferences prefs;
/**
 * Static so the static InitAdmobInterstitial can reach it; each onCreate replaces it with a new
 * instance tied to the current activity.
 */
private static PublisherInterstitialAd interstitialAd;
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.valentinesday_theme);
prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);  
ImageView woodtheme=(ImageView)findViewById(R.id.woodtheme);
final ImageView whitetheme=(ImageView)findViewById(R.id.whitetheme);
Toast.makeText(ValentinesDayTheme.this, "Tap to select Theme", Toast.LENGTH_SHORT).show();  
InitAdmobBanner();
 
interstitialAd = new PublisherInterstitialAd(this);
interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
// Loading starts here so the ad may already be ready by the time a theme is tapped.
interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
whitetheme.setOnClickListener(new OnClickListener() {
	public void onClick(View v) {
		
		InitAdmobInterstitial(); 
		
		 Editor editor = prefs.edit();
		 // 2 marks the white theme and 1 the wood theme; commit writes synchronously before finish
		 // closes the screen.
		 editor.putInt("selecttheme", 2);
		 editor.commit();
		 Toast.makeText(ValentinesDayTheme.this, "Theme changed Sucessfully!", Toast.LENGTH_SHORT).show();  
		 finish();
	}
});

woodtheme.setOnClickListener(new OnClickListener() {
	public void onClick(View v) {
		 InitAdmobInterstitial(); 
		 Editor editor = prefs.edit();
		 editor.putInt("selecttheme", 1);
		 editor.commit();
		 Toast.makeText(ValentinesDayTheme.this, "Theme changed Sucessfully!", Toast.LENGTH_SHORT).show();  
		 finish();
	}
});
}
/**
 * Overrides without calling super, so Back only repeats the hint and the screen stays open until a
 * theme is tapped.
 */
public void onBackPressed() {
Toast.makeText(ValentinesDayTheme.this, "Tap to select Theme", Toast.LENGTH_SHORT).show();  
}
private void InitAdmobBanner()
{  AdView mAdView = (AdView) findViewById(R.id.adViewbottom);
   AdRequest adRequest = new AdRequest.Builder()
    .build();
   mAdView.loadAd(adRequest);
}

 
/**
 * If the ad is already loaded, onAdLoaded is called directly to show it now; otherwise the
 * listener runs when loading finishes.
 */
private static void InitAdmobInterstitial()
{ 
	AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
        if (interstitialAd.isLoaded()) {
        	// Swapping in an empty listener before reloading keeps the next completed load from
        	// showing another ad on its own.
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
