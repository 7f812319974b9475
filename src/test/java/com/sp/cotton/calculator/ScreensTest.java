/*
 * Drives each calculator screen through its fields, buttons and tabs, and checks the numbers and
 * toasts it shows. Screens are reached only through the launcher menu and tab buttons via the
 * AppTest helpers, so every test also walks the navigation.
 */
package com.sp.cotton.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

	@Test
	public void launcherIsTheMenuAndBackKeepsIt() throws Exception {
		Activity menu = launch();
		assertTrue(menu instanceof firstscreen);
		// Back on the menu is reported as handled, yet the menu stays open.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(menu.isFinishing());
	}

	@Test
	public void menuButtonsOpenTheirScreens() throws Exception {
		// Each call launches its own menu, so the four screens are reached independently.
		fromMenu(R.id.btnfsbalsconv, balesconversion.class);
		fromMenu(R.id.btnfscurconv, currconverter.class);
		fromMenu(R.id.btnfscotton, secscreenkhal.class);
		fromMenu(R.id.btnfsgasadi, thirdscreengasadi.class);
	}

	@Test
	public void balesFieldsRewriteEachOther() throws Exception {
		balesconversion a = fromMenu(R.id.btnfsbalsconv, balesconversion.class);
		type(a, R.id.edtbales170kg, "1");
		// The expectations fit 170 kg per bale: 1 bale is 0.17 ton, and 1 ton is 1000 / 170 = 5.88
		// bales.
		assertEquals("0.17", text(a, R.id.edtbalesmton));
		assertEquals("0.78", text(a, R.id.edtbaleslbs));
		type(a, R.id.edtbalesmton, "1");
		assertEquals("5.88", text(a, R.id.edtbales170kg));
		assertEquals("4.59", text(a, R.id.edtbaleslbs));
		// Emptying a field empties the other two rather than writing zeros.
		type(a, R.id.edtbalesmton, "");
		assertEquals("", text(a, R.id.edtbales170kg));
		assertEquals("", text(a, R.id.edtbaleslbs));
		click(a, R.id.btnbackbales);
		next(a, firstscreen.class);
	}

	@Test
	public void khalRatesBothWaysAndTab() throws Exception {
		secscreenkhal a = fromMenu(R.id.btnfscotton, secscreenkhal.class);
		type(a, R.id.edtsck50kg, "1000");
		// The 50 kg, 60 kg and ton fields keep the ratio 1 : 1.2 : 2 in both directions, so 3000
		// in ton gives 1500 and 1800.
		assertEquals("1200.00", text(a, R.id.edtsck60kg));
		assertEquals("2000.00", text(a, R.id.edtsckton));
		type(a, R.id.edtsckton, "3000");
		assertEquals("1500.00", text(a, R.id.edtsck50kg));
		assertEquals("1800.00", text(a, R.id.edtsck60kg));
		click(a, R.id.btnlint);
		next(a, secscreenlint.class);
	}

	@Test
	public void lintMaunAndKeptRate() throws Exception {
		secscreenlint a = next(tab(R.id.btnlint), secscreenlint.class);
		type(a, R.id.edtsclmaun, "37.3242");
		assertEquals("355.62", text(a, R.id.edtsclcandy));
		assertEquals("0.74", text(a, R.id.edtsclcentpound));
		// A rate typed by hand on the lint screen reaches the nybot screen, while the untouched
		// one keeps 6.103.
		type(a, R.id.edtsclinr, "70");
		click(a, R.id.btnnybot);
		secscreennybot n = next(a, secscreennybot.class);
		assertEquals("70", text(n, R.id.edtscninr));
		assertEquals("6.103", text(n, R.id.edtscnjpy));
	}

	@Test
	public void nybotCents() throws Exception {
		secscreennybot a = next(tab(R.id.btnnybot), secscreennybot.class);
		type(a, R.id.edtscncent, "1");
		assertEquals("480.71", text(a, R.id.edtscncandy));
		assertEquals("134.56", text(a, R.id.edtscnyahn));
	}

	@Test
	public void gasadiPanelsAndToasts() throws Exception {
		thirdscreengasadi a = fromMenu(R.id.btnfsgasadi, thirdscreengasadi.class);
		// Production loss is checked before the other values. The first press names the loss
		// field, and the second, with loss set, asks for all values.
		click(a, R.id.btntsgkcalc);
		assertEquals("Please Fill Value Of Production Loss(%)", ShadowToast.getTextOfLatestToast());
		type(a, R.id.edttsgploss, "2");
		click(a, R.id.btntsgkcalc);
		assertEquals("Please Fill All Values...", ShadowToast.getTextOfLatestToast());
		assertEquals("1000.00", kapasPanel(a, R.id.edttsgk1, R.id.btntsgkcalc, R.id.edttsgkcal));

		// The gasadi button swaps the panels, hiding kapas and showing bales, and swaps their
		// arrow images.
		click(a, R.id.btntsggasadi);
		assertEquals(View.GONE, a.findViewById(R.id.scrolltsgkapas).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.scrolltsgbales).getVisibility());
		assertEquals(R.drawable.arrowd, drawn(a, R.id.imagetsgbales));
		assertEquals(R.drawable.arrowdblank, drawn(a, R.id.imagetsgkapas));
		type(a, R.id.edttsgb1, "1000");
		type(a, R.id.edttsgb2, "34");
		type(a, R.id.edttsgb3, "500");
		type(a, R.id.edttsgb4, "300");
		click(a, R.id.btntsgbcalc);
		// This is the inverse of the kapas panel. Kapas 1000 gives 51144 here, and kapasPanel
		// feeds the unrounded 51143.65 back with the same other values to get 1000.00.
		assertEquals("51144", text(a, R.id.edttsgbcal));

		click(a, R.id.btncommon);
		next(a, thirdscreencommon.class);
	}

	@Test
	public void snceKapasPanel() throws Exception {
		thirdscreensnce a = next(thirdTab(R.id.btnsnce), thirdscreensnce.class);
		type(a, R.id.edttssploss, "2");
		assertEquals("1000.00", kapasPanel(a, R.id.edttssk1, R.id.btntsskcalc, R.id.edttsskcal));
	}

	@Test
	public void commonSolvesTheBlankAndWantsFourValues() throws Exception {
		thirdscreencommon a = next(thirdTab(R.id.btncommon), thirdscreencommon.class);
		type(a, R.id.edttscploss, "1");
		click(a, R.id.btntsccalc);
		// With only the loss filled, the button refuses. It solves once four of edttsc1 to edttsc5
		// are filled and one is blank.
		assertEquals("Please Must Fill Only Four Values...", ShadowToast.getTextOfLatestToast());
		type(a, R.id.edttsc2, "34");
		type(a, R.id.edttsc3, "5");
		type(a, R.id.edttsc4, "30");
		type(a, R.id.edttsc5, "51.80");
		click(a, R.id.btntsccalc);
		// The blank field is solved from the other four. Feeding 1778 back with the same loss of 1
		// gives 34.00 in edttsc2.
		assertEquals("1778", text(a, R.id.edttsc1));
	}

	@Test
	public void commonCottonBlankCountsProductionLoss() throws Exception {
		thirdscreencommon a = next(thirdTab(R.id.btncommon), thirdscreencommon.class);
		type(a, R.id.edttscploss, "1");
		type(a, R.id.edttsc1, "1778");
		type(a, R.id.edttsc3, "5");
		type(a, R.id.edttsc4, "30");
		type(a, R.id.edttsc5, "51.80");
		click(a, R.id.btntsccalc);
		assertEquals("34.00", text(a, R.id.edttsc2));
	}

	@Test
	public void currencyConverterWantsAnAmount() throws Exception {
		currconverter a = fromMenu(R.id.btnfscurconv, currconverter.class);
		click(a, R.id.btntconvtr);
		assertEquals("Please Fill Amount...", ShadowToast.getTextOfLatestToast());
		click(a, R.id.btntcurconvback);
		next(a, firstscreen.class);
	}

	/** Fills the kapas panel with the bales example and returns its kapas rate. */
	static String kapasPanel(Activity a, int first, int calc, int result) {
		String[] values = {"51143.65", "34", "500", "300"};
		for (int i = 0; i < values.length; i++)
			type(a, first + i, values[i]);
		click(a, calc);
		return text(a, result);
	}

	static int drawn(Activity a, int id) {
		// The resource id the drawable was loaded from, which tells which arrow image is shown.
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static Activity thirdTab(int button) throws Exception {
		Activity gasadi = fromMenu(R.id.btnfsgasadi, thirdscreengasadi.class);
		click(gasadi, button);
		// Returns the gasadi screen, not the tab's screen, so the caller follows it with next.
		return gasadi;
	}
}
