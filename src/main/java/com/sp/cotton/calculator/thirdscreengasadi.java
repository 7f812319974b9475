/*
 * Provides two inverse cotton price calculators on one screen. One panel turns a kapas rate into a
 * bales price, and the other turns a bales price back into a kapas rate. Two tab buttons switch
 * which panel's scroll view is visible. Both formulas read one production loss field that sits
 * outside the panels and is checked before the panel's own fields. Every Back path, on a panel or
 * the device key, finishes this activity and opens firstscreen, while snce and common hand over to
 * the sibling screens.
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

public class thirdscreengasadi extends Activity{
	private ScrollView scrolltsgkapas,scrolltsgbales;
	/**
	 * Production loss (%) input shared by both panels; it is read fresh on every Calculate click,
	 * so a value typed before switching panels is still used.
	 */
	private EditText edttsgploss;
	private ImageView imagetsgkapas,imagetsgbales;
	
	/**
	 * Two decimals for the kapas rate; DecimalFormat rounds half-even by default, so 1000.0067
	 * shows as 1000.01.
	 */
	private NumberFormat formatter1 = new DecimalFormat("#0.00");
	/**
	 * Whole-number format for the bales price, so 51143.65 shows as 51144.
	 */
	private NumberFormat formatter2 = new DecimalFormat("#0");
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thirdgasadi);
		
		scrolltsgkapas = (ScrollView) findViewById(R.id.scrolltsgkapas);
		scrolltsgbales = (ScrollView) findViewById(R.id.scrolltsgbales);
		
		Button btntsgkapas = (Button) findViewById(R.id.btntsgkapas);
		Button btntsggasadi = (Button) findViewById(R.id.btntsggasadi);
		edttsgploss = (EditText) findViewById(R.id.edttsgploss);
		
		imagetsgkapas = (ImageView) findViewById(R.id.imagetsgkapas);
		imagetsgbales = (ImageView) findViewById(R.id.imagetsgbales);
				
		// Shows the kapas panel first. This class sets the bales panel's button listeners only
		// inside showtsgBalesView, so they are not attached until that tab is opened.
		showtsgKapasView();
				
		btntsgkapas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				showtsgKapasView();		
			}
		});
				
		btntsggasadi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showtsgBalesView();
			}
		});		
	}

	/**
	 * Hides the kapas panel, shows the bales panel, swaps the arrow images to mark it, then binds
	 * its fields and buttons. Each tab click calls this again, and setOnClickListener replaces the
	 * earlier listener, so each button keeps one handler.
	 */
	private void showtsgBalesView() {
		scrolltsgkapas.setVisibility(View.GONE);
		scrolltsgbales.setVisibility(View.VISIBLE);
		
		imagetsgkapas.setImageResource(R.drawable.arrowdblank);
		imagetsgbales.setImageResource(R.drawable.arrowd);
		
		
		final EditText edttsgb1 = (EditText) findViewById(R.id.edttsgb1);
		final EditText edttsgb2 = (EditText) findViewById(R.id.edttsgb2);
		final EditText edttsgb3 = (EditText) findViewById(R.id.edttsgb3);
		final EditText edttsgb4 = (EditText) findViewById(R.id.edttsgb4);
		final EditText edttsgbcal = (EditText) findViewById(R.id.edttsgbcal);
		Button btntsgbcalc = (Button) findViewById(R.id.btntsgbcalc);
		Button btntsgbback = (Button) findViewById(R.id.btntsgbback);
		btntsgbcalc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Inputs are trimmed, so a field holding only spaces counts as empty and gets the
				// fill-all-values message.
				String edtbkapas = edttsgb1.getText().toString().trim();
				String edtbcotton = edttsgb2.getText().toString().trim();
				String edtbginning = edttsgb3.getText().toString().trim();
				String edtbseed = edttsgb4.getText().toString().trim();
				String edtpl = edttsgploss.getText().toString().trim();
				// Production loss is checked before the four panel fields, so when it is blank its
				// own message wins even if other fields are blank too.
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
							 // Text that does not parse throws NumberFormatException, which
							 // clears the result field and shows a message.
							 try{
								 double lp = Double.parseDouble(edtpl);
								 double kapas = Double.parseDouble(edtbkapas);
								 double cotton = Double.parseDouble(edtbcotton);
								 double ginning = Double.parseDouble(edtbginning);
								 double seed = Double.parseDouble(edtbseed);
								 // Share left after cotton and loss, which weights the seed price;
								 // with cotton 34 and loss 2 it is 64.
								 double cottonpercentage = 100.00 - cotton - lp; 
								 double part1 = kapas * 100;
								 double part2 = cotton * ginning;
								 double part3 = cottonpercentage * seed;
								 // Example: loss 2, kapas 1000, cotton 34, ginning 500, seed 300
								 // give part1 100000, part2 17000, part3 19200, then (97800 / 34)
								 // × 17.78 ≈ 51143.65, shown as 51144. Cotton 0 divides by zero,
								 // which for doubles yields infinity or NaN instead of an
								 // exception, so the catch below is not reached.
								 double balesprice = ((part1 - part3 + part2) / cotton) * 17.78;
								 edttsgbcal.setText(formatter2.format(balesprice));
							 }
							 catch(Exception e){
								 e.printStackTrace();
								 edttsgbcal.setText("");
								 Toast.makeText(thirdscreengasadi.this, "Please Fill Valid Values...", Toast.LENGTH_LONG).show();
							 }									
						 }
						 else
						 	{
						 		Toast.makeText(thirdscreengasadi.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();
						 	}
					  }
					  else
					  {
						  Toast.makeText(thirdscreengasadi.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();
					  }
					 }
					else
					{
						Toast.makeText(thirdscreengasadi.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();
					}
				}
				else
					{
						Toast.makeText(thirdscreengasadi.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();						
					}
				}
				else
				{
					Toast.makeText(thirdscreengasadi.this, "Please Fill Value Of Production Loss(%)", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		btntsgbback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// Finishing first removes this screen instead of leaving it beneath firstscreen.
				finish();
				Intent inten = new Intent(thirdscreengasadi.this,firstscreen.class);
		        startActivity(inten);
			}
		});
	}
	/**
	 * Mirror of showtsgBalesView for the kapas panel: shows it, marks its arrow and rebinds its
	 * Calculate and Back buttons.
	 */
	private void showtsgKapasView() {
		scrolltsgkapas.setVisibility(View.VISIBLE);
		scrolltsgbales.setVisibility(View.GONE);
		
		imagetsgkapas.setImageResource(R.drawable.arrowd);
		imagetsgbales.setImageResource(R.drawable.arrowdblank);
		
		final EditText edttsgk1 = (EditText) findViewById(R.id.edttsgk1);
		final EditText edttsgk2 = (EditText) findViewById(R.id.edttsgk2);
		final EditText edttsgk3 = (EditText) findViewById(R.id.edttsgk3);
		final EditText edttsgk4 = (EditText) findViewById(R.id.edttsgk4);
		final EditText edttsgkcal = (EditText) findViewById(R.id.edttsgkcal);
		Button btntsgkcalc = (Button) findViewById(R.id.btntsgkcalc);
		Button btntsgkback = (Button) findViewById(R.id.btntsgkback);
		
		btntsgkcalc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String edtkbales = edttsgk1.getText().toString().trim();
				String edtkcotton = edttsgk2.getText().toString().trim();
				String edtkginning = edttsgk3.getText().toString().trim();
				String edtkseed = edttsgk4.getText().toString().trim();
				String edtpl = edttsgploss.getText().toString().trim();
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
								double cottonpercentage = 100.00 - cotton - lp; 
								// Inverts the bales formula by dividing the bales price by the
								// same 17.78 factor the other panel multiplies by.
								double part1 = (bales/17.78)*cotton;
								double part2 = cottonpercentage * seed;
								double part3 = cotton * ginning;		
								// Example: bales 51144 with cotton 34, ginning 500, seed 300 and
								// loss 2 gives part1 ≈ 97800.67, so (97800.67 + 19200 − 17000) /
								// 100 ≈ 1000.01, which recovers the kapas 1000 up to rounding.
								double kapasrate = (part1 + part2 - part3) / 100.00;
								edttsgkcal.setText(formatter1.format(kapasrate));
							}
							catch(Exception e){
								e.printStackTrace();
								edttsgkcal.setText("");
								Toast.makeText(thirdscreengasadi.this, "Please Fill Valid Values...", Toast.LENGTH_LONG).show();
							}
						 }
						 else
						 	{
					 			Toast.makeText(thirdscreengasadi.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();
						 	}
					  }
					  else
					  {
						  Toast.makeText(thirdscreengasadi.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();
					  }
					 }
					else
					{
						Toast.makeText(thirdscreengasadi.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();
					}
				}
				else
					{
						Toast.makeText(thirdscreengasadi.this, "Please Fill All Values...", Toast.LENGTH_LONG).show();						
					}
				}
				else
				{
					Toast.makeText(thirdscreengasadi.this, "Please Fill Value Of Production Loss(%)", Toast.LENGTH_LONG).show();
				}				
			}
		});
		
		btntsgkback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				finish();
				Intent inten = new Intent(thirdscreengasadi.this,firstscreen.class);
		        startActivity(inten);
			}
		});
	}
	public void gasadi(View v)
	{
	}
	
	/**
	 * Closes this screen and opens thirdscreensnce in its place.
	 */
	public void snce(View v)
	{
		finish();
		Intent inten = new Intent(this,thirdscreensnce.class);
        startActivity(inten);
	}
	
	public void common(View v)
	{
		finish();
		Intent inten = new Intent(this,thirdscreencommon.class);
        startActivity(inten);
	}
	
	/**
	 * Back finishes this screen and opens firstscreen with FLAG_ACTIVITY_CLEAR_TOP, so an existing
	 * firstscreen in the task has the activities above it cleared rather than a copy being
	 * stacked. Home moves the task to the background. Both cases return true to consume the key,
	 * and other keys get default handling.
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
