package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.util.concurrent.SettableFuture;

/**
 * A request for the offline license key set id of an acquired DRM session (DispatchRunnable
 * kind 22).
 */
public final class LicenseRequest {
    public final DrmSession session;
    public final SettableFuture<byte[]> result;

    public LicenseRequest(DrmSession session, SettableFuture<byte[]> result) {
        this.session = session;
        this.result = result;
    }

    public static void b(OfflineLicenseHelper helper, LicenseRequest request) {
        request.result.set(request.session.getOfflineLicenseKeySetId());
    }
}
