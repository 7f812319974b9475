/*
 * Solves for the one blank value among five entries (bales, cotton, ginning, seed and kapas, by
 * their variable names) given a production-loss percentage. Every branch rearranges one balance:
 * 100 × kapas = cotton × bales / 17.78 + (100 − cotton − loss) × seed − cotton × ginning. The
 * calculate handler first requires the loss field and then counts blank entries. It goes on only
 * when exactly one entry is blank, and it writes the solved value into that field. The back
 * button, the back key and the navigation methods all finish this screen before starting another.
 */
package com.sp.cotton.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class thirdscreencommon extends Activity {
	private NumberFormat formatter1 = new DecimalFormat("#0.00");
	/**
	 * Formats with no decimals and is used only for the bales result.
	 */
	private NumberFormat formatter2 = new DecimalFormat("#0");
	/**
	 * Only the loss field is a member; the five value fields are locals captured by the click
	 * listener.
	 */
	private EditText edttscploss;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thirdcommon);
		/** Get Ids **/
		final EditText edttsc1=(EditText)findViewById(R.id.edttsc1);
		final EditText edttsc2=(EditText)findViewById(R.id.edttsc2);
		final EditText edttsc3=(EditText)findViewById(R.id.edttsc3);
		final EditText edttsc4=(EditText)findViewById(R.id.edttsc4);
		final EditText edttsc5=(EditText)findViewById(R.id.edttsc5);
		edttscploss=(EditText)findViewById(R.id.edttscploss);
		Button btntsccalc=(Button)findViewById(R.id.btntsccalc);
		btntsccalc.setOnClickListener(new View.OnClickListener() {
			// Each result is written as text into the blank field and is not kept anywhere else.
			@Override
			public void onClick(View v) {
				// Holds the number of blank fields among the five values; the loss field is
				// checked separately above.
				int count=0;
				String edtcbales=edttsc1.getText().toString().trim();
				String edtccotton=edttsc2.getText().toString().trim();
				String edtcginning=edttsc3.getText().toString().trim();
				String edtcseed=edttsc4.getText().toString().trim();
				String edtckapas=edttsc5.getText().toString().trim();
				String edtpl=edttscploss.getText().toString().trim();
				if(edtpl.length()>0&&!edtpl.equalsIgnoreCase(""))
				{
					if(edtcbales.length()>0&&!edtcbales.equalsIgnoreCase("")){
						
					}
					else{
						count=count+1;
					}

					if(edtccotton.length()>0&&!edtccotton.equalsIgnoreCase("")){

					}
					else{
						count=count+1;
					}

					if(edtcginning.length()>0&&!edtcginning.equalsIgnoreCase("")){

					}
					else{
						count=count+1;
					}

					if(edtcseed.length()>0&&!edtcseed.equalsIgnoreCase("")){

					}
					else{
						count=count+1;
					}

					if(edtckapas.length()>0&&!edtckapas.equalsIgnoreCase("")){

					}
					else{
						count=count+1;
					}
					System.out.println("count = "+count);
					// Any count other than one is refused: zero leaves nothing to solve, and two
					// or more leave too many unknowns. Once a result fills the blank field, all
					// five are filled, so another tap shows this message until a field is cleared.
					if(count!=1)
					{
						Toast.makeText(thirdscreencommon.this,
								"Please Must Fill Only Four Values...", 
								Toast.LENGTH_LONG).show();
					}
					else if(edtcbales.length()>0&&!edtcbales.equalsIgnoreCase(""))
					{
						// Each level of nesting confirms one field, in the order bales, cotton,
						// ginning, seed, kapas, so the first blank field reached is the one
						// solved.
						if(edtccotton.length()>0&&!edtccotton.equalsIgnoreCase(""))
						{
							if(edtcginning.length()>0&&!edtcginning.equalsIgnoreCase(""))
							{
								if(edtcseed.length()>0&&!edtcseed.equalsIgnoreCase(""))
								{
									if(edtckapas.length()>0&&!edtckapas.equalsIgnoreCase(""))
									{
										
									}
									else{
										// An unparsable entry throws inside the try, which leaves
										// the blank field empty and shows a message.
										try {
											double pl=Double.parseDouble(edtpl);
											double bales=Double.parseDouble(edtcbales);
											double cotton=Double.parseDouble(edtccotton);
											double ginning=Double.parseDouble(edtcginning);
											double seed=Double.parseDouble(edtcseed);
											
											// Example: bales 1778, cotton 34, ginning 5, seed 30
											// and loss 1 give cottonpercentage 65, c1 3400, c2
											// 1950 and c3 170. Kapas is then (3400 + 1950 − 170) /
											// 100, shown as 51.80.
											double cottonpercentage=100-cotton-pl;	
											double c1=(bales/17.78)*cotton;
											double c2=(cottonpercentage*seed);
											double c3=cotton*ginning;
											double c4=(c1+c2-c3)/100;
											edttsc5.setText(formatter1.format(c4));

										} catch (Exception e) {
											e.printStackTrace();
											Toast.makeText(thirdscreencommon.this, "Please Fill Valid Values...", Toast.LENGTH_LONG).show();
										}
									}
								}
								else{
									try {
										double pl=Double.parseDouble(edtpl);
										double kapas=Double.parseDouble(edtckapas);
										double bales=Double.parseDouble(edtcbales);
										double cotton=Double.parseDouble(edtccotton);
										double ginning=Double.parseDouble(edtcginning);
										double cottonpercentage=100-cotton-pl;
										double c1=(bales/17.78)*cotton;
										double c2=(kapas*100);
										double c3=cotton*ginning;
										// Solves the balance for seed by dividing by
										// cottonpercentage, the share left after cotton and loss.
										double c4=(c2+c3-c1)/cottonpercentage;
										edttsc4.setText(formatter1.format(c4));
									} catch (Exception e) {
										e.printStackTrace();
										Toast.makeText(thirdscreencommon.this, "Please Fill Valid Values...", Toast.LENGTH_LONG).show();
									}
								}
							}
							else{
								try {
									double pl=Double.parseDouble(edtpl);
									double kapas=Double.parseDouble(edtckapas);
									double bales=Double.parseDouble(edtcbales);
									double cotton=Double.parseDouble(edtccotton);
									double seed=Double.parseDouble(edtcseed);

									double cottonpercentage=100-cotton-pl;	
									double c1=(bales/17.78)*cotton;
									double c2=(cottonpercentage*seed);
									double c3=kapas*100;
									// Solves the balance for ginning by dividing by cotton.
									double c4=(c1+c2-c3)/cotton;
									edttsc3.setText(formatter1.format(c4));
								} catch (Exception e) {
									e.printStackTrace();
									Toast.makeText(thirdscreencommon.this, "Please Fill Valid Values...", Toast.LENGTH_LONG).show();
								}
								
							}
						}
						else{
							//fill cotton value
							try {
								// Example: (5180 - 99 * 30) / 65 = 2210 / 65 = 34.
								double pl=Double.parseDouble(edtpl);
								double kapas=Double.parseDouble(edtckapas);
								double bales=Double.parseDouble(edtcbales);
								double ginning=Double.parseDouble(edtcginning);
								double seed=Double.parseDouble(edtcseed);

								double c5=(kapas*100);
								double c6=(seed*(100-pl));
								// Gathers the cotton terms into one factor: kapas × 100 − seed ×
								// (100 − loss) equals cotton × c7.
								double c7=(bales/17.78)-seed-ginning;
								double c8=(c5-c6)/c7;
								edttsc2.setText(formatter1.format(c8));
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(thirdscreencommon.this, "Please Fill Valid Values...", Toast.LENGTH_LONG).show();
							}						
						}
					}
					else{
						try {
							double pl=Double.parseDouble(edtpl);
							double kapas=Double.parseDouble(edtckapas);
							double cotton=Double.parseDouble(edtccotton);
							double ginning=Double.parseDouble(edtcginning);
							double seed=Double.parseDouble(edtcseed);

							double cottonpercentage=100-cotton-pl;	
							// With the kapas example's values (kapas 51.8, cotton 34, ginning 5,
							// seed 30, loss 1), c1 is 5180 − 1950 + 170 = 3400 and c2 is 100, so
							// bales is 1778.
							double c1=(kapas*100)-(cottonpercentage*seed)+(cotton*ginning);
							double c2=(c1/cotton);
							double c3=c2*17.78;
							edttsc1.setText(formatter2.format(c3));
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(thirdscreencommon.this, "Please Fill Valid Values...", Toast.LENGTH_LONG).show();
						}
					}
				}
				else{
					Toast.makeText(thirdscreencommon.this,
							"Please Fill Value Of Production Loss(%)", 
							Toast.LENGTH_LONG).show();
				}
			}
		});

		Button btntscback=(Button)findViewById(R.id.btntscback);
		// Opens firstscreen without the clear-top flag that the back key adds.
		btntscback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent inten = new Intent(thirdscreencommon.this,firstscreen.class);
				startActivity(inten);
			}
		});

	}
	
	/**
	 * Finishes this screen before starting thirdscreengasadi, so it does not stay in the task
	 * below it.
	 */
	public void gasadi(View v){
		finish();
		Intent inten = new Intent(this, thirdscreengasadi.class);
		startActivity(inten);
	}
	
	public void snce(View v){
		finish();
		Intent inten = new Intent(this, thirdscreensnce.class);
		startActivity(inten);
	}
	
	public void common(View v){
		
	}	
	
	/**
	 * Back finishes this screen and starts firstscreen with FLAG_ACTIVITY_CLEAR_TOP. It returns
	 * true, so the default back action is skipped. Home moves the task to the background, and
	 * other keys get the default handling.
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
