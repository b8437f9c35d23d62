/*
 * Checks IConnectDevice.dispatchLogOnUiThread when it is called from a background thread under
 * Robolectric. An Activity that implements Logger receives the line on the main looper once that
 * looper runs its queued work. A plain Activity gets nothing posted at all.
 */
package com.alnolix.framework.iconnecttsi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** IConnectDevice.dispatchLogOnUiThread hands a trace line to a logging Activity's UI thread. */
@RunWith(RobolectricTestRunner.class)
public class DispatchLogTest
{
	/**
	 * LoggingActivity records each line and the looper that onLog ran on, so the test can tell
	 * which thread delivered it.
	 */
	public static class LoggingActivity extends Activity implements IConnectDevice.Logger
	{
		final List<String> lines = new ArrayList<>();
		Looper looper;

		@Override
		public void onLog(String line)
		{
			lines.add(line);
			looper = Looper.myLooper();
		}
	}

	@Test
	public void aLoggingActivityGetsTheLineOnItsMainLooper() throws Exception
	{
		LoggingActivity activity = Robolectric.buildActivity(LoggingActivity.class).setup().get();
		Thread reader = new Thread(() -> IConnectDevice.dispatchLogOnUiThread(activity, "RX 100=0"));
		reader.start();
		// The join ensures the dispatch call has returned before the main looper is drained.
		reader.join();
		// Posted work stays queued until this idle call runs it, and without it the lines list
		// would be empty.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("RX 100=0"), activity.lines);
		assertEquals(Looper.getMainLooper(), activity.looper);
	}

	@Test
	public void anActivityThatDoesNotLogGetsNothing() throws Exception
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Thread reader = new Thread(() -> IConnectDevice.dispatchLogOnUiThread(activity, "RX 100=0"));
		reader.start();
		reader.join();
		// The main looper being idle shows that nothing was posted for a non-Logger Activity.
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
	}
}
