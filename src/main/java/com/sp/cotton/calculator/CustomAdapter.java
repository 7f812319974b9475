package com.sp.cotton.calculator;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner adapter. The closed spinner shows only the item text from the base adapter. Drop-down
 * rows show two columns, from data and res.
 */
public class CustomAdapter extends ArrayAdapter<String> {


	private Context activity; 
	private String[] data;
	public String[] res;
	LayoutInflater inflater;


	public CustomAdapter(Context activity, int textViewResourceId,String[] objects,String[] strings) {
		super(activity, textViewResourceId, objects);

		
		// Assign the context and data of the spinner
		this.activity = activity;
		data = objects;
		res = strings;

		
		// Inflater for the drop-down rows
		
		inflater = ( LayoutInflater )activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}

	// Drop-down rows use the custom two-column layout
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}


	@Override
	public View getView( int position, View convertView, ViewGroup parent) {
		
		// The cast needs textViewResourceId to be a layout whose root is a TextView.
		TextView v = (TextView)super.getView(position, convertView, parent);
		v.setPadding(0, 5, 0, 5);
		v.setTextColor(Color.BLACK);
        return v;
	}

	// Defines layout customization for spinner view and dropdown view
	public View getCustomView(int position, View convertView, ViewGroup parent) {



		// Inflating the layout for the custom Spinner 
		View row = inflater.inflate(R.layout.spinnerimage, parent, false);

		// Setting the text using the array
		// res must be at least as long as objects, or later positions throw
		// ArrayIndexOutOfBoundsException.
		TextView label1 = (TextView)row.findViewById(R.id.spinnerTarget1);
		TextView label2 = (TextView)row.findViewById(R.id.spinnerTarget2);
		label1.setText(data[position]);
		label2.setText(res[position]);

		return row;
	}
}
