// Stand-in for Lime's GameActivity: the activity extensions use; it hands FileUtil its results.
package org.haxe.lime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.haxe.extension.Extension;

import ru.m.android.FileUtil;

public class GameActivity extends Activity {

	private final Extension extension = new FileUtil();

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		Extension.mainActivity = this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!extension.onActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
