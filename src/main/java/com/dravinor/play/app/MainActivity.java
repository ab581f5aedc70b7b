/*
 * Declares an activity that adds nothing and inherits all its behavior from Capacitor's
 * BridgeActivity.
 */
package com.dravinor.play.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
