/*
 * Holds process-wide settings state in static fields and turns a raw JSON reply into a settings
 * result. parseSettings maps blank input, a non-object error, any error code other than 3, a
 * missing device key or a parse failure to an unavailable result, and error code 3 to a separate
 * API-error result; otherwise it builds device settings from the JSON fields. getLocalIpAddress
 * picks the first non-loopback IPv4 address of an active interface. setEnabled updates the atomic
 * ready flag and the enabled state flow together, and a one-slot channel is exposed as a flow.
 */
package unnamed;

import android.util.Log;

import com.zenvitix.infoboard.model.DeviceSettings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONObject;

/**
 * Repository for managing device settings
 */
public final class SettingsRepository {

    /**
     * Starts true, matching the initial enabled state; within this class only setEnabled changes
     * it.
     */
    public static final AtomicBoolean ready = new AtomicBoolean(true);
    public static final AtomicBoolean isOnline = new AtomicBoolean(false);
    public static volatile boolean networkCallbackRegistered;

    // State management for settings enabled status
    public static final MutableStateFlow enabledState = StateFlowKt.MutableStateFlow(true);
    /**
     * A StateFlow does not emit when the new value equals the current one, so setting the same
     * status twice notifies collectors once.
     */
    public static final StateFlow enabledFlow = FlowKt.asStateFlow(enabledState);

    // Channel and its shared flow view
    public static final Channel settingsChannel = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);
    /**
     * Through receiveAsFlow each sent element reaches only one collector; with capacity 1 and
     * SUSPEND, a second send waits until the first is received.
     */
    public static final Flow settingsFlow = FlowKt.receiveAsFlow(settingsChannel);

    /**
     * Public API: parse raw JSON string into SettingsResult.
     */
    public static final SettingsResult parseSettings(String responseText) {
        if (StringsKt.isBlank(responseText)) {
            return SettingsUnavailable.INSTANCE;
        }
        try {
            JSONObject json = new JSONObject(responseText);
            // An error key makes the response fail before device_key is checked, even if settings
            // fields are also present.
            if (json.has("error")) {
                JSONObject err = json.optJSONObject("error");
                if (err == null) {
                    Log.w("SettingsRepository", "API error field is not a JSON object");
                    return SettingsUnavailable.INSTANCE;
                }
                // A missing or non-numeric code becomes -1 and falls to the unavailable result;
                // e.g. {"error":{"code":3}} gives ApiErrorResult, {"error":{"code":5}} gives
                // SettingsUnavailable.
                int errorCode = err.optInt("code", -1);
                Log.w("SettingsRepository", "API returned error: " + errorCode);
                return (errorCode == 3) ? ApiErrorResult.INSTANCE : SettingsUnavailable.INSTANCE;
            }
            // device_key is the only required field; missing text fields below become empty
            // strings and missing numbers become 0.
            if (!json.has("device_key")) {
                Log.w("SettingsRepository", "Response missing device_key");
                return SettingsUnavailable.INSTANCE;
            }
            DeviceSettings settings = new DeviceSettings(
                    json.optInt("id", 0),
                    Objects.requireNonNull(json.optString("name", "")),
                    Objects.requireNonNull(json.optString("api_version", "")),
                    Objects.requireNonNull(json.optString("device_key", "")),
                    Objects.requireNonNull(json.optString("last_updated", "")),
                    json.optInt("logging_enabled", 0),
                    null
            );
            Log.d("SettingsRepository", "Successfully parsed settings for: " + settings.getName());
            return new ParsedSettings(settings, json);
        } catch (Exception e) {
            // Coroutine cancellation is rethrown instead of being turned into a fallback result,
            // so a cancelled caller stops.
            if (e instanceof CancellationException) throw (CancellationException) e;
            Log.e("SettingsRepository", "Parsing error", e);
            return SettingsUnavailable.INSTANCE;
        }
    }

    /**
     * Get the first non-loopback IPv4 address of an active network interface
     * @return IP address string or empty if not found
     */
    public static String getLocalIpAddress() {
        try {
            Iterable interfaces = null;
            // This may return null when no interfaces exist; the loop then iterates an empty list
            // and the method returns an empty string.
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                interfaces = Collections.list(networkInterfaces);
            }
            ArrayList activeInterfaces = new ArrayList();
            for (Object o : interfaces != null ? (Iterable) interfaces : (Iterable) EmptyList.INSTANCE) {
                NetworkInterface networkInterface = (NetworkInterface) o;
                if (networkInterface.isUp()
                        && !networkInterface.isLoopback()) {
                    activeInterfaces.add(networkInterface);
                }
            }

            ArrayList flattened = new ArrayList();
            for (Object o : activeInterfaces) {
                NetworkInterface networkInterface = (NetworkInterface) o;
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                ArrayList addrList = Collections.list(addresses);
                CollectionsKt.addAll(flattened, addrList);
            }

            InetAddress inetAddress = null;
            for (Object o2 : flattened) {
                InetAddress address = (InetAddress) o2;
                // The first match in interface order wins, and non-IPv4 addresses are skipped, so
                // a host with only IPv6 addresses gets an empty string.
                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                    inetAddress = address;
                    break;
                }
            }
            if (inetAddress != null) {
                String hostAddress = inetAddress.getHostAddress();
                if (hostAddress != null) {
                    return hostAddress;
                }
            }
            return "";
        } catch (Exception e) {
            // Any other failure while querying interfaces returns an empty string.
            if (e instanceof CancellationException) throw (CancellationException) e;
        }
        return "";
    }

    /**
     * Get the Flow that emits the current enabled status
     */
    public static StateFlow getEnabledFlow() {
        return enabledFlow;
    }

    /**
     * Set the enabled status manually
     */
    public static void setEnabled(boolean enabled) {
        // These are two separate writes, so a reader may briefly see the flag updated before the
        // flow value.
        ready.set(enabled);
        enabledState.setValue(enabled);
    }
}
