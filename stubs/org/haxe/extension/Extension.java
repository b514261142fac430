// Stand-in for Lime's Extension, with only the members this project calls.
package org.haxe.extension;

import android.app.Activity;
import android.content.Intent;

public class Extension {

	public static Activity mainActivity;

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
