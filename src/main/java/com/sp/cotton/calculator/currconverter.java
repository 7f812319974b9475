/*
 * Converts an amount between six currencies. Pressing convert turns the two spinner positions into
 * codes, fetches that pair's rate from CURR_RATE_API, and writes amount times rate into the total
 * field. The codes array is shared by both spinner adapters and the click handler, so the position
 * a spinner reports indexes it directly. Back, by button or key, finishes the screen and opens
 * firstscreen.
 */
package com.sp.cotton.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Currency converter. The amount is multiplied by the rate that CURR_RATE_API gives for the two
 * chosen currencies, for example {"USD_INR":{"val":83.2}}.
 */
public class currconverter extends Activity {
	/**
	 * Always two decimals and at least one integer digit: 10 × 83.2 gives "832.00" and 0.5 gives
	 * "0.50".
	 */
	private NumberFormat formatter1 = new DecimalFormat("#0.00");
	/**
	 * codes[i] goes with names[i] in both adapters.
	 */
	private String[] codes = {"USD", "INR", "CNY", "EUR", "GBP", "JPY"};
	private String[] names = {"US Dollar", "Indian Rupee", "Chinese Yuan", "Euro",
			"British Pound", "Japanese Yen"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.currconvtr);
		/** get view ids **/
		final Spinner spinner1from=(Spinner)findViewById(R.id.spinner1from);
		final Spinner spinner1to=(Spinner)findViewById(R.id.spinner1to);
		final EditText edtamnt=(EditText)findViewById(R.id.edtamnt);
		final EditText edtttl=(EditText)findViewById(R.id.edtttl);
		Button btntconvtr=(Button)findViewById(R.id.btntconvtr);
		Button btntcurconvback=(Button)findViewById(R.id.btntcurconvback);

		spinner1from.setAdapter(new CustomAdapter(this, R.layout.spinner, codes, names));
		spinner1to.setAdapter(new CustomAdapter(this, R.layout.spinner, codes, names));

		btntconvtr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trimmed first, so an amount of only spaces takes the toast branch.
				String amnt=edtamnt.getText().toString().trim();
				if(amnt.length()>0&&!amnt.equalsIgnoreCase("")){
					// A failed read, an answer without the pair or an amount that does not parse
					// is caught, and the total is cleared.
					try {
						String from=codes[spinner1from.getSelectedItemPosition()];
						String to=codes[spinner1to.getSelectedItemPosition()];
						// The template's <from> and <to> are replaced by the chosen codes, so
						// q=<from>_<to> becomes for example q=USD_INR.
						String rate=SystemPara.getusddata(SystemPara.CURR_RATE_API
								.replace("<from>", from).replace("<to>", to));
						// The answer is looked up under from_to, the same pair as the request. A
						// missing key throws and lands in the catch.
						double val=new JSONObject(rate).getJSONObject(from+"_"+to).getDouble("val");
						edtttl.setText(formatter1.format(Double.parseDouble(amnt)*val));
					} catch (Exception e) {
						e.printStackTrace();
						edtttl.setText("");
					}
				}
				else{
					Toast.makeText(currconverter.this, "Please Fill Amount...", Toast.LENGTH_LONG).show();
				}
			}
		});

		btntcurconvback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Unlike the back key, this starts firstscreen without FLAG_ACTIVITY_CLEAR_TOP.
				Intent inten = new Intent(currconverter.this,firstscreen.class);
				startActivity(inten);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home are reported as handled. Every other key gets the default handling, whose
		// result is returned.
		boolean flag=true;
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			finish();
			Intent inten = new Intent(this,firstscreen.class);
			// CLEAR_TOP closes any screens above an existing firstscreen in the task instead of
			// stacking another one on top.
			inten.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(inten);
		}
		else if(keyCode==KeyEvent.KEYCODE_HOME)
		{
			moveTaskToBack(true);
		}
		else
		{
			flag=super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
