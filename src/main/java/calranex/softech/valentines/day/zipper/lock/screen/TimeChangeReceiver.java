package calranex.softech.valentines.day.zipper.lock.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

public class TimeChangeReceiver extends BroadcastReceiver
{
	private TimeAndDateSetter setter;

	public TimeChangeReceiver(TextView tvTime, TextView tvDate, TextView tvAMPM) {
		setter = new TimeAndDateSetter(tvTime, tvDate, tvAMPM);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
			setter.setTimeAndDate();
		}
	}
}
