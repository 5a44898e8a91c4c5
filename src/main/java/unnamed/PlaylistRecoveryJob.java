/*
 * Coroutine body that restores the display state from a recovered playlist after a transient
 * error, or falls back to a pending-sync state. invoke builds a fresh copy through create, with
 * the same playlist and view model, and runs invokeSuspend on it at once. That step publishes its
 * result to the shared repository and to the view model's mutable state flow.
 */
package unnamed;

import com.zenvitix.infoboard.model.AppState;
import com.zenvitix.infoboard.model.Media;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class PlaylistRecoveryJob extends SuspendLambda implements SuspendBlock {
    public final List playlist;
    public final PlaylistViewModel viewModel;

    public PlaylistRecoveryJob(List playlist, PlaylistViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.playlist = playlist;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke always returns Unit rather than the result of invokeSuspend.
        PlaylistRecoveryJob job = (PlaylistRecoveryJob)this.create((CoroutineScope)object, (Continuation)object2);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new PlaylistRecoveryJob(this.playlist, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        PlaylistViewModel viewModel = this.viewModel;
        MutableStateFlow mutableState = viewModel.mutableState;
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // touched.
        ResultKt.throwOnFailure(object);
        List playlist = this.playlist;
        // A null list and an empty list take the same path: the repository gets an empty list and
        // the state becomes PlaylistSyncPending.
        if (playlist != null && !playlist.isEmpty()) {
            AppLogger.log("EVENT: ".concat("ViewModel: Recovered playlist after transient error (" + playlist.size() + " items)"));
            AppRepository.instance.updatePlaylist(playlist);
            PlaylistViewModel.logPlaylistBreakdown(viewModel, playlist, "recovery_after_transient");
            // Display restarts at index 0 with the first item, which the non-empty check
            // guarantees exists.
            AppState.Displaying displaying = new AppState.Displaying(0, (Media)playlist.get(0));
            mutableState.setValue(displaying);
        } else {
            AppLogger.log("ERROR: ".concat("ViewModel: Playlist sync failed; no disk or cached playlist — PlaylistSyncPending"));
            AppRepository.instance.updatePlaylist(CollectionsKt.emptyList());
            mutableState.setValue(AppState.PlaylistSyncPending.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
