package unnamed;

import java.util.ArrayList;

/**
 * The route features a MediaRouter2 discovery preference asks for: the List of feature strings that
 * RouteDiscoveryPreference.Builder takes.
 */
public class RouteFeatures extends ArrayList<String> {
}
