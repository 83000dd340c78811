/*
 * Shows the fixed level keys as a list screen, binding them through LevelArrayAdapter after
 * creating a PreferencesManager from this activity before any row is built.
 */
package com.quavofen.quiz.travel.trivia;

import android.app.ListActivity;
import android.os.Bundle;

public class LevelActivity extends ListActivity {
	
	public static String[] levels = { "EUROPE", "ASIA", "AFRICA", "FLAGSEUROPE", "FLAGSASIA",
			"FLAGSAFRICA", "COUNTRY", "USA" };	//level keys, in the order they unlock
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		new PreferencesManager(this);	//the adapter's lookups read its context
		setListAdapter(new LevelArrayAdapter(this, levels));
	}

}
