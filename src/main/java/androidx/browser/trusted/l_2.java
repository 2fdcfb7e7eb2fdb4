/*
 * Provides thin static wrappers that build a DisplayCutout from safe insets and bounding
 * rectangles, and ask the package manager whether a package holds a given signing certificate.
 */
package androidx.browser.trusted;

import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public final class l_2 {

    public l_2() {
    }

    public static DisplayCutout e(Rect safeInsets, List boundingRects) {
        return new DisplayCutout(safeInsets, boundingRects);
    }

    public static boolean f(PackageManager packageManager, String packageName, byte[] certificate) {
        // Type 1 is PackageManager.CERT_INPUT_SHA256, so the bytes must be a SHA-256 digest of the
        // certificate.
        return packageManager.hasSigningCertificate(packageName, certificate, 1);
    }
}
