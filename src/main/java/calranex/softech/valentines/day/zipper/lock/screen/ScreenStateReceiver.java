/*
 * Reacts to screen and boot broadcasts by opening the ValentinesDayStart lock activity. Screen-off
 * and boot-completed both start it in a new task, while screen-on only sets the flag. wasScreenOn
 * is static, so any class that reads it sees the last screen state recorded here.
 */
package calranex.softech.valentines.day.zipper.lock.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver
{
	 	public static boolean wasScreenOn = true;

	    @Override
	    public void onReceive(Context context, Intent intent) {
	        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
	            wasScreenOn = false;  

	            Intent callintent = new Intent(context, ValentinesDayStart.class);
		   	    // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to
		   	    // start one from it.
		   	    callintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		   	    context.startActivity(callintent);
		   	    
	        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
	            wasScreenOn = true;

	            Intent callintent = new Intent(context, ValentinesDayStart.class);
		   	    callintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		   	    
	        }else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
	        	 Intent callintent = new Intent(context, ValentinesDayStart.class);
			   	 callintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			   	 context.startActivity(callintent);
			   	    
	        }
	                      
	    }

}
