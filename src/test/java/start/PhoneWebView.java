// The start's phone lays a web view out as its own WebView does: Robolectric's WebView hands the frame that its parent
// gives it to a provider that keeps none, so every web view stayed 0 by 0 at the top left, where no finger reaches it
// (the mail editor's body). With this shadow (named in robolectric.properties) the view takes its frame as any view
// does; the rest is Robolectric's ShadowWebView.
package start;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(WebView.class)
public class PhoneWebView extends ShadowWebView {
    @RealObject
    private WebView real;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
