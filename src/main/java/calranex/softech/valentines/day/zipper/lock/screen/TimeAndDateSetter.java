/*
 * Formats the current local time and date into three TextViews: hours and minutes on a 12-hour
 * clock, an AM/PM marker, and the day of the month with the month name above the weekday name.
 * Callers build it with the views and call setTimeAndDate each time the display should refresh.
 */
package calranex.softech.valentines.day.zipper.lock.screen;

import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class TimeAndDateSetter {

	private TextView tvTime;
	private TextView tvDate;
	private TextView tvAMPM;
	
	private String[] days = {"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};
	private String[] months = {"January","February","March","April","May","Jun","July","August","September","October","November","December"};
	
	
	public TimeAndDateSetter(TextView tvTime, TextView tvDate, TextView tvAMPM) {
		super();
		this.tvTime = tvTime;
		this.tvDate = tvDate;
		this.tvAMPM = tvAMPM;
	}
	
	
	public void setTimeAndDate(){
		
		if(tvTime == null || tvDate == null)
			return;
		
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		int hourint = calendar.get(Calendar.HOUR_OF_DAY);
		int minint = calendar.get(Calendar.MINUTE);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so it needs the -1, while MONTH is already
		// zero-based.
		String day = days[calendar.get(Calendar.DAY_OF_WEEK)-1];
		int dateint = calendar.get(Calendar.DATE);
		String month = months[calendar.get(Calendar.MONTH)];
		
		String hour = ""; 
		String minute = ""; 
		String date = "";
		
		
		// The zero pad is decided on the 24-hour value before conversion: 9:07 gives "09:07" AM,
		// 14:05 gives "2:05" PM, and hour 0 becomes "12" with no pad.
		if(hourint < 10 && hourint > 0)
			hour = hour + "0";
		
		if(hourint >= 12)
		{
			tvAMPM.setText("PM");
			
			if(hourint > 12)
				hourint = hourint - 12;
			
		}else
		{
			if(hourint == 0)
				hourint =12;
			
			tvAMPM.setText("AM");
		}
		
		hour = hour+ hourint+":";
		
		
		if(minint < 10)
			minute = minute + "0" ;
		minute = minute + minint;
		
		date = dateint+" "+month+"\n\n"+day;
		
		
		tvTime.setText(hour+minute);
		tvDate.setText(date);
	}

}
