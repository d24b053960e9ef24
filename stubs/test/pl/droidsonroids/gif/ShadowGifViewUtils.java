// Stand-in for the host part that the GIF library's native decoder lacks here: its .so is built for
// Android and cannot load on this host. Named in robolectric.properties, this Robolectric shadow makes
// GifImageView leave a resource to ImageView, which draws it (a GIF shows its first frame).
package pl.droidsonroids.gif;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
