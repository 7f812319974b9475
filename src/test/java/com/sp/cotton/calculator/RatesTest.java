/*
 * Runs the rate refresh and the currency converter against a local RateServer. Before each test,
 * SystemPara's two URL fields are pointed at it, and after each test it is stopped. Rates are per
 * US dollar, so a pair's rate is the target's value divided by the source's.
 */
package com.sp.cotton.calculator;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ratestub.RateServer;

/** Rate refresh and currency conversion over HTTP, against the stand-in in stubs/. */
public class RatesTest extends AppTest {
	private RateServer server;

	@Before
	public void startServer() throws Exception {
		// A LinkedHashMap keeps insertion order, and the rates page follows it: USDINR, USDCNY,
		// USDUSD, USDEUR.
		Map<String, Double> perUsd = new LinkedHashMap<>();
		perUsd.put("INR", 83.2);
		perUsd.put("CNY", 7.25);
		perUsd.put("USD", 1.0);
		perUsd.put("EUR", 0.5);
		server = new RateServer(perUsd);
		// The fields are static, so each test sets them again for its own server's port.
		SystemPara.RATE_API = server.url("/web/Calc/getusd.aspx");
		SystemPara.CURR_RATE_API = server.url("/api/v2/convert?q=<from>_<to>&compact=y");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void lintRefreshStoresRatesForNybot() throws Exception {
		secscreenlint a = next(tab(R.id.btnlint), secscreenlint.class);
		click(a, R.id.btnsclrefresh);
		// After refresh, the INR rate 83.2 shows in edtsclinr and the CNY rate 7.25 in edtscljpy.
		// Both carry over to the nybot screen.
		assertEquals("83.2", text(a, R.id.edtsclinr));
		assertEquals("7.25", text(a, R.id.edtscljpy));
		click(a, R.id.btnnybot);
		secscreennybot n = next(a, secscreennybot.class);
		assertEquals("83.2", text(n, R.id.edtscninr));
		assertEquals("7.25", text(n, R.id.edtscnjpy));
	}

	@Test
	public void nybotRefresh() throws Exception {
		secscreennybot a = next(tab(R.id.btnnybot), secscreennybot.class);
		click(a, R.id.btnscnrefresh);
		assertEquals("83.2", text(a, R.id.edtscninr));
		assertEquals("7.25", text(a, R.id.edtscnjpy));
	}

	@Test
	public void convertsTwoPairs() throws Exception {
		currconverter a = fromMenu(R.id.btnfscurconv, currconverter.class);
		type(a, R.id.edtamnt, "10");
		convert(a, "USD", "INR");
		// USD to INR is 83.2 / 1.0 = 83.2, and times 10 that is 832. EUR to CNY is 7.25 / 0.5 =
		// 14.5, and times 10 that is 145.
		assertEquals("832.00", text(a, R.id.edtttl));
		convert(a, "EUR", "CNY");
		assertEquals("145.00", text(a, R.id.edtttl));
	}

	@Test
	public void stoppedServerKeepsRatesAndClearsTotal() throws Exception {
		// With the server stopped, refresh leaves the rates the lint screen already shows. The
		// converter's failed read clears a total set beforehand to 5.00.
		server.stop();
		secscreenlint lint = next(tab(R.id.btnlint), secscreenlint.class);
		click(lint, R.id.btnsclrefresh);
		assertEquals("61.31", text(lint, R.id.edtsclinr));
		assertEquals("6.103", text(lint, R.id.edtscljpy));
		currconverter conv = fromMenu(R.id.btnfscurconv, currconverter.class);
		type(conv, R.id.edtamnt, "10");
		type(conv, R.id.edtttl, "5.00");
		convert(conv, "USD", "INR");
		assertEquals("", text(conv, R.id.edtttl));
	}

	private static void convert(currconverter a, String from, String to) {
		choose(a, R.id.spinner1from, from);
		choose(a, R.id.spinner1to, to);
		click(a, R.id.btntconvtr);
	}

	private static void choose(currconverter a, int spinner, String code) {
		Spinner s = (Spinner) a.findViewById(spinner);
		// Items are compared with the code as strings. With no match, the selection stays where it
		// was.
		for (int i = 0; i < s.getCount(); i++)
			if (code.equals(s.getItemAtPosition(i)))
				s.setSelection(i);
	}
}
