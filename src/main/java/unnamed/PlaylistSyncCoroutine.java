/*
 * Runs one of three small coroutine tasks for a PlaylistViewModel, picked by kind. Kind 1 shows a
 * "Content updated" status and kind 2 shows "Synced ✓". Any other kind reads the last saved
 * playlist JSON from shared preferences and parses it into a list of Media. No task suspends, so
 * each result comes back directly from invokeSuspend.
 */
package unnamed;

import android.content.Context;

import com.zenvitix.infoboard.model.Media;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class PlaylistSyncCoroutine extends SuspendLambda implements SuspendBlock {
    /**
     * Selects the task in invokeSuspend: 1 and 2 post a status, and any other value loads the
     * saved playlist.
     */
    public final int kind;
    public final PlaylistViewModel owner;

    public PlaylistSyncCoroutine(PlaylistViewModel playlistViewModel, Continuation continuation, int kind) {
        // Arity 2 matches the scope and completion pair that invoke receives.
        super(2,continuation);
        this.kind = kind;
        this.owner = playlistViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
         // Builds a fresh instance for the same owner; the scope argument is not used.
         int kind = this.kind;
         PlaylistViewModel playlistViewModel = owner;
        switch (kind) {
            case 0 :
                return new PlaylistSyncCoroutine(playlistViewModel, completion, 0);
            case 1:
                return new PlaylistSyncCoroutine(playlistViewModel,completion,1);
            // Any kind other than 0 or 1 becomes 2 here. An instance reached through invoke with
            // such a kind therefore posts "Synced ✓" instead of loading.
            default:
                return new PlaylistSyncCoroutine(playlistViewModel,completion,2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
         Unit unit = Unit.INSTANCE;
         int kind = this.kind;
        switch (kind) {
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                Continuation continuation = (Continuation) completion;
                // Every kind follows the same path: build a fresh instance, then run its body with
                // Unit.
                return ((PlaylistSyncCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 2:
                CoroutineScope coroutineScope2 = (CoroutineScope) scope;
                Continuation continuation2 = (Continuation) completion;
                return ((PlaylistSyncCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(unit);
            default:
                CoroutineScope coroutineScope3 = (CoroutineScope) scope;
                Continuation continuation3 = (Continuation) completion;
                return ((PlaylistSyncCoroutine) create(coroutineScope3, continuation3)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
         Unit unit = Unit.INSTANCE;
         int kind = this.kind;
         PlaylistViewModel playlistViewModel = this.owner;
        switch (kind) {
            case 1:
                // throwOnFailure rethrows if the coroutine was resumed with a failed Result;
                // otherwise the status is posted and Unit is returned.
                ResultKt.throwOnFailure(result);
                playlistViewModel.showStatus("Content updated", true);
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                playlistViewModel.showStatus("Synced ✓", false);
                return unit;
            default:
                 ResultKt.throwOnFailure(result);
                 // list stays null when nothing was saved, when the saved text is blank, or when
                 // reading or parsing throws; the caller receives that null as the result.
                 List list = null;
                try {
                     Context context = playlistViewModel.context;
                     context.getClass();
                     // Mode 0 opens the preferences privately. A missing entry reads as null and
                     // becomes an empty string just below.
                     String playlistJson = context.getSharedPreferences("playlist_recovery_prefs", 0).getString("last_good_playlist_json", null);
                     if (playlistJson == null) {
                        playlistJson = "";
                     }
                     if (!StringsKt.isBlank(playlistJson)) {
                        Type listType = Types.newParameterizedType(List.class, Media.class);
                        // Moshi parses the text as a List of Media through the shared
                        // JsonProvider; a JSON null gives null.
                        list = (List) JsonProvider.get().adapter(listType).fromJson(playlistJson);
                     }
                } catch (CancellationException e) {
                     throw e;
                } catch (Exception e) {
                     // A broken cached playlist is ignored.
                     boolean isCancellation = e instanceof CancellationException;
                     if (isCancellation) {
                        throw (CancellationException) e;
                     }
                }
                return list;
        }
    }
}
