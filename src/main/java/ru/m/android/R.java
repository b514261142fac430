package ru.m.android;

public final class R {
    private R() {}
}
