/*
 * Shows the menu with four buttons, each of which closes the menu and opens one of four converter
 * screens. The Back and Home keys send the whole task to the background instead of closing the
 * menu.
 */
package com.sp.cotton.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class firstscreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.first);

		Button btnfscotton=(Button)findViewById(R.id.btnfscotton);
		Button btngasadi=(Button)findViewById(R.id.btnfsgasadi);
		Button btnfsbalsconv=(Button)findViewById(R.id.btnfsbalsconv);
		Button btnfscurconv=(Button)findViewById(R.id.btnfscurconv);

		btnfsbalsconv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The menu is finished before each screen starts, so it is not left underneath;
				// balesconversion and secscreenkhal start it again when the user leaves them.
				finish();
				Intent inten=new Intent(firstscreen.this,balesconversion.class);
				startActivity(inten);
			}
		});
		
		btnfscurconv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				Intent inten=new Intent(firstscreen.this,currconverter.class);
				startActivity(inten);
			}
		});		

		btnfscotton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent inten=new Intent(firstscreen.this,secscreenkhal.class);
				startActivity(inten);
			}
		});

		btngasadi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent inten=new Intent(firstscreen.this,thirdscreengasadi.class);
				startActivity(inten);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean flag = false;
		// Back hides the task rather than finishing the menu, and returning true stops the default
		// Back handling.
		if (keyCode==KeyEvent.KEYCODE_BACK){
			this.moveTaskToBack(true);
			
			flag = true;
		} else if (keyCode==KeyEvent.KEYCODE_HOME){
			this.moveTaskToBack(true);
			
			flag = true;
		} else {
			// Any other key gets the default Activity handling.
			flag=super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
