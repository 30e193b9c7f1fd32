package com.vivo.ad.video;

/** Stand-in for the Vivo SDK's video activity bridge (not the real SDK): pause and resume do nothing. */
public class ActivityBridge {

    public void onPause() {
    }

    public void onResume() {
    }
}
