/*
 * Keeps level progress in the private "resultsFile" preferences, with each level's lock flag under
 * its key plus "locked" and its best score under its key plus "record". Level order and categories
 * all come from LevelActivity.levels: getNextLevel steps through that array, the category getters
 * filter it by substring, and the award checks compare each filtered level's record with the full
 * score of 1750. The read methods use a context stored statically by the constructor, so an
 * instance must be built first, while tryUnlockNextLevel takes its own context.
 */
package com.quavofen.quiz.travel.trivia;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreferencesManager {
	
	public static final String PREFS_NAME = "resultsFile";	//preferences information
	/**
	 * Shared by every static reader and null until the constructor runs.
	 */
	static Context parentContext;
	
	public PreferencesManager(Context c) {
		parentContext = c;
	}
	
	public static Boolean isLevelLocked(String levelName) {
		SharedPreferences settings = parentContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		
		return settings.getBoolean(levelName+"locked", true);	//get info about lock status of given level
	}
	
	public static int getLevelRecord(String levelName) {
		SharedPreferences settings = parentContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				
		// A level with no stored record reads as 0.
		return settings.getInt(levelName+"record",0);
	}
	
public static Boolean tryUnlockNextLevel(String levelName, Context c) {
		SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		String nextLevel = getNextLevel(levelName);
		Boolean result;
		
			Boolean isLocked = settings.getBoolean(nextLevel+"locked", true);	//get info about lock status of given level
			
			// Only a still-locked next level is written, so true means this call newly unlocked it
			// and false means it was already open.
			if(isLocked) {	//if next level is locked, make it unlocked
				editor.putBoolean(nextLevel+"locked", false);
				// commit writes synchronously, so the new lock state is already stored when the
				// list is next drawn.
				editor.commit();
				result = true;
			} else {
				result = false;
			}
		
		
		return result;
	}
	
public static Boolean isStudent(Context c, String type) {
	Boolean result = false;
	
	List<String> allLevels = new ArrayList<String>();
	
	if(type.equals("photo")) {
		allLevels = getPhotoLevels();
	} else if(type.equals("flag")) {
		allLevels = getFlagLevels();
	} else if(type.equals("country")) {
		allLevels = getCountryLevels();
	} 
	
	// A single level with the full 1750 is enough to return true. An unrecognised type leaves the
	// list empty, which returns false.
	for(String element : allLevels) {
		
		int record = PreferencesManager.getLevelRecord(element);
		if(record == 1750) {
			result = true;
		}
		
	}
	
	return result;
}

public static Boolean isScholar(Context c, String type) {
	Boolean result = true;
	
	List<String> allLevels = new ArrayList<String>();
	
	if(type.equals("photo")) {
		allLevels = getPhotoLevels();
	} else if(type.equals("flag")) {
		allLevels = getFlagLevels();
	} else if(type.equals("country")) {
		allLevels = getCountryLevels();
	}
	
	// The first level below 1750 ends the loop with false. An unrecognised type leaves the list
	// empty, so the loop never runs and the result stays true.
	for(String element : allLevels) {
		
		int record = PreferencesManager.getLevelRecord(element);
		if(record != 1750) {
			result = false;
			break;
		}
		
	}
	
	return result;
}

public static Boolean isGenius(Context c) {
	Boolean result = true;
	
	List<String> allLevels = getAllLevels();
	
	for(String element : allLevels) {
		
		int record = PreferencesManager.getLevelRecord(element);
		if(record != 1750) {
			result = false;
			break;
		}
		
	}
	
	return result;
}

	
	public static String getNextLevel(String levelName) {
		List<String> allLevels = Arrays.asList(LevelActivity.levels);
		
		int currentLevelPosition = allLevels.indexOf(levelName);
		
		String nextLevel;
		// For the last level the level itself comes back as its own next level. A name not in the
		// array gives index -1, so the first level is returned.
		if((currentLevelPosition+1)==allLevels.size()) {
			nextLevel = levelName;
		} else {
			nextLevel = allLevels.get(currentLevelPosition+1);
		}
		
		return nextLevel;
	}
	
	public static List<String> getPhotoLevels() {
		List<String> allLevels = Arrays.asList(LevelActivity.levels);
		List<String> photoLevels = new ArrayList<String>();
		
		for(String element : allLevels) {
	    	// Every level without FLAGS counts as a photo level, so COUNTRY and USA are included
	    	// here too.
	    	if(!element.contains("FLAGS")) {
	    		photoLevels.add(element);
	    	}
	    }
		
		return photoLevels;
	}
	
	public static List<String> getFlagLevels() {
		List<String> allLevels = Arrays.asList(LevelActivity.levels);
		List<String> flagLevels = new ArrayList<String>();
		
		for(String element : allLevels) {
	    	if(element.contains("FLAGS")) {
	    		flagLevels.add(element);
	    	}
	    }
		
		return flagLevels;
	}
	
	public static List<String> getCountryLevels() {
		List<String> allLevels = Arrays.asList(LevelActivity.levels);
		List<String> countryLevels = new ArrayList<String>();
		
		for(String element : allLevels) {
	    	if(element.contains("COUNTRY")) {
	    		countryLevels.add(element);
	    	}
	    }
		
		return countryLevels;
	}
	
	public static List<String> getAllLevels() {
		return Arrays.asList(LevelActivity.levels);
	}

}
