/* Stand-in for the OneSignal push SDK: Maven Central serves its AAR, but that needs the Android Support
   Library, which Central doesn't serve. It takes the settings and registers nothing. */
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

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            // The flag is ignored here, whereas OneSignal unsubscribes the device while its
            // notifications are disabled.
            return this;
        }

        /** Ends the set-up; there is no push service to register with. */
        public void init() {
            Log.i("OneSignal", "push set up, shown in focus as " + displayOption);
        }
    }
}
