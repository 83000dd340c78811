/*
 * Builds each row of a level list from a level key: the key picks the row's picture and label, and
 * PreferencesManager's saved state decides whether the row shows a lock notice or the best score.
 * PreferencesManager reads through a static context, so one PreferencesManager must be constructed
 * before the list is drawn.
 */
package com.quavofen.quiz.travel.trivia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class LevelArrayAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private final String[] values;

	  public LevelArrayAdapter(Context context, String[] values) {
	    super(context, R.layout.listrow, values);
	    this.context = context;
	    this.values = values;
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // A fresh row is inflated on every call and convertView is not reused.
	    View rowView = inflater.inflate(R.layout.listrow, parent, false);
	    TextView textView = rowView.findViewById(R.id.rowTitle);
	    ImageView imageView = rowView.findViewById(R.id.rowImage);
	    TextView lockTextView = rowView.findViewById(R.id.rowLead);
	    
	    textView.setText(values[position]);
	    
	    String itemString = values[position];
	    
	    if(itemString.equals("EUROPE")) {
	    	imageView.setImageResource(R.drawable.leveleurope);
	    } else if(itemString.equals("ASIA")) {
	    	imageView.setImageResource(R.drawable.levelasia);
	    } else if(itemString.equals("AFRICA")) {
	    	imageView.setImageResource(R.drawable.levelafrica);
	    } else if(itemString.contains("FLAGS")) {
	    	imageView.setImageResource(R.drawable.levelflag);
	    	if(itemString.equals("FLAGSEUROPE"))
	    		textView.setText("EUROPE FLAGS");
	    	if(itemString.equals("FLAGSASIA"))
	    		textView.setText("ASIA FLAGS");
	    	if(itemString.equals("FLAGSAFRICA"))
	    		textView.setText("AFRICA FLAGS");
	    } else if(itemString.equals("COUNTRY")) {
	    	imageView.setImageResource(R.drawable.levelcountry);
	    	textView.setText("EUROPEAN COUNTRIES");
	    } else if(itemString.equals("USA")) {
	    	imageView.setImageResource(R.drawable.usalevel);
	    	textView.setText("USA");
	    } else {
	    	// Unknown keys fall back to the Europe picture and keep their raw key as the label.
	    	imageView.setImageResource(R.drawable.leveleurope);
	    }
	    
	    // Keys never stored count as locked, so a level stays locked until tryUnlockNextLevel
	    // writes false for it.
	    Boolean isLocked = PreferencesManager.isLevelLocked(itemString);
	    if(isLocked) {
	    	lockTextView.setText("Level is locked.");
	    	// A clickable row takes the touch itself, so the list's item-click listener does not
	    	// get taps on locked rows.
	    	rowView.setClickable(true);
	    	rowView.setFocusable(true);
	    } else {
	    	int lastRecord = PreferencesManager.getLevelRecord(itemString);
	    	// Shows the stored score out of 1750: a record of 900 reads "900/1750", and an
	    	// unlocked level with no record reads "0/1750".
	    	lockTextView.setText(lastRecord+"/1750");
	    }
	    
	    return rowView;
	  }
	}
