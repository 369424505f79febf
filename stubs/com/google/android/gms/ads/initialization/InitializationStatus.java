// Stand-in for AdMob's InitializationStatus (not served): handed to the initialisation listener; no adapters to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
