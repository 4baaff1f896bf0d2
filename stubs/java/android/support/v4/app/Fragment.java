// Stand-in for support-v4's Fragment, which the served arouter-api 1.5.2 tests with instanceof: an androidx Fragment.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
