/*
 * Starts LockScreenService when this receiver fires, unless "checkboxPref" in the
 * "SettingPreference" file is stored as false; if the preference is unset, the lock counts as
 * enabled.
 */
package calranex.softech.valentines.day.zipper.lock.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootCompleteReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		SharedPreferences prefs = context.getSharedPreferences("SettingPreference",Context.MODE_PRIVATE);
		if(prefs.getBoolean("checkboxPref", true) == true)
		{
			context.startService(new Intent(context, LockScreenService.class));
		}
	}
}
