/*
 * Converts a cotton quantity among three linked fields: bales of 480 lb, bales of 170 kg and
 * metric tons. Typing in any one field rewrites the other two. Each field's TextWatcher converts
 * only while its own field has focus, so the setText calls it makes on the other two fields still
 * fire their watchers but cause no further conversion. The back button closes this screen and
 * starts the menu screen.
 */
package com.sp.cotton.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class balesconversion extends Activity {
	private EditText edtbales, edtbaleslbs, edtbalesmton;
	/**
	 * Every result shows exactly two decimals, so 588.2353 appears as 588.24.
	 */
	private NumberFormat formatter1 = new DecimalFormat("#0.00");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.balseconv);


		Button btnbackbales=(Button)findViewById(R.id.btnbackbales);

		edtbales=(EditText)findViewById(R.id.edtbales170kg);
		edtbalesmton=(EditText)findViewById(R.id.edtbalesmton);
		edtbaleslbs=(EditText)findViewById(R.id.edtbaleslbs);

		btnbackbales.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing first keeps this screen off the back stack once the menu is shown
				// again.
				finish();
				Intent inten=new Intent(balesconversion.this,firstscreen.class);
				startActivity(inten);
			}
		});

		edtbaleslbs.addTextChangedListener(new TextWatcher() {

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
				if (edtbaleslbs.isFocused()) {
					if (!s.toString().equalsIgnoreCase("")) {
						try {
							double si=Double.parseDouble(s.toString().trim());
							// Pounds become kilograms by dividing by 2.20462, then 170 kg bales
							// and tons; e.g. 100 bales are 48000 lb, about 21772.5 kg, so 128.07
							// bales and 21.77 tons.
							double bales170=si*480/2.20462/170;
							double metrictons=si*480/2.20462/1000;

							edtbales.setText(formatter1.format(bales170));
							edtbalesmton.setText(formatter1.format(metrictons));

						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						// Emptying this field also empties the other two.
						edtbales.setText("");
						edtbalesmton.setText("");
					}
				}
			}
		});
		edtbalesmton.addTextChangedListener(new TextWatcher() {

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
				if (edtbalesmton.isFocused()) {
					if (!s.toString().equalsIgnoreCase("")) {
						try {
							double si=Double.parseDouble(s.toString().trim());
							// For example, 100 tons is 100000 kg, which gives 588.24 bales of 170
							// kg and 459.30 bales of 480 lb.
							double bales170=si*1000/170;
							double bales480lb=si*1000*2.20462/480;

							edtbales.setText(formatter1.format(bales170));
							edtbaleslbs.setText(formatter1.format(bales480lb));

						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						edtbales.setText("");
						edtbaleslbs.setText("");
					}
				}
			}
		});

		edtbales.addTextChangedListener(new TextWatcher() {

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
				if (edtbales.isFocused()) {
					if (!s.toString().equalsIgnoreCase("")) {
						try {
							double si=Double.parseDouble(s.toString().trim());
							// Each 170 kg bale is 0.17 tons; e.g. 10 bales give 1.70 tons and 7.81
							// bales of 480 lb.
							double metrictons=si*170/1000;
							double bales480lb=si*170*2.20462/480;

							edtbalesmton.setText(formatter1.format(metrictons));
							edtbaleslbs.setText(formatter1.format(bales480lb));

						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						edtbalesmton.setText("");
						edtbaleslbs.setText("");
					}
				}
			}
		});

	}

}
