package com.velbeno.kuaishou.addfp.android.b;

/** A shell command's result: what it printed and its error text. */
public class CommandResult {
    public String output;
    public String error;
}
