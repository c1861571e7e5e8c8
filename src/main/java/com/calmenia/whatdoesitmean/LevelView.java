/*
 * A level tile: it inflates level_view into itself and caches its lock icon, name label and three
 * star images. The selection screen then sets the lock state, the name and which stars are lit.
 * The locked flag is kept in the view itself, so click handling can check it without rereading
 * preferences.
 */
package com.calmenia.whatdoesitmean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LevelView  extends RelativeLayout{

	private ImageView lockView;
	private TextView levelNameView;
	private ImageView star1View;
	private ImageView star2View;
	private ImageView star3View;
	
	/**
	 * Starts locked until setLocked is called; the flag and the lock icon's visibility change
	 * together only in setLocked.
	 */
	private boolean isLocked = true;
	
	public LevelView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.level_view, this);
		init();
	}

	public LevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.level_view, this);
		init();
	}
	
	private void init(){
		
		this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		
		lockView = (ImageView) findViewById(R.id.lock);
		levelNameView = (TextView) findViewById(R.id.level);
		star1View = (ImageView)findViewById(R.id.star1);
		star2View = (ImageView)findViewById(R.id.star2);
		star3View = (ImageView)findViewById(R.id.star3);
	}
	
	public void setLocked(boolean isLocked){
		this.isLocked = isLocked;
		if(isLocked){
			lockView.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the icon's space, so locked and unlocked tiles
			// share the same layout.
			lockView.setVisibility(View.INVISIBLE);				
		}
	}
	
	public boolean isLocked(){
		return this.isLocked;
	}
	
	public void setLevelName(String text){
		levelNameView.setText(text);
	}
	
	/**
	 * Decodes a fresh bitmap on every call; a starNum outside 1 to 3 changes no image.
	 */
	public void setStarEnabled(int starNum, boolean enabled){
		// Get a reference to the image
        Bitmap star;
        if(enabled){
        	star = BitmapFactory.decodeResource(getResources(),
    				R.drawable.enabled_star);
        }else{
        	star = BitmapFactory.decodeResource(getResources(),
    				R.drawable.disabled_star);
        }
		if (starNum == 1) {
			star1View.setImageBitmap(star);
		}
		if (starNum == 2) {
			star2View.setImageBitmap(star);
		}
		if (starNum == 3) {
			star3View.setImageBitmap(star);
		}
	}
	
}
