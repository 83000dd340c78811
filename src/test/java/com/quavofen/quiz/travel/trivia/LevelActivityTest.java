/*
 * Checks under Robolectric what the level screen and the static PreferencesManager lookups report
 * for given saved records and lock flags. Each test first calls start(), which runs
 * LevelActivity.onCreate and so creates the PreferencesManager that the later static calls depend
 * on. Preferences are written straight into the same named file the app reads, so rows and
 * achievements can be driven without playing any level.
 */
package com.quavofen.quiz.travel.trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

	/**
	 * Opens the private preferences file named by PreferencesManager.PREFS_NAME, the one the
	 * adapter and achievement checks read.
	 */
	private SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesManager.PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * setup() takes the activity through create, start and resume, so the list adapter is already
	 * attached when this returns.
	 */
	private LevelActivity start() {
		return Robolectric.buildActivity(LevelActivity.class).setup().get();
	}

	/**
	 * Writes one record key per level and commits them together; for example setRecords(1750,
	 * "FLAGSASIA") stores 1750 under "FLAGSASIArecord".
	 */
	private void setRecords(int record, String... levels) {
		SharedPreferences.Editor editor = settings().edit();
		for(String level : levels) {
			editor.putInt(level+"record", record);
		}
		editor.commit();
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsEveryLevelWithItsLockOrRecord() {
		// Unlocks EUROPE with a record of 1200, which the row must show against the full score as
		// "1200/1750".
		settings().edit().putBoolean("EUROPElocked", false).putInt("EUROPErecord", 1200).commit();
		LevelActivity activity = start();
		ListAdapter adapter = activity.getListView().getAdapter();
		// The adapter has exactly one row per level key.
		assertEquals(LevelActivity.levels.length, adapter.getCount());

		View europe = adapter.getView(0, null, activity.getListView());
		assertEquals("EUROPE", text(europe, R.id.rowTitle));
		assertEquals("1200/1750", text(europe, R.id.rowLead));
		// An unlocked row reports not clickable, while the locked ASIA row below reports
		// clickable.
		assertFalse(europe.isClickable());

		View asia = adapter.getView(1, null, activity.getListView());
		assertEquals("Level is locked.", text(asia, R.id.rowLead));
		assertTrue(asia.isClickable());

		// Titles are not the raw keys: index 4 (FLAGSASIA) shows "ASIA FLAGS" and index 6
		// (COUNTRY) shows "EUROPEAN COUNTRIES".
		assertEquals("ASIA FLAGS", text(adapter.getView(4, null, activity.getListView()), R.id.rowTitle));
		assertEquals("EUROPEAN COUNTRIES", text(adapter.getView(6, null, activity.getListView()), R.id.rowTitle));

		// Expected image per row index; all three flag levels share levelflag.
		int[] images = { R.drawable.leveleurope, R.drawable.levelasia, R.drawable.levelafrica, R.drawable.levelflag,
				R.drawable.levelflag, R.drawable.levelflag, R.drawable.levelcountry, R.drawable.usalevel };
		for(int i = 0; i < images.length; i++) {
			ImageView image = adapter.getView(i, null, activity.getListView()).findViewById(R.id.rowImage);
			// The level key is the failure message, so a mismatch names its row.
			assertEquals(LevelActivity.levels[i], images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void unlockingSwitchesTheNextLevelOnce() {
		LevelActivity activity = start();
		// The first unlock from EUROPE opens ASIA and returns true; repeating it returns false and
		// leaves AFRICA locked.
		assertTrue(PreferencesManager.tryUnlockNextLevel("EUROPE", activity));
		assertFalse(PreferencesManager.isLevelLocked("ASIA"));
		assertFalse(PreferencesManager.tryUnlockNextLevel("EUROPE", activity));
		assertTrue(PreferencesManager.isLevelLocked("AFRICA"));

		// The last level maps to itself and an unknown key maps to the first level.
		assertEquals("USA", PreferencesManager.getNextLevel("USA"));
		assertEquals("EUROPE", PreferencesManager.getNextLevel("ANTARCTICA"));
	}

	@Test
	public void achievementsNeedTheFullScore() {
		LevelActivity activity = start();
		assertFalse(PreferencesManager.isStudent(activity, "flag"));

		// One flag level at the full 1750 makes "flag" student, but 1749 does not count towards
		// scholar.
		setRecords(1750, "FLAGSASIA");
		setRecords(1749, "FLAGSEUROPE");
		assertTrue(PreferencesManager.isStudent(activity, "flag"));
		assertFalse(PreferencesManager.isScholar(activity, "flag"));
		assertFalse(PreferencesManager.isStudent(activity, "country"));

		setRecords(1750, "FLAGSEUROPE", "FLAGSAFRICA");
		assertTrue(PreferencesManager.isScholar(activity, "flag"));
		assertFalse(PreferencesManager.isScholar(activity, "photo"));
		assertFalse(PreferencesManager.isGenius(activity));

		// Only once every level holds 1750 do "photo" scholar and genius pass.
		setRecords(1750, "EUROPE", "ASIA", "AFRICA", "COUNTRY", "USA");
		assertTrue(PreferencesManager.isScholar(activity, "photo"));
		assertTrue(PreferencesManager.isGenius(activity));

		// With every level full, "medal" reports scholar yet not student.
		assertFalse(PreferencesManager.isStudent(activity, "medal"));
		assertTrue(PreferencesManager.isScholar(activity, "medal"));
	}

}
