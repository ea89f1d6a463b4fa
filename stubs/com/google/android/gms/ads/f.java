// Stand-in for the ads SDK's banner view: no ad service, no network. It keeps what it is handed
// and shows a plain dark bar of the ad size, so that the banner's place is seen.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class f extends View {

    public e_2 adSize;
    public String adUnitId;
    public b_2 request;
    public boolean paused;
    public boolean destroyed;

    public f(Context context) {
        super(context);
    }

    public void setAdSize(e_2 size) {
        adSize = size;
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(size.width * density), Math.round(size.height * density)));
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    /** Loads an ad: keeps the request. */
    public void a(b_2 adRequest) {
        request = adRequest;
    }

    /** Pauses. */
    public void b() {
        paused = true;
    }

    /** Resumes. */
    public void c() {
        paused = false;
    }

    /** Destroys. */
    public void a() {
        destroyed = true;
    }
}
