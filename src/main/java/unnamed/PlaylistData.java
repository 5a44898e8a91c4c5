package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Combines the item source, tag and version contracts. The collection accessors use raw, untyped
 * types.
 */
public interface PlaylistData extends ItemSource, Tagged, Versioned {
    boolean isReady();

    boolean isEnabled();

    Collection getItems();

    List getRows();

    Collection getSources();

    Candidate getConfig();

    boolean isVisible();

    List getChildren();

    ArrayList getCandidates();

    boolean isRunning();

    PlayerState getState();

    List getTracks();

    boolean isLoaded();

    List getEntries();
}
