// Stand-in for the core kit of the Crashlytics crash reporter, which is not available here; it is
// not the real library. It holds no settings and reports nothing.
package com.crashlytics.android.core;

public class CrashlyticsCore {

    private CrashlyticsCore() {
    }

    public static class Builder {
        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
