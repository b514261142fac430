/*
 * Lets Haxe code pick an image through the system chooser and receive its bytes. browse stores the
 * callback in shared static state and starts the chooser; onActivityResult reads the chosen
 * content via getBytes and calls onSuccess or onFail, so browse must run first.
 */
package ru.m.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.haxe.extension.Extension;
import org.haxe.lime.HaxeObject;

public class FileUtil extends Extension {

	private final static int REQUEST_CODE = 123;
	/**
	 * A later browse replaces this.
	 */
	private static HaxeObject callback;

	public static void browse(HaxeObject callback){
		FileUtil.callback = callback;

		Intent i = new Intent()
				.setType("image/*")
				.setAction(Intent.ACTION_GET_CONTENT);

		mainActivity.startActivityForResult(
				Intent.createChooser(i, "Select a file"), REQUEST_CODE);
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes and unsuccessful picks go to the base class.
		if (requestCode != REQUEST_CODE) {
			return super.onActivityResult(requestCode, resultCode, data);
		}

		if (resultCode != Activity.RESULT_OK) {
			return super.onActivityResult(requestCode, resultCode, data);
		}

		Uri uri = data.getData();
		// The stream is closed whether reading succeeds or throws.
		try (InputStream is = mainActivity.getContentResolver().openInputStream(uri)) {
			byte[] result = getBytes(is);
			callback.call("onSuccess", new Object[] {result});
		} catch (final IOException e) {
			Log.e(FileUtil.class.getSimpleName(), "", e);
			callback.call("onFail", new Object[] {e});
		}

		return true;
	}

	public static byte[] getBytes(InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

		int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];

		int len;

		// Each pass copies only len bytes; 2500 bytes arrive as 1024, 1024, 452.
		while ((len = inputStream.read(buffer)) != -1) {
			byteBuffer.write(buffer, 0, len);
		}

		return byteBuffer.toByteArray();
	}
}
