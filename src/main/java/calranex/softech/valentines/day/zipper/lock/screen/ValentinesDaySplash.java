/*
 * Shows the splash layout without a title bar. After 3000 ms it opens ValentinesDaySetting,
 * finishes itself so that back does not return here, and fades between the two screens.
 */
package calranex.softech.valentines.day.zipper.lock.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class ValentinesDaySplash extends Activity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.valentinesday_splash);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				Intent mainIntent = new Intent(ValentinesDaySplash.this,
						ValentinesDaySetting.class);
				ValentinesDaySplash.this.startActivity(mainIntent);
				ValentinesDaySplash.this.finish();
				ValentinesDaySplash.this.overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
			}
		}, 3000);
	}
}
