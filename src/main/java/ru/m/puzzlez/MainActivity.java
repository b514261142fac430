package ru.m.puzzlez;

import org.haxe.lime.GameActivity;

/*
 * MainActivity extends the GameActivity class implemented by Lime
 */
public class MainActivity extends GameActivity {
}
