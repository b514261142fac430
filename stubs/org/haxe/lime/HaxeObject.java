// Stand-in for Lime's HaxeObject: the game's object that Java calls back.
package org.haxe.lime;

public interface HaxeObject {

	Object call(String function, Object[] args);
}
