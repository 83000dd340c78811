/*
 * Finds the launcher activity through the manifest instead of naming a class, drives it through
 * Robolectric's lifecycle, then walks its list adapter printing each row's title and lead text.
 */
package com.quavofen.quiz.travel.trivia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on this machine, where Robolectric stands in for an Android device: launches
 * the app through its manifest's launch intent and prints the screen's title and each row of the
 * level list. Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The unchecked cast holds because a launch intent's component is an activity; a missing
		// launcher entry leaves launch null and fails here.
		Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// Passing the launch intent gives the activity the same getIntent() a real launch would.
		Activity activity = Robolectric.buildActivity(start, launch).setup().get();
		
		System.out.println(activity.getTitle());
		// android.R.id.list is the id a ListActivity's list carries, so this lookup expects a
		// list-based start screen.
		ListView list = activity.findViewById(android.R.id.list);
		for(int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row for every index.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.rowTitle)).getText()
					+ ": " + ((TextView) row.findViewById(R.id.rowLead)).getText());
		}
	}

}
