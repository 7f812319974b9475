/*
 * Turns a cents figure into a candy figure, using the USD/INR rate, and a yuan figure, using the
 * USD/CNY rate. It keeps no preferences of its own: it reads and writes the same files and keys
 * through secscreenlint's static fields, so both screens share the stored rates. onCreate loads
 * the rates, the rate watchers save non-blank edits, the cents watcher recomputes both outputs,
 * and the refresh button fills and saves rates from SystemPara.getusddata. The navigation methods
 * and the back key finish this screen before starting the next one.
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
 * Converts cents into candy and yuan figures, using the same stored USD/INR and USD/CNY rates as
 * secscreenlint.
 */
public class secscreennybot extends Activity {
	private NumberFormat formatter1 = new DecimalFormat("#0.00");
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.secondnybot);
		/** get view ids **/
		final EditText edtscninr=(EditText)findViewById(R.id.edtscninr);
		final EditText edtscnjpy=(EditText)findViewById(R.id.edtscnjpy);
		final EditText edtscncent=(EditText)findViewById(R.id.edtscncent);
		final EditText edtscncandy=(EditText)findViewById(R.id.edtscncandy);
		final EditText edtscnyahn=(EditText)findViewById(R.id.edtscnyahn);
		Button btnscnrefresh=(Button)findViewById(R.id.btnscnrefresh);
		
		/** get inr shared store value */
		secscreenlint.UsdInr = getSharedPreferences(secscreenlint.USDINR_PREF, MODE_PRIVATE);
		// Uses the same fallbacks as secscreenlint, 61.31 and 6.103, when nothing has been stored
		// yet.
		String edtinr=secscreenlint.UsdInr.getString(secscreenlint.USDINR_PREF, "61.31");
		edtscninr.setText(edtinr);
		
		/** get cny shared store value */
		secscreenlint.UsdCny = getSharedPreferences(secscreenlint.USDCNY_PREF, MODE_PRIVATE);
		String edtcny=secscreenlint.UsdCny.getString(secscreenlint.USDCNY_PREF, "6.103");
		edtscnjpy.setText(edtcny);
		
		/**   edittext store INR changing value **/
		edtscninr.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			// Saves each non-blank edit straight away; blank text keeps the stored rate. The
			// outputs are not refreshed until the cents field is edited again.
			@Override
			public void afterTextChanged(Editable s) {
				String str = s.toString().trim();
				if(!str.equalsIgnoreCase("")){
					try {
						/** getting inr shared preference */
						secscreenlint.UsdInr = getSharedPreferences(secscreenlint.USDINR_PREF, MODE_PRIVATE);
						SharedPreferences.Editor editinr = secscreenlint.UsdInr.edit();
						editinr.putString(secscreenlint.USDINR_PREF,s.toString().trim());
						editinr.commit();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			}
		});	
		
		/**   edittext store CNY changing value **/

		edtscnjpy.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			// Same rule for the CNY field, whose value feeds the yuan output.
			@Override
			public void afterTextChanged(Editable s) {
				String str = s.toString().trim();				
				if(!str.equalsIgnoreCase("")){
					try {
						/** getting cny shared preference */
						secscreenlint.UsdCny = getSharedPreferences(secscreenlint.USDCNY_PREF, MODE_PRIVATE);
						SharedPreferences.Editor editcny = secscreenlint.UsdCny.edit();
						editcny.putString(secscreenlint.USDCNY_PREF,s.toString().trim());
						editcny.commit();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			}
		});
		
		/**    cent editted value changelistener **/
		
		edtscncent.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			// Reads both rate fields afresh on every cents edit. Each rate stays 0 if its field is
			// blank, a lone ".", or fails to parse. The two are parsed in separate try blocks, so
			// a bad CNY text does not stop the INR rate from being read.
			@Override
			public void afterTextChanged(Editable s) {
				String cnycurrentvalue=edtscnjpy.getText().toString().trim();
				double usdcny=0;
				try {
					if((!cnycurrentvalue.equalsIgnoreCase(""))&&
							cnycurrentvalue.length()>0)
					{
						if(cnycurrentvalue.length()>0&&!cnycurrentvalue.equalsIgnoreCase(".")){
							usdcny=Double.parseDouble(cnycurrentvalue);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} 
				
				String inrcurrentvalue=edtscninr.getText().toString().trim();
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
				// Blank or unparsable cents text leaves both outputs unchanged.
				if(!s.toString().equalsIgnoreCase("")){
					try {
						double cents=Double.parseDouble(s.toString().trim());
						// Example with the default rates: 100 cents gives kgcnt 220.48. Candy is
						// 220.48 × 61.31 / 0.2812, shown as 48071.23. tpercnt is 2204.8, so yuan
						// is 2204.8 × 6.103, shown as 13455.89.
						double kgcnt=cents*2.2048;
						double candy=((kgcnt*usdinr)/0.2812);
						double tpercnt=kgcnt*10; 
						double yahnpton=tpercnt*usdcny; 
						edtscncandy.setText(formatter1.format(candy));
						edtscnyahn.setText(formatter1.format(yahnpton));

					} catch (Exception e) {
						e.printStackTrace();
					}
				}


			}
		});

		btnscnrefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Parses the same way as secscreenlint's refresh. The whole body is in one try, so
				// any exception in fetching or splitting skips the saves below and only prints its
				// trace.
				try {
					List<String> usdlist = new ArrayList<String>();
				    String usd = SystemPara.getusddata(SystemPara.RATE_API);
				    System.out.println("usd="+usd);
					// Each "*"-separated token contributes the text after its first comma, or the
					// whole token if it has no comma. The first token goes to INR and the second
					// to CNY.
					StringTokenizer ratetokens = new StringTokenizer(usd,"*");
					while (ratetokens.hasMoreTokens()) {
						String token = ratetokens.nextToken().trim();
						String rate = token.substring(token.indexOf(",")+1).trim();
						usdlist.add(rate);
					}
					// With fewer than two values the fields keep their text; either way both are
					// saved afterwards as they stand.
					if(usdlist.size()>=2){
						edtscninr.setText(usdlist.get(0));
						edtscnjpy.setText(usdlist.get(1));
					}
					
					/** getting inr shared preference */
					secscreenlint.UsdInr = getSharedPreferences(secscreenlint.USDINR_PREF, MODE_PRIVATE);
					SharedPreferences.Editor editinr = secscreenlint.UsdInr.edit();
					editinr.putString(secscreenlint.USDINR_PREF,edtscninr.getText().toString().trim());
					editinr.commit();

					secscreenlint.UsdCny = getSharedPreferences(secscreenlint.USDCNY_PREF, MODE_PRIVATE);
					SharedPreferences.Editor editcny = secscreenlint.UsdCny.edit();
					editcny.putString(secscreenlint.USDCNY_PREF,edtscnjpy.getText().toString().trim());
					editcny.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		Button btnscnback=(Button)findViewById(R.id.btnscnback);
		// Opens firstscreen without the clear-top flag that the back key adds.
		btnscnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent inten = new Intent(secscreennybot.this,firstscreen.class);
				startActivity(inten);
			}
		});
	}
	
	public void khal(View v){
		finish();
		Intent inten = new Intent(this, secscreenkhal.class);
		startActivity(inten);
	}

	/**
	 * Switches to the maun screen, which shows the same rates because both screens use the same
	 * preference files.
	 */
	public void lint(View v){
		finish();
		Intent inten = new Intent(this, secscreenlint.class);
		startActivity(inten);
	}

	public void nybot(View v){
		
	}
	/**
	 * Back finishes this screen and starts firstscreen with FLAG_ACTIVITY_CLEAR_TOP, clearing
	 * activities above an existing one. It returns true, so the default back action is skipped.
	 * Home moves the task to the background, and other keys get the default handling.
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
