package com.galrotro.android.sdk.anvil.application;

/**
 * The feature host's graph (navigation host, payout verification), made from the SDK graph's
 * bridging container. The code that makes it sets it here with {@link Holder#set}.
 */
public interface SdkApplicationComponent {
    static SdkApplicationComponent getComponent() {
        return Holder.get();
    }

    final class Holder {
        private static SdkApplicationComponent component;

        private Holder() {
        }

        static synchronized SdkApplicationComponent get() {
            if (component == null) throw new IllegalStateException("The feature host's graph is not made");
            return component;
        }

        public static synchronized void set(SdkApplicationComponent made) {
            component = made;
        }
    }
}
