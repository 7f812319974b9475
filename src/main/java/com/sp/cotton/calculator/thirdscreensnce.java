/*
 * Provides the same pair of inverse cotton price calculators as the gasadi screen, with its own
 * layout and view ids. The kapas panel computes a bales price and the bales panel computes a kapas
 * rate. A shared production loss field feeds both panels. Tab buttons toggle the two scroll views,
 * and every rebind of a panel replaces its Calculate and Back listeners. Back returns to
 * firstscreen, while gasadi and common open the sibling screens after finishing this one.
 */
package com.sp.cotton.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class thirdscreensnce extends Activity{
	private ScrollView scrolltsskapas,scrolltssbales;
	private ImageView imagetsskapas,imagetssbales;
	/**
	 * Production loss (%) field outside both panels; each Calculate click reads it and validates
	 * it first.
	 */
	private EditText edttssploss;
	
	/**
	 * Kapas rate output with two decimals, rounded half-even.
	 */
	private NumberFormat formatter1 = new DecimalFormat("#0.00");
	/**
	 * Bales price output rounded to a whole number.
	 */
	private NumberFormat formatter2 = new DecimalFormat("#0");
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thirdsnce);
		
		scrolltsskapas = (ScrollView) findViewById(R.id.scrolltsskapas);
		scrolltssbales = (ScrollView) findViewById(R.id.scrolltssbales);
		
		imagetsskapas = (ImageView) findViewById(R.id.imagetsskapas);
		imagetssbales = (ImageView) findViewById(R.id.imagetssbales);
		edttssploss = (EditText) findViewById(R.id.edttssploss);
		
		// Called before the tab buttons are looked up; only the kapas panel's listeners are
		// attached at this point.
		showtssKapasView();
	
		Button btntsskapas = (Button) findViewById(R.id.btntsskapas);
		Button btntssgasadi = (Button) findViewById(R.id.btntssgasadi);
		
		btntsskapas.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showtssKapasView();
				
			}
		});
		
		btntssgasadi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showtssBalesView();
			}
		});
	}

	/**
	 * Shows the bales panel, marks its arrow, and attaches listeners that replace any set by
	 * earlier calls.
	 */
	private void showtssBalesView() {
		scrolltsskapas.setVisibility(View.GONE);
		scrolltssbales.setVisibility(View.VISIBLE);
		imagetsskapas.setImageResource(R.drawable.arrowdblank);
		imagetssbales.setImageResource(R.drawable.arrowd);
		
		final EditText edttssb1 = (EditText) findViewById(R.id.edttssb1);
		final EditText edttssb2 = (EditText) findViewById(R.id.edttssb2);
		final EditText edttssb3 = (EditText) findViewById(R.id.edttssb3);
		final EditText edttssb4 = (EditText) findViewById(R.id.edttssb4);
		final EditText edttssbcal = (EditText) findViewById(R.id.edttssbcal);
		Button btntssbcalc = (Button) findViewById(R.id.btntssbcalc);
		Button btntssbback = (Button) findViewById(R.id.btntssbback);
		
		btntssbcalc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				String edtbkapas = edttssb1.getText().toString().trim();
				String edtbcotton = edttssb2.getText().toString().trim();
				String edtbginning = edttssb3.getText().toString().trim();
				String edtbseed = edttssb4.getText().toString().trim();
				String edtpl = edttssploss.getText().toString().trim();
				
				// A blank production loss gets its own message before the four panel fields are
				// checked.
				if(edtpl.length() > 0 && !edtpl.equalsIgnoreCase(""))
				{				
					if(edtbkapas.length() > 0 && !edtbkapas.equalsIgnoreCase(""))
					{	
					  if(edtbcotton.length() > 0 && !edtbcotton.equalsIgnoreCase(""))
					  {
					   if(edtbginning.length() > 0 && !edtbginning.equalsIgnoreCase(""))
					   {
						 if(edtbseed.length() > 0 && !edtbseed.equalsIgnoreCase(""))
						 {
							// A parse failure clears the result field and shows a message.
							try{
									double lp = Double.parseDouble(edtpl);
									double kapas = Double.parseDouble(edtbkapas);
									double cotton = Double.parseDouble(edtbcotton);
									double ginning = Double.parseDouble(edtbginning);
									double seed = Double.parseDouble(edtbseed);
									// The factor is held locally in each panel; bales multiplies
									// by it and kapas divides by it, so the two values must match
									// for one result to invert the other.
									double bbp = 17.78;
									// Remaining share weighting the seed price, e.g. 100 − 33 − 3
									// = 64.
									double cottonpercentage = 100.00 - cotton - lp; 
									double part1 = kapas * 100;
									double part2 = cotton * ginning;
									double part3 = cottonpercentage * seed;
									// Example: loss 3, kapas 1200, cotton 33, ginning 400, seed
									// 250 give (120000 − 16000 + 13200) / 33 ≈ 3551.52, times
									// 17.78 ≈ 63145.94, shown as 63146. A cotton of 0 produces
									// infinity or NaN, not an exception.
									double balesprice = ((part1 - part3 + part2) / cotton) * bbp;
									edttssbcal.setText(formatter2.format(balesprice));
								}
							catch(Exception e){
								e.printStackTrace();
								edttssbcal.setText("");
								Toast.makeText(thirdscreensnce.this, "Please Fill Valid Values...", Toast.LENGTH_LONG).show();
							}						
						 }
						 else
						 	{
						 		Toast.makeText(thirdscreensnce.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();
						 	}
					  }
					  else
					  {
						  Toast.makeText(thirdscreensnce.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();
					  }
					 }
					else
					{
						Toast.makeText(thirdscreensnce.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();
					}
				}
				else
					{
						Toast.makeText(thirdscreensnce.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					Toast.makeText(thirdscreensnce.this, "Please Fill Value Of Production Loss(%)", Toast.LENGTH_LONG).show();	
				}
			}
		});
		
		btntssbback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				finish();
				Intent inten = new Intent(thirdscreensnce.this,firstscreen.class);
		        startActivity(inten);
			}
		});
	}
	/**
	 * Shows the kapas panel, marks its arrow, and rebinds its buttons, replacing any earlier
	 * listeners.
	 */
	private void showtssKapasView() {
		scrolltsskapas.setVisibility(View.VISIBLE);
		scrolltssbales.setVisibility(View.GONE);
		imagetsskapas.setImageResource(R.drawable.arrowd);
		imagetssbales.setImageResource(R.drawable.arrowdblank);
		
		final EditText edttssk1 = (EditText) findViewById(R.id.edttssk1);
		final EditText edttssk2 = (EditText) findViewById(R.id.edttssk2);
		final EditText edttssk3 = (EditText) findViewById(R.id.edttssk3);
		final EditText edttssk4 = (EditText) findViewById(R.id.edttssk4);
		final EditText edttsskcal = (EditText) findViewById(R.id.edttsskcal);
		Button btntsskcalc = (Button) findViewById(R.id.btntsskcalc);
		Button btntsskback = (Button) findViewById(R.id.btntsskback);
		
		btntsskcalc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String edtkbales = edttssk1.getText().toString().trim();
				String edtkcotton = edttssk2.getText().toString().trim();
				String edtkginning = edttssk3.getText().toString().trim();
				String edtkseed = edttssk4.getText().toString().trim();
				String edtpl = edttssploss.getText().toString().trim();
				
				if(edtpl.length() > 0 && !edtpl.equalsIgnoreCase(""))
				{
					if(edtkbales.length() > 0 && !edtkbales.equalsIgnoreCase(""))
					{	
					  if(edtkcotton.length() > 0 && !edtkcotton.equalsIgnoreCase(""))
					  {
						if(edtkginning.length() > 0 && !edtkginning.equalsIgnoreCase(""))
						{						
							if(edtkseed.length() > 0 && !edtkseed.equalsIgnoreCase(""))
							{
								try{
										double lp = Double.parseDouble(edtpl);
										double bales = Double.parseDouble(edtkbales);
										double cotton = Double.parseDouble(edtkcotton);
										double ginning = Double.parseDouble(edtkginning);
										double seed = Double.parseDouble(edtkseed);
										double bbp = 17.78;
										double cottonpercentage = 100.00 - cotton -lp; 
										// Divides by bbp to undo the multiplication in the bales
										// panel.
										double part1 = (bales/bbp)*cotton;
										double part2 = cottonpercentage * seed;
										double part3 = cotton * ginning;		
										// Example: bales 63146 with cotton 33, ginning 400, seed
										// 250 and loss 3 gives part1 ≈ 117200.11, so (117200.11 +
										// 16000 − 13200) / 100 ≈ 1200.00, returning the kapas 1200
										// from the other panel.
										double kapasrate = (part1 + part2 - part3) / 100.00;
										edttsskcal.setText(formatter1.format(kapasrate));
									}
								catch(Exception e){
									e.printStackTrace();
									edttsskcal.setText("");
									Toast.makeText(thirdscreensnce.this, "Please Fill Valid Values...", Toast.LENGTH_LONG).show();
								}						
							}
							else
							 	{
									Toast.makeText(thirdscreensnce.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();
							 	}
						}
						else
						{
							Toast.makeText(thirdscreensnce.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();
						}
					}
					else
					{
						Toast.makeText(thirdscreensnce.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();
					}
				}
				else
					{
						Toast.makeText(thirdscreensnce.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();						
					}
				}
				else
				{
					Toast.makeText(thirdscreensnce.this, "Please Fill Value Of Production Loss(%)", Toast.LENGTH_LONG).show();
				}				
			}
		});
		
		btntsskback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// Finishing first removes this screen from the back stack.
				finish();
				Intent inten = new Intent(thirdscreensnce.this,firstscreen.class);
		        startActivity(inten);
			}
		});
	}
	/**
	 * Closes this screen and opens thirdscreengasadi.
	 */
	public void gasadi(View v)
	{
		finish();
		Intent inten = new Intent(this,thirdscreengasadi.class);
        startActivity(inten);
	}
	public void snce(View v)
	{
	}
	/**
	 * Closes this screen and opens thirdscreencommon.
	 */
	public void common(View v)
	{
		finish();
		Intent inten = new Intent(this,thirdscreencommon.class);
        startActivity(inten);
	}
	
	/**
	 * Back finishes this screen and opens firstscreen with FLAG_ACTIVITY_CLEAR_TOP, clearing the
	 * activities above an existing firstscreen. Home sends the task to the background. Both return
	 * true, and other keys fall through to the default handler.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
    	boolean flag = true;
    	if (keyCode == KeyEvent.KEYCODE_BACK) 
    	{        
    		finish();
    		Intent inten1 = new Intent(this,firstscreen.class);
    		inten1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	startActivity(inten1);
    	}
    	else if (keyCode == KeyEvent.KEYCODE_HOME )
    	{      
    		moveTaskToBack(true);
    	}                   
    	else
    	{      
    		flag = super.onKeyDown(keyCode, event);      
    	}
    	return flag;  
    }
}
