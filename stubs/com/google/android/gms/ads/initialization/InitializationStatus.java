// Stand-in for the mobile ads SDK's initialisation result, which no registry serves. It holds nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
