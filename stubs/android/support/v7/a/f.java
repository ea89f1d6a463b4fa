// Stand-in for the support library's base activity, under the name the code was left with.
// Every member MainActivity calls on it is android.app.Activity's.
package android.support.v7.a;

public class f extends android.app.Activity {
}
