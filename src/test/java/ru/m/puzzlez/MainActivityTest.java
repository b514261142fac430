/*
 * Robolectric tests that check the launcher opens MainActivity and that FileUtil.browse asks for
 * an image through a chooser, then reports the picked file's bytes or a read error to a callback.
 * browse() builds a fresh activity, starts the chooser and captures its request. pick() then
 * returns a file URI as an OK result, so browse must run first. The callback records each call in
 * the calls list.
 */
package ru.m.puzzlez;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.haxe.extension.Extension;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

import ru.m.android.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Each entry holds the callback's function name and its first argument; tests count entries to
	 * prove how many callbacks fired.
	 */
	private final List<Object[]> calls = new ArrayList<>();
	private ShadowActivity activity;
	private ShadowActivity.IntentForResult chooser;

	@Test
	public void launcherStartsMainActivity() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("ru.m.puzzlez");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertSame(Robolectric.buildActivity(MainActivity.class, launch).setup().get(), Extension.mainActivity);
	}

	private void browse() {
		activity = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get());
		FileUtil.browse((function, args) -> calls.add(new Object[] {function, args[0]}));
		chooser = activity.getNextStartedActivityForResult();
	}

	private void pick(File file) {
		activity.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	@Test
	public void pickedImageBytesReachTheGame() throws IOException {
		browse();
		assertEquals(123, chooser.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		Intent content = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
		assertEquals("image/*", content.getType());

		// Ten digits repeated 250 times give 2500 bytes of known content, compared byte for byte
		// after the round trip.
		byte[] bytes = "0123456789".repeat(250).getBytes();
		File file = File.createTempFile("pick", ".png");
		Files.write(file.toPath(), bytes);
		pick(file);
		assertEquals(1, calls.size());
		assertEquals("onSuccess", calls.get(0)[0]);
		assertArrayEquals(bytes, (byte[]) calls.get(0)[1]);
	}

	@Test
	public void failsOnUnreadableFileAndIgnoresCanceledOrOtherResults() {
		browse();
		// A path that cannot be read must produce exactly one onFail carrying an IOException.
		pick(new File("/nonexistent/pick.png"));
		assertEquals(1, calls.size());
		assertEquals("onFail", calls.get(0)[0]);
		assertTrue(calls.get(0)[1] instanceof IOException);

		// A canceled result and an OK result under request code 7 instead of 123 must both be
		// ignored, so the count stays at one.
		activity.receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
		activity.callOnActivityResult(7, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///x")));
		assertEquals(1, calls.size());
	}
}
