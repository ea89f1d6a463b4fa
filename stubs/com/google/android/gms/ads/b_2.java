// Stand-in for the ads SDK's ad request: it holds the test-device ids it was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    /** The id that names the emulator as a test device. */
    public static final String a = "EMULATOR";

    public final List<String> testDevices;

    b_2(List<String> testDevices) {
        this.testDevices = new ArrayList<>(testDevices);
    }
}
