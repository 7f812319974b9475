/*
 * Helpers the Robolectric tests share. launch starts whatever activity the manifest marks as
 * launcher, and next follows a screen's started intent into a new activity. fromMenu and tab chain
 * the two to reach a screen as a user would. Subclasses inherit the runner annotation.
 */
package com.sp.cotton.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android would: the manifest's launcher, then the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// The class name comes from the manifest, so no menu class is hard-coded. With no
		// launcher, resolveActivity gives null and this line fails.
		String name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
	}

	/** Checks that the screen finished and started the given one, then opens that. */
	static <T extends Activity> T next(Activity from, Class<T> to) {
		assertTrue(from.isFinishing());
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), intent.getComponent().getClassName());
		// setup takes the new activity through create, start and resume with the intent the old
		// screen sent, so its extras arrive.
		return Robolectric.buildActivity(to, intent).setup().get();
	}

	static <T extends Activity> T fromMenu(int button, Class<T> to) throws Exception {
		// Every call launches a fresh menu, so calls within one test share nothing.
		Activity menu = launch();
		menu.findViewById(button).performClick();
		return next(menu, to);
	}

	/** Opens the khal screen from the menu and presses one of its tabs. */
	static Activity tab(int button) throws Exception {
		Activity khal = fromMenu(R.id.btnfscotton, secscreenkhal.class);
		click(khal, button);
		return khal;
	}

	static void type(Activity a, int id, String text) {
		EditText field = (EditText) a.findViewById(id);
		// Focus moves to the field before its text is set, as typing would.
		field.requestFocus();
		field.setText(text);
	}

	static String text(Activity a, int id) {
		return ((EditText) a.findViewById(id)).getText().toString();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}
}
