/*
 * Downloads the text at a given URL with a plain HttpURLConnection request and returns it as plain
 * text, with the HTML markup removed. An IOException while connecting or reading is printed and
 * the method then returns an empty string.
 */
package com.sp.cotton.calculator;

import android.text.Html;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class SystemPara {
	public static String RATE_API="http://203.0.113.10/web/Calc/getusd.aspx";
	public static String CURR_RATE_API="http://www.freecurrencyconverterapi.com/api/v2/convert?q=<from>_<to>&compact=y";
	public static String getusddata(String dataurl){
		URL url = null;
		HttpURLConnection con = null;

		BufferedReader r = null;
		InputStream in = null;
		StringBuilder total;
		String useddata="";
		String l;

		try {
			url = new URL(dataurl);
			con = (HttpURLConnection)url.openConnection();

			in = con.getInputStream();
			r = new BufferedReader(new InputStreamReader(in), 8192);
			total = new StringBuilder();
			while ((l = r.readLine()) != null)
				total.append(l);

			// Each "<br />" tag becomes "*" before Html.fromHtml strips the markup, so line breaks
			// survive as separators; any text from "Untitled Page" onward is then cut off.
			String result=Html.fromHtml(total.toString().replaceAll("<br />", "*")).toString().trim();
			if(result.contains("Untitled Page"))
				useddata=result.substring(0, result.indexOf("Untitled Page")).trim();
			else
				useddata=result;

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (r != null) {
				try {
					r.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (con != null)
				con.disconnect();
		}

		// This is still "" when the request or the read threw an IOException.
		return useddata;
	}

}
