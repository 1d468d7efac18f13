package com.velbeno.kuaishou.addfp.android.b;

/** A shell command's result: b what it printed, c its error text. */
public class e {
    public String b;
    public String c;
}
