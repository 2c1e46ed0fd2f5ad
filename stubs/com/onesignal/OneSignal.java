/* Stand-in for the OneSignal push SDK, which no registry serves: it takes the settings and registers nothing. */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static class Builder {
        private OSInFocusDisplayOption displayOption;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder c(boolean flag) {
            return this;
        }

        /** Ends the set-up; there is no push service to register with. */
        public void b() {
            Log.i("OneSignal", "push set up, shown in focus as " + displayOption);
        }
    }
}
