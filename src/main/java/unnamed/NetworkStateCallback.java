package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import kotlin.Unit;

/**
 * Tracks whether a network with internet access is available and signals when it becomes available.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        // getAndSet ensures that only the callback which clears the flag sends Unit.INSTANCE, even when
        // callbacks race.
        if (!SettingsRepository.isOnline.getAndSet(true)) {
            SettingsRepository.settingsChannel.offer(Unit.INSTANCE);
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        boolean hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

        // Sends only when the flag changes from false to true with internet. Losing internet
        // clears the flag.
        if (!SettingsRepository.isOnline.getAndSet(hasInternet) && hasInternet) {
            SettingsRepository.settingsChannel.offer(Unit.INSTANCE);
        }
    }

    @Override
    public final void onLost(Network network) {
        // Clearing the flag lets the next available network trigger another send.
        SettingsRepository.isOnline.set(false);
    }
}
