/*
 * Checks PrefUtil against Robolectric's SharedPreferences: the static typed save and read, and the
 * instance form whose key gets a date prefix. Both tests share one key space, so the date-prefixed
 * keys are read back by building the same prefix with SimpleDateFormat.
 */
package com.ixrilor.zzxdongji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 13 of the design: preferences by type, and once, daily and monthly keys. */
@RunWith(RobolectricTestRunner.class)
public class PrefUtilTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void eachStoredTypeReadsBackAndOthersGiveNull() {
		Object[] values = {true, 7, 8L, 1.5f, "text"};
		Object[] defaults = {false, 0, 0L, 0f, ""};
		for (int i = 0; i < values.length; i++) {
			PrefUtil.saveValue(context, "key" + i, values[i]);
			assertEquals(values[i], PrefUtil.getValue(context, "key" + i, defaults[i]));
		}
		PrefUtil.saveValue(context, "double", 2.5d);
		// Saving the double stored nothing, so a string read of that key falls back to its
		// default.
		assertEquals("", PrefUtil.getValue(context, "double", ""));
		// A double default is not a type getValue reads, so the result is null rather than the
		// default.
		assertNull(PrefUtil.getValue(context, "double", 0d));
		// key1 holds int 7; asking for it with a string default gives null, not the default.
		assertNull(PrefUtil.getValue(context, "key1", ""));
	}

	@Test
	public void dailyAndMonthlyKeysCarryTheDate() {
		// false adds no prefix; true and Type.Daily prefix the day as yyyy_MM_dd, and Type.Monthly
		// prefixes yyyy_MM, all directly before k.
		new PrefUtil(context, "k", false).lSaveValue(1);
		new PrefUtil(context, "k", true).lSaveValue(2);
		new PrefUtil(context, "k", PrefUtil.Type.Monthly).lSaveValue(3);
		Date now = new Date();
		assertEquals(1, (int) PrefUtil.getValue(context, "k", 0));
		assertEquals(2, (int) PrefUtil.getValue(context, new SimpleDateFormat("yyyy_MM_dd").format(now) + "k", 0));
		assertEquals(3, (int) PrefUtil.getValue(context, new SimpleDateFormat("yyyy_MM").format(now) + "k", 0));
		// A Daily instance builds the same day-prefixed key, so it finds the value the true-flag
		// instance saved.
		assertEquals(2, (int) new PrefUtil(context, "k", PrefUtil.Type.Daily).lGetValue(0));
	}
}
