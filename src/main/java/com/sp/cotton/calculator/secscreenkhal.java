/*
 * Converts one rate among three linked fields: the amount per 50 kg, per 60 kg and per 100 kg.
 * Each conversion is a proportional rescale from the weight of the field being typed in. Each
 * field's watcher acts only while that field has focus, so the setText calls it makes on the other
 * two do not start a chain of conversions. The back button and the Back key both finish this
 * screen and start firstscreen, while lint and nybot finish it and start their own screens.
 */
package com.sp.cotton.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class secscreenkhal extends Activity {
	/**
	 * Results are shown with exactly two decimals.
	 */
	private NumberFormat formatter1 = new DecimalFormat("#0.00");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.secondkhal);

		// These are final so that the anonymous watchers below can read and write them.
		final EditText edtsck50kg=(EditText)findViewById(R.id.edtsck50kg);
		final EditText edtsck60kg=(EditText)findViewById(R.id.edtsck60kg);
		final EditText edtsckton=(EditText)findViewById(R.id.edtsckton);

		Button btnsckback=(Button)findViewById(R.id.btnsckback);

		edtsck50kg.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (edtsck50kg.isFocused()) {
					// An empty field leaves the other two unchanged, unlike balesconversion, which
					// clears them.
					if (!s.toString().equalsIgnoreCase("")) {
						try {

							double si=Double.parseDouble(s.toString().trim());
							// For example, 1000 per 50 kg gives 1200.00 per 60 kg and 2000.00 per
							// 100 kg.
							double sixty=60*si/50;
							double hundred=100*si/50;

							edtsck60kg.setText(formatter1.format(sixty));
							edtsckton.setText(formatter1.format(hundred));


						} 
						catch (Exception e){
							// Text that Double.parseDouble rejects leaves the other fields as they
							// were.
							e.printStackTrace();
						}
					}
				} 
			}
		});

		edtsck60kg.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (edtsck60kg.isFocused()) {
					if (!s.toString().equalsIgnoreCase("")) {
						try {

							double si=Double.parseDouble(s.toString().trim());
							// For example, 1200 per 60 kg gives 1000.00 per 50 kg and 2000.00
							// per 100 kg.
							double fifty=50*si/60;
							double hundred=100*si/60;

							edtsck50kg.setText(formatter1.format(fifty));
							edtsckton.setText(formatter1.format(hundred));

						} 
						catch (Exception e) {
							e.printStackTrace();
						}
					}
				} 
			}
		});

		edtsckton.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (edtsckton.isFocused()) {
					if (!s.toString().equalsIgnoreCase("")) {
						try {

							double si=Double.parseDouble(s.toString().trim());
							double fifty=50*si/100;
							// For example, 2000 per 100 kg gives 1000.00 per 50 kg and 1200.00
							// per 60 kg.
							double sixty=60*si/100;

							edtsck50kg.setText(formatter1.format(fifty));
							edtsck60kg.setText(formatter1.format(sixty));


						} 
						catch (Exception e){
							e.printStackTrace();
						}
					}
				} 
			}
		});

		btnsckback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing first keeps this screen off the back stack once the menu is shown.
				finish();
				Intent inten=new Intent(secscreenkhal.this,firstscreen.class);
				startActivity(inten);
			}
		});
	}


	public void khal(View v){

	}
	/**
	 * Replaces this screen with secscreenlint by finishing it before starting the new one.
	 */
	public void lint(View v){
		finish();
		Intent inten=new Intent(secscreenkhal.this,secscreenlint.class);
		startActivity(inten);
	}
	/**
	 * Replaces this screen with secscreennybot in the same way.
	 */
	public void nybot(View v){
		finish();
		Intent inten=new Intent(secscreenkhal.this,secscreennybot.class);
		startActivity(inten);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean flag = false;
		if (keyCode==KeyEvent.KEYCODE_BACK){
			// Back returns to the menu with FLAG_ACTIVITY_CLEAR_TOP, which closes any copy of the
			// menu above the task root. The back button starts the menu without this flag.
			finish();
			Intent inten1=new Intent(secscreenkhal.this,firstscreen.class);
			inten1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(inten1);
			flag = true;
		} else if (keyCode==KeyEvent.KEYCODE_HOME){
			// Home only moves the task to the background and leaves this screen open, unlike Back.
			this.moveTaskToBack(true);
			flag = true;
		} else {
			// Other keys fall through to the default Activity handling.
			flag=super.onKeyDown(keyCode, event);
		}
		return flag;
	}

}
