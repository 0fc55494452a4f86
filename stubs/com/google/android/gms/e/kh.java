package com.google.android.gms.e;

/**
 * Stand-in for the Play services interface that com.google.android.gms.g.a.l implements; l uses
 * no members of it.
 */
public interface kh {
}
