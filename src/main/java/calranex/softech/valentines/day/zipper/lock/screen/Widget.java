/*
 * Home screen widget whose button sends a broadcast back to this same provider. onUpdate binds
 * that broadcast to the button. onReceive treats any intent without an action as a tap: it
 * launches the splash activity and rebinds the button, then lets the base class handle the usual
 * widget callbacks.
 */
package calranex.softech.valentines.day.zipper.lock.screen;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {
	// Opens the splash screen and rebinds the widget button.
	private void updateWidget(Context context) throws InterruptedException
	{
	// Targets this provider with no action set, which is exactly what onReceive's null check
	// treats as a button tap.
	PendingIntent openAppIntent = PendingIntent.
	        getBroadcast(context, 0, new Intent(context, Widget.class), 0);

	    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_button_layout);
	    views.setOnClickPendingIntent(R.id.widget_button, openAppIntent);
	     
	    
	    Intent i = new Intent(context, ValentinesDaySplash.class);  
        // Starting an activity from a receiver's context, which is not an activity, requires a new
        // task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
        context.startActivity(i);
        
	    // Updating by component rather than by id applies the layout to every placed instance of
	    // this widget.
	    ComponentName cn = new ComponentName(context, getClass());
	    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
	    appWidgetManager.updateAppWidget(cn, views);
		
		
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	// The widget button's own broadcast carries no action.
	if (intent.getAction() == null) {
	    try {
			updateWidget(context);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	// Still called after a tap so standard widget broadcasts, such as updates, reach onUpdate.
	super.onReceive(context, intent);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

	    PendingIntent openAppIntent = PendingIntent.
	        getBroadcast(context, 0, new Intent(context, Widget.class), 0);

	    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_button_layout);
	    views.setOnClickPendingIntent(R.id.widget_button, openAppIntent);
	     
	 
	    // Only binds the button here; nothing is launched until the first tap.
	    appWidgetManager.updateAppWidget(appWidgetIds, views);
	}
}
