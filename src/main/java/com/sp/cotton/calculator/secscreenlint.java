/*
 * Turns a rate per maun into a rate per candy and a cents-per-pound figure, with the USD/INR and
 * USD/CNY rates kept in two SharedPreferences files. onCreate fills both rate fields from storage
 * and then wires the watchers. Each rate watcher writes non-blank edits back at once, and the maun
 * watcher reads the INR field and recomputes both outputs on every edit. The refresh button fills
 * the rate fields from SystemPara.getusddata and saves them again. secscreennybot reuses the
 * static preference names and fields, so a rate saved on one screen appears on the other when it
 * next opens.
 */
package com.sp.cotton.calculator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Converts a rate per maun into candy and cents-per-pound figures, using USD/INR and USD/CNY rates
 * that are kept between launches.
 */
public class secscreenlint extends Activity{
	/**
	 * Used both as the preference file name and as the key inside it; secscreennybot goes through
	 * the same name, so the two screens share one stored INR rate.
	 */
	public static String USDINR_PREF = "usdinrd";
	/**
	 * Reassigned before each read or write, both here and in secscreennybot.
	 */
	public static SharedPreferences UsdInr;
	public static String USDCNY_PREF = "usdjpyy";
	public static SharedPreferences UsdCny;


	/**
	 * Keeps two decimals for both outputs, so 355.624 shows as 355.62.
	 */
	private NumberFormat formatter1 = new DecimalFormat("#0.00");
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.secondlint);
		/** get view ids  **/
		final EditText edtsclinr=(EditText)findViewById(R.id.edtsclinr);
		final EditText edtscljpy=(EditText)findViewById(R.id.edtscljpy);
		final EditText edtsclmaun=(EditText)findViewById(R.id.edtsclmaun);
		final EditText edtsclcandy=(EditText)findViewById(R.id.edtsclcandy);
		final EditText edtsclcentpound=(EditText)findViewById(R.id.edtsclcentpound);
		Button btnsclrefresh=(Button)findViewById(R.id.btnsclrefresh);

		/** get inr shared store value */
		UsdInr = getSharedPreferences(USDINR_PREF, MODE_PRIVATE);
		String edtinr=UsdInr.getString(USDINR_PREF, "61.31");
		edtsclinr.setText(edtinr);

		/** get cny shared store value */
		UsdCny = getSharedPreferences(USDCNY_PREF, MODE_PRIVATE);
		String edtcny=UsdCny.getString(USDCNY_PREF, "6.103");
		edtscljpy.setText(edtcny);

		/**   edittext store INR changing value **/
		edtsclinr.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			// Saves each non-blank edit at once with commit. Blank text is not saved, so clearing
			// the field keeps the last stored rate. The outputs are not recalculated here; they
			// change only when the maun field is next edited.
			@Override
			public void afterTextChanged(Editable s) {
				String str = s.toString().trim();
				if(!str.equalsIgnoreCase("")){
					try {
						/** getting inr shared preference */
						UsdInr = getSharedPreferences(USDINR_PREF, MODE_PRIVATE);
						SharedPreferences.Editor editinr = UsdInr.edit();
						editinr.putString(USDINR_PREF,s.toString().trim());
						editinr.commit();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		});	

		/**   edittext store CNY changing value **/

		edtscljpy.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			// Same saving rule as the INR watcher. The CNY rate is not used in any calculation on
			// this screen.
			@Override
			public void afterTextChanged(Editable s) {
				String str = s.toString().trim();				
				if(!str.equalsIgnoreCase("")){
					try {
						/** getting cny shared preference */
						UsdCny = getSharedPreferences(USDCNY_PREF, MODE_PRIVATE);
						SharedPreferences.Editor editcny = UsdCny.edit();
						editcny.putString(USDCNY_PREF,s.toString().trim());
						editcny.commit();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		});

		/**    maun editted value changelistener **/

		edtsclmaun.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			// Reads the INR rate afresh from its field on every maun edit. If that text is blank,
			// a lone ".", or fails to parse, usdinr stays 0.
			@Override
			public void afterTextChanged(Editable s) {
				String inrcurrentvalue=edtsclinr.getText().toString().trim();
				double usdinr=0;
				try {
					if((!inrcurrentvalue.equalsIgnoreCase(""))&&
							inrcurrentvalue.length()>0)
					{
						if(inrcurrentvalue.length()>0&&!inrcurrentvalue.equalsIgnoreCase(".")){
							usdinr=Double.parseDouble(inrcurrentvalue);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} 
				// Blank maun text leaves both outputs as they were. Text that does not parse, such
				// as "." or "-", is caught below and also leaves them unchanged.
				if(!s.toString().equalsIgnoreCase("")){
					try {
						double maun=Double.parseDouble(s.toString().trim());
						// Example: 37.3242 per maun is 1 per kg, 355.62 per candy and 0.45359 per
						// pound, or 0.45359 / 61.31 * 100, about 0.74 cents, at a rate of 61.31.
						double perkg=(maun/37.3242);
						double percandy=perkg*355.62;
						double perpound=perkg*0.45359;
						double centsperpound=(perpound/usdinr)*100; 
						edtsclcandy.setText(formatter1.format(percandy));
						edtsclcentpound.setText(formatter1.format(centsperpound));

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		});

		btnsclrefresh.setOnClickListener(new View.OnClickListener() {

			// Setting the rate fields here fires their watchers, which already save non-blank
			// values. Both fields are then saved again as they stand, so with fewer than two
			// values the current rates are simply rewritten.
			@Override
			public void onClick(View v) {

				List<String> usdlist = new ArrayList<String>();
				String usd = SystemPara.getusddata(SystemPara.RATE_API);
				System.out.println("usd="+usd);
				// Each "*"-separated token contributes the text after its first comma, or the
				// whole token if it has no comma. The first token goes to INR and the second to
				// CNY.
				StringTokenizer ratetokens = new StringTokenizer(usd,"*");
				while (ratetokens.hasMoreTokens()) {
					String token = ratetokens.nextToken().trim();
					// indexOf gives -1 when there is no comma, so substring(0) keeps the whole
					// token; for "x,61.5" the rate is "61.5".
					String rate = token.substring(token.indexOf(",")+1).trim();
					usdlist.add(rate);
				}
				if(usdlist.size()>=2){
					edtsclinr.setText(usdlist.get(0));
					edtscljpy.setText(usdlist.get(1));
				}

				/** getting inr shared preference */
				UsdInr = getSharedPreferences(USDINR_PREF, MODE_PRIVATE);
				SharedPreferences.Editor editinr = UsdInr.edit();
				editinr.putString(USDINR_PREF,edtsclinr.getText().toString().trim());
				editinr.commit();

				UsdCny = getSharedPreferences(USDCNY_PREF, MODE_PRIVATE);
				SharedPreferences.Editor editcny = UsdCny.edit();
				editcny.putString(USDCNY_PREF,edtscljpy.getText().toString().trim());
				editcny.commit();

			}
		});
		Button btnsclback=(Button)findViewById(R.id.btnsclback);
		btnsclback.setOnClickListener(new View.OnClickListener() {
			// Opens firstscreen without the clear-top flag that the back key adds.
			@Override
			public void onClick(View v) {
				finish();
				Intent inten = new Intent(secscreenlint.this,firstscreen.class);
				startActivity(inten);
			}
		});
	}

	/**
	 * Finishes this screen before starting secscreenkhal, so it does not stay in the task below
	 * it.
	 */
	public void khal(View v){
		finish();
		Intent inten = new Intent(this, secscreenkhal.class);
		startActivity(inten);
	}

	public void lint(View v){

	}

	public void nybot(View v){
		finish();
		Intent inten = new Intent(this, secscreennybot.class);
		startActivity(inten);
	}

	/**
	 * Back finishes this screen and starts firstscreen with FLAG_ACTIVITY_CLEAR_TOP, which removes
	 * activities above an existing firstscreen. The method returns true, so the default back
	 * action does not also run. Home moves the whole task to the background, and other keys get
	 * the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag=true;
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			finish();
			Intent inten = new Intent(this,firstscreen.class);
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
