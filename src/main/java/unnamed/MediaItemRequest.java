/*
 * Zero-argument lambda that builds a media request and passes it to a dispatcher. The dispatcher
 * comes from an ObjectRef, the track from a Source, and the extra value from a Lazy.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class MediaItemRequest extends Lambda implements Function0 {
    public final ObjectRef $ctx;
    public final Scope $scope;
    public final MediaRequest $source;
    public final Source $topTracks;
    public final Lazy $topTracksLimit$delegate;

    public MediaItemRequest(ObjectRef requestContext, Scope scope, MediaRequest mediaRequest, Source source, Lazy settings) {
        super(0);
        this.$ctx = requestContext;
        this.$scope = scope;
        this.$source = mediaRequest;
        this.$topTracks = source;
        this.$topTracksLimit$delegate = settings;
    }

    /**
     * The dispatcher is read from the ObjectRef each time this runs, so a later reassignment is
     * used. The first copy adds the current track's key (or null when there is no current track),
     * and the second copy adds the Lazy's computed value.
     */
    @Override
    public final Object invoke() {
        MediaDispatcher dispatcher = (MediaDispatcher) this.$ctx.element;
        Scope scope = this.$scope;
        MediaRequest mediaRequest = this.$source;
        Track trackCurrent = this.$topTracks.current();
        return dispatcher.resolve(scope, MediaRequest.copy(MediaRequest.copy(mediaRequest, 0, false, null, trackCurrent != null ? trackCurrent.getKey() : null, 31), 0, this.$topTracksLimit$delegate.getValue(), null, null, 59));
    }
}
