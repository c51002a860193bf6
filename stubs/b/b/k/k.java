// Stand-in for the mobile ads SDK's initializer, which no registry serves: initialising completes at once
// and calls the listener back. It fetches nothing.
package b.b.k;

import android.content.Context;

public final class k {

    /** The callback of an ads initialisation. */
    public interface InitListener {
        void onInitComplete();
    }

    public static final class i {
        public static void a(Context context, InitListener listener) {
            listener.onInitComplete();
        }
    }
}
