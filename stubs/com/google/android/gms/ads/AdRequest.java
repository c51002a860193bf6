// Stand-in for the mobile ads SDK's ad request and its builder, which no registry serves. It holds nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
