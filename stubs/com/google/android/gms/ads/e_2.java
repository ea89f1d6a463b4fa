// Stand-in for the ads SDK's ad size: width and height in dp.
package com.google.android.gms.ads;

public class e_2 {

    /** The banner size. */
    public static final e_2 g = new e_2(320, 50);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
