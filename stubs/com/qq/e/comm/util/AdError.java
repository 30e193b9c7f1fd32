package com.qq.e.comm.util;

/** Stand-in for the GDT SDK's error object (not the real SDK): the argument of the listeners' failure callbacks. */
public class AdError {
}
