/*
 * Full-screen lock activity that draws the wallpaper behind a zipper image. A finger dragged down
 * the centre strip from the top steps through ten zipper frames, and reaching the bottom finishes
 * the activity. The "selecttheme" preference picks which of two frame sets is drawn, and each
 * unlock advances a "cou" counter in the same preference file. A clock is filled once by
 * TimeAndDateSetter and then refreshed on each minute tick by TimeChangeReceiver.
 * LockScreenService is started on create and on every resume, and an off-hook call state closes
 * the screen.
 */
package calranex.softech.valentines.day.zipper.lock.screen;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ValentinesDayStart extends Activity {

	private ImageView zipImageView,backimage;
	/**
	 * setImage stores frameNumber one above the array index it drew, so index 3 gives 4. theme is
	 * never assigned in this class, so it stays 0 and selects the only row of each frame table.
	 */
	private int frameNumber = 0,theme;
	Intent intent;
	int touchedFrame;
	/**
	 * These are recomputed from the zipper view's size on every touch event.
	 */
	private int mScreenHeight,mScreenWidth,mStartWidthRange,mEndWidthRange;
	private TextView tvTime,tvDate,tvAMPM;
	/**
	 * Set once a touch lands in the start zone. No code in this class sets it back to false, so
	 * later touches anywhere in the centre strip move the zipper.
	 */
	private boolean isDownFromStart = false;
	private TimeChangeReceiver timeChangeReceiver;
	private PhoneStateListener PhoneListener;
	SharedPreferences prefs;
	Handler handler;
	SharedPreferences preferences;
	/**
	 * Each table has a single row of ten frames, indexed as [theme][frame].
	 */
	public static final int[][] IMAGE_UNZIP = {
		{ R.drawable.unzip_1, R.drawable.unzip_2,
		R.drawable.unzip_3, R.drawable.unzip_4, R.drawable.unzip_5,
		R.drawable.unzip_6, R.drawable.unzip_7, R.drawable.unzip_8,
		R.drawable.unzip_9, R.drawable.unzip_10 }};
		
		public static final int[][] IMAGE_UNZIP1 = {
		{ R.drawable.zip_1, R.drawable.zip_2, R.drawable.zip_3, R.drawable.zip_4,
		R.drawable.zip_5, R.drawable.zip_6, R.drawable.zip_7, R.drawable.zip_8,
		R.drawable.zip_9, R.drawable.zip_10}};
		
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.valentinesday_start);
		
		

		// Exceptions from starting the service or registering the call listener are swallowed, and
		// the rest of onCreate still runs.
		try {
		    startService(new Intent(ValentinesDayStart.this, LockScreenService.class));
		   	PhoneListener = new StateListener();
		    TelephonyManager TelephonyMgr = (TelephonyManager)
		    getSystemService(Context.TELEPHONY_SERVICE);
		    TelephonyMgr.listen(PhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
		catch(Exception e)
		{
		}
	    
		// prefs must be set before initializeComponents runs, because that method reads
		// "selecttheme".
		prefs = this.getSharedPreferences("SettingPreference",MODE_PRIVATE);
		
		tvTime    = (TextView)findViewById(R.id.tv_time);
		tvAMPM    = (TextView)findViewById(R.id.tv_AMPM);
		tvDate    = (TextView)findViewById(R.id.tv_date);
		initializeComponents();
    	tvTime.setTextColor(Color.parseColor("#FFFFFF"));
    	tvAMPM.setTextColor(Color.parseColor("#FFFFFF"));
    	tvDate.setTextColor(Color.parseColor("#FFFFFF"));
    	
    	/** Google Admob Ad Display */
    	InitAdmobBanner();

    	Typeface tfTime = Typeface.createFromAsset(getAssets(), "abc.ttf");
    	Typeface tfDate = Typeface.createFromAsset(getAssets(), "PERTIBD.TTF");
    	
    	tvTime.setTypeface(tfTime);
    	tvTime.setTextSize(56);
    	
    	tvDate.setTypeface(tfDate);
    	tvAMPM.setTypeface(tfDate);
    	
    	tvAMPM.setTextSize(20);
    	tvDate.setTextSize(18);
    	
    	// ACTION_TIME_TICK arrives once a minute, so the direct setTimeAndDate call below fills
    	// the clock until the first tick.
    	IntentFilter timeTickFilter = new IntentFilter();
        timeTickFilter.addAction(Intent.ACTION_TIME_TICK);
        timeChangeReceiver = new TimeChangeReceiver(tvTime, tvDate,tvAMPM);
        registerReceiver(timeChangeReceiver,timeTickFilter);
        
        TimeAndDateSetter setter = new TimeAndDateSetter(tvTime, tvDate,tvAMPM);
        setter.setTimeAndDate();
	}
	
    @Override
    protected void onDestroy() {
    	// Undoes the receiver registration and the call listener set up in onCreate.
    	unregisterReceiver(timeChangeReceiver);
    	((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(PhoneListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }
    
    private void setImage(int index) {
    	// Draws the frame at this index from the chosen set and records index + 1 as frameNumber.
    	// An index outside 0..9 matches no case, and a "selecttheme" other than 1 or 2 draws
    	// nothing.
    	if(prefs.getInt("selecttheme", 1) == 1)
    	{
    		switch (index) {
    		
    		case 0:
    		zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][0]);
    		frameNumber = 1;
    			break;
    			
    		case 1:
    		zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][1]);
    		frameNumber = 2;
    			break;
    		case 2:
    			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][2]);
    			frameNumber = 3;
    			break;
    		case 3:
    			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][3]);
    			frameNumber = 4;
    			break;
    		case 4:
    			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][4]);
    			frameNumber = 5;
    			break;
    		case 5:
    			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][5]);
    			frameNumber = 6;
    			break;
    		case 6:
    			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][6]);
    			frameNumber = 7;
    			break;
    		case 7:
    			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][7]);
    			frameNumber = 8;
    			break;
    		case 8:
    			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][8]);
    			frameNumber = 9;
    			break;
    		case 9:
    			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][9]);
    			frameNumber = 10;
    			break;
    		}
    	}
    	else if(prefs.getInt("selecttheme", 1) == 2)
    	{
    		
       	 switch (index) {
         
         case 0:
         zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][0]);
         frameNumber = 1;
             break;
         case 1:
         zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][1]);
         frameNumber = 2;
             
             break;
         case 2:
             zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][2]);
             frameNumber = 3;
             break;
         case 3:
             zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][3]);
             frameNumber = 4;
             break;
         case 4:
             zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][4]);
             frameNumber = 5;
             break;
         case 5:
             zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][5]);
             frameNumber = 6;
             break;
         case 6:
             zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][6]);
             frameNumber = 7;
             break;
         case 7:
             zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][7]);
             frameNumber = 8;
             break;
         case 8:
             zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][8]);
             frameNumber = 9;
             break;
         case 9:
             zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][9]);
             frameNumber = 10;
             break;
     }
    	}
         
    }
	
    /**
     * Called to initialize all the components of this activity.
     */
    public void initializeComponents() {
    	// zipImageView is bound to the view with id backimage and carries the zipper frames.
    	// backimage is bound to id zipImageView and shows the wallpaper, stretched with FIT_XY.
    	zipImageView = (ImageView) findViewById(R.id.backimage);
    	backimage = (ImageView) findViewById(R.id.zipImageView);
    	// Sets the zipper back to its first frame. This runs on every resume as well as from
    	// onCreate.
    	if(prefs.getInt("selecttheme", 1) == 1)
    	{
    		zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][0]);
    	}
    	else if(prefs.getInt("selecttheme", 1) == 2)
    	{
    		zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][0]);
    	}
    	Drawable wallpaperDrawable = WallpaperManager.getInstance(this).getDrawable();
        backimage.setImageDrawable(wallpaperDrawable);
        backimage.setScaleType(ImageView.ScaleType.FIT_XY);
        
    	// Draws frame msg.arg1 of the chosen set and stores that index in frameNumber.
    	handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				if(prefs.getInt("selecttheme", 1) == 1)
		    	{
					zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][msg.arg1]);
		    	}
		    	else if(prefs.getInt("selecttheme", 1) == 2)
		    	{
		    		zipImageView.setBackgroundResource(IMAGE_UNZIP1[theme][msg.arg1]);
		    	}
				
				frameNumber = msg.arg1;
				return false;
			}
    		
    	});
		zipImageView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				mScreenHeight = zipImageView.getHeight();
				mScreenWidth = zipImageView.getWidth();
				
				// The active strip is the middle fifth of the width, using integer division: a
				// 1080-pixel view gives 432 to 648, with both edges excluded.
				mStartWidthRange = 2 * ( mScreenWidth / 5 );
				mEndWidthRange = 3 * (mScreenWidth / 5);
				

	        	// The start zone is the top sixth of the strip, below 300 on an 1800-pixel view.
	        	// This test comes first, so touches there only arm the drag and never redraw a
	        	// frame.
	        	if(event.getY() < mScreenHeight/6 && (event.getX() >mStartWidthRange &&  event.getX() <mEndWidthRange )){
	        		isDownFromStart = true;
	        	}else if(isDownFromStart == true && (event.getX() >mStartWidthRange &&  event.getX() <mEndWidthRange && isDownFromStart == true ))
	        	{
	        		// Maps y onto ten equal bands. On an 1800-pixel view each band is 180 pixels,
	        		// so y = 900 gives frame 5 and y = 1650 gives 9, which unlocks. Integer
	        		// division of the height can give 10 at the very bottom, and 10 still passes
	        		// the >= 9 check.
	        		touchedFrame = (int)(event.getY()/(mScreenHeight/10));
					setImage(touchedFrame);
					
					if(touchedFrame >= 9){
						// "cou" counts up from 1 and goes back to 1 after reaching 11, so it
						// cycles through eleven values; the activity finishes on both paths.
						if(prefs.getInt("cou", 1)==11){
							SharedPreferences.Editor edit = prefs.edit();
							edit.putInt("cou", 1);
							edit.commit();
							ValentinesDayStart.this.finish();
						}
						else
						{	
						int i=prefs.getInt("cou",1);
						SharedPreferences.Editor edit = prefs.edit();
						edit.putInt("cou", i+1);
						edit.commit();
						ValentinesDayStart.this.finish();
						}
					}
	        	}
	        	else if(frameNumber >= 9)
				{
					// Reached by a touch that fails both tests above after the zipper has shown
					// frame 9 or 10. It unlocks the same way, because setLockScreenHidden finishes
					// the activity on both arms of the counter update.
					frameNumber =0;
					isDownFromStart = true;
					setLockScreenHidden();
					if(prefs.getInt("cou", 1)==11)
					{
						SharedPreferences.Editor edit = prefs.edit();
						edit.putInt("cou", 1);
						edit.commit();
					}
					else
					{	
						int i=prefs.getInt("cou",1);
						SharedPreferences.Editor edit = prefs.edit();
						edit.putInt("cou", i+1);
						edit.commit();
						ValentinesDayStart.this.finish();
					}
				}
	        	else
	        	{
	        		// Any other touch snaps the zipper back to the first frame. Because
	        		// isDownFromStart stays set, moving back into the strip resumes from the band
	        		// being touched.
	        		frameNumber =0;
	        		setImage(0);
	        	}
		        // Returning true keeps the view receiving the rest of the gesture's move events.
		        return true;
			}
		});
	}

	
		@Override
		public boolean dispatchKeyEvent(KeyEvent event) {
			
		    // Consumes power, volume, mute and home key events. Every other key returns false
		    // without being passed to super.
		    if ((event.getKeyCode() == KeyEvent.KEYCODE_POWER) || (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)  || (event.getKeyCode() ==  KeyEvent.KEYCODE_POWER) ||(event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) ||(event.getKeyCode() ==KeyEvent.KEYCODE_VOLUME_MUTE) ||(event.getKeyCode() == KeyEvent.KEYCODE_HOME)) 
		    {
		       return true;
		    }
		    
		    return false;
		}

		@Override
		protected void onPause() {
			super.onPause();
		
		}

	
	  public void setLockScreenHidden() {
		   finish();
		
	    }

	    @Override
	    protected void onResume() {
	        // Rebuilds the views, handler and touch listener each time the activity comes back to
	        // the foreground, and starts LockScreenService again.
	        this.initializeComponents();
	        intent = new Intent(this, LockScreenService.class);
	        startService(intent);
	        super.onResume();
	    }
	    
		@Override
		public boolean onMenuOpened(int featureId, Menu menu) {
			// Both methods return false, so neither the options menu nor search opens from this
			// screen.
			return false;
		}
		
		@Override
		public boolean onSearchRequested() {
			return false;
		}
		
		/** Google Admob Method Defination */
		private void InitAdmobBanner(){
			
			AdView adView = (AdView) this.findViewById(R.id.adViewbottom);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
			
		}
		
		/**
		 * Registered in onCreate for call-state changes. When the state becomes off-hook (dialing,
		 * active or on hold), it finishes the lock activity; other states are ignored.
		 */
		class StateListener extends PhoneStateListener {

	    	@Override
	        public void onCallStateChanged(int state, String incomingNumber) {

	    		super.onCallStateChanged(state, incomingNumber);

	    		switch(state){
	    		case TelephonyManager.CALL_STATE_OFFHOOK:
	    			System.out.println("call Activity off hook");
	    			
	    		    finish();
	    		    break;
	    		default:
	    		    break;
	    		}
	    	}
	    }
		
}
