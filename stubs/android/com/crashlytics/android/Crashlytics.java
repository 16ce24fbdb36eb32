package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics crash-report kit, which no registry serves here: a crash-report
 * service is not rebuilt. It is the kit that Fabric.with is handed, and it reports nothing.
 */
public class Crashlytics {
}
