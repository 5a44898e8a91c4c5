/*
 * Runs one of five storage jobs as a coroutine body, with the variant field choosing the branch.
 * Variant 0 deletes the device-settings and media JSON files, their backup and temp companions,
 * and two preference keys. Variant 1 loads device settings, falling back from the primary file to
 * the backup and then to preferences. Variant 2 finds the newest last_updated stamp, variant 3
 * clears Glide's disk cache, and any other variant clears AppRepository.lastError. Every path goes
 * invoke, then create, then invokeSuspend, and all of them read files and context through
 * AppRepository's static members.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.zenvitix.infoboard.model.DeviceSettings;

import java.io.File;

import com.bumptech.glide.Glide;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class DeviceStorageTask extends SuspendLambda implements SuspendBlock {
    // Selects which storage operation invokeSuspend performs.
    public final int variant;

    /**
     * The arity goes to SuspendLambda; create always passes 2, which matches the two arguments
     * invoke receives (a scope and a completion).
     */
    public DeviceStorageTask(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Variants 0 to 2 return whatever invokeSuspend produces (settings, a string, Unit or
        // null), while variant 3 and the default branch discard that result and return Unit.
        switch (variant) {
            case 0:
                return ((DeviceStorageTask) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 1:
                return ((DeviceStorageTask) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 2:
                return ((DeviceStorageTask) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 3:
                DeviceStorageTask deviceStorageTask = (DeviceStorageTask) create(coroutineScope, continuation);
                unit = Unit.INSTANCE;
                deviceStorageTask.invokeSuspend(unit);
                return unit;
            default:
                DeviceStorageTask deviceStorageTask2 = (DeviceStorageTask) create(coroutineScope, continuation);
                unit = Unit.INSTANCE;
                deviceStorageTask2.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, and the fresh instance keeps this instance's variant so
        // it runs the same branch, except that any value other than 0 to 3 becomes 4 and so still
        // reaches the default branch.
        switch (this.variant) {
            case 0:
                return new DeviceStorageTask(2, continuation, 0);
            case 1:
                return new DeviceStorageTask(2, continuation, 1);
            case 2:
                return new DeviceStorageTask(2, continuation, 2);
            case 3:
                return new DeviceStorageTask(2, continuation, 3);
            default:
                return new DeviceStorageTask(2, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                // Rethrows if the resumed result carries a failure, so no file work starts after a
                // failed resumption.
                ResultKt.throwOnFailure(result);
                try {
                    // Each delete's boolean result is ignored, so a file that is already missing
                    // is skipped silently and the next one is still tried.
                    AppRepository appRepository4 = AppRepository.instance;
                    File filesDirectory = AppRepository.filesDir();
                    File settingsFile = new File(filesDirectory, "Guzel_1_DeviceSettings.json");
                    settingsFile.delete();
                    File filesDirectory2 = AppRepository.filesDir();
                    File settingsBackupFile = new File(filesDirectory2, "Guzel_1_DeviceSettings.json.bak");
                    settingsBackupFile.delete();
                    File filesDirectory3 = AppRepository.filesDir();
                    File settingsTempFile = new File(filesDirectory3, "Guzel_1_DeviceSettings.json.tmp");
                    settingsTempFile.delete();
                    File filesDirectory4 = AppRepository.filesDir();
                    File settingsBackupTempFile = new File(filesDirectory4, "Guzel_1_DeviceSettings.json.bak.tmp");
                    settingsBackupTempFile.delete();
                    File filesDirectory5 = AppRepository.filesDir();
                    File mediaFile = new File(filesDirectory5, "Guzel_2_MediaInformation.json");
                    mediaFile.delete();
                    File filesDirectory6 = AppRepository.filesDir();
                    File mediaBackupFile = new File(filesDirectory6, "Guzel_2_MediaInformation.json.bak");
                    mediaBackupFile.delete();
                    File filesDirectory7 = AppRepository.filesDir();
                    File mediaTempFile = new File(filesDirectory7, "Guzel_2_MediaInformation.json.tmp");
                    mediaTempFile.delete();
                    File filesDirectory8 = AppRepository.filesDir();
                    File mediaBackupTempFile = new File(filesDirectory8, "Guzel_2_MediaInformation.json.bak.tmp");
                    mediaBackupTempFile.delete();
                    Context context3 = AppRepository.appContext;
                    // A null appContext makes this whole chain null, so the keys are not removed
                    // and the branch returns null instead of Unit.
                    SharedPreferences sharedPreferences3 = context3 != null ? context3.getSharedPreferences("watchdog_prefs", 0) : null;
                    SharedPreferences.Editor editorEdit = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
                    SharedPreferences.Editor editorRemove = editorEdit != null ? editorEdit.remove("device_key") : null;
                    SharedPreferences.Editor editorRemove2 = editorRemove != null ? editorRemove.remove("device_name") : null;
                    if (editorRemove2 != null) {
                        // apply writes the removals to disk asynchronously and does not report
                        // failure.
                        editorRemove2.apply();
                        return unit;
                    }
                    return null;
                } catch (Exception e) {
                    // An exception from filesDir or delete is logged and the branch returns Unit,
                    // and any files already deleted stay deleted.
                    AppLogger.log("ERROR: ".concat("deleteDeviceAndMediaFiles error: " + e.getMessage()));
                }
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                AppRepository appRepository = AppRepository.instance;
                // Fallback order is primary file, then backup file, then the two preference keys,
                // and the first source that yields settings wins.
                File primaryFile = new File(AppRepository.filesDir(), "Guzel_1_DeviceSettings.json");
                DeviceSettings deviceSettings = AppRepository.readDeviceSettings(primaryFile);
                if (deviceSettings != null) {
                    return deviceSettings;
                }
                File backupFile = new File(AppRepository.filesDir(), "Guzel_1_DeviceSettings.json.bak");
                DeviceSettings backupSettings = AppRepository.readDeviceSettings(backupFile);
                if (backupSettings != null) {
                    AppLogger.log("ERROR: ".concat(("readDeviceSettings: primary missing/corrupt; using backup " + backupFile.getName())));
                    try {
                        // The backup is copied over the primary only when its raw text passes
                        // isValidDeviceSettings, and any read or write failure is swallowed, so
                        // the parsed backup settings are returned either way.
                        String backupText = FilesKt.readText(backupFile, Charsets.UTF_8);
                        if (AppRepository.isValidDeviceSettings(backupText)) {
                            AppRepository.atomicWrite(primaryFile, backupText);
                        }
                    } catch (Exception ignored) {
                    }
                    return backupSettings;
                }
                Context context = AppRepository.appContext;
                SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("watchdog_prefs", 0) : null;
                String deviceKey = sharedPreferences != null ? sharedPreferences.getString("device_key", null) : null;
                Context context2 = AppRepository.appContext;
                SharedPreferences sharedPreferences2 = context2 != null ? context2.getSharedPreferences("watchdog_prefs", 0) : null;
                String deviceName = sharedPreferences2 != null ? sharedPreferences2.getString("device_name", null) : null;
                // Recovery needs a non-blank device key: a key of "  " returns null, while a
                // missing device name only turns into an empty string.
                if (deviceKey == null || StringsKt.isBlank(deviceKey)) {
                    return null;
                }
                AppLogger.log("[DeviceSettings] filesDir missing but SharedPreferences has device_key — recovering");
                // The rebuilt settings carry just the name and key, and every other field is 0, an
                // empty string or null.
                return new DeviceSettings(0, deviceName == null ? "" : deviceName, "", deviceKey, "", 0, null);
            case 2:
                ResultKt.throwOnFailure(result);
                // Checks the primary file before the backup and returns the first non-empty
                // last_updated. For example, if the primary file holds last_updated "" (or lacks
                // the key, so optString gives ""), the value becomes null and the backup is read
                // next.
                for (String fileName : new String[] {"Guzel_1_DeviceSettings.json", "Guzel_1_DeviceSettings.json.bak"}) {
                    AppRepository appRepository2 = AppRepository.instance;
                    File settingsFile = new File(AppRepository.filesDir(), fileName);
                    if (settingsFile.exists()) {
                        try {
                            String lastUpdated = new JSONObject(FilesKt.readText(settingsFile, Charsets.UTF_8)).optString("last_updated");
                            if (!(lastUpdated.length() > 0)) {
                                lastUpdated = null;
                            }
                            if (lastUpdated != null) {
                                return lastUpdated;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                return null;
            case 3:
                ResultKt.throwOnFailure(result);
                try {
                    Context context4 = AppRepository.appContext;
                    if (context4 != null) {
                        Glide glide = Glide.get(context4);
                        // clearDiskCache has to run off the main thread. On the main thread this
                        // exception is caught below, so nothing is cleared and nothing is logged.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            throw new IllegalArgumentException("You must call this method on a background thread");
                        }
                        glide.clearDiskCache();
                        AppLogger.log("[CachePrune] Glide disk cache cleared \u2014 no images in playlist");
                    }
                } catch (Exception ignored) {
                }
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                AppRepository appRepository3 = AppRepository.instance;
                // Resets the stored error by setting it to null, then returns Unit.
                AppRepository.lastError.set(null);
                return unit;
        }
    }
}
