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

/**
 * One suspend block class for five separate storage jobs. The variant picks the job, and create
 * passes it on, so every run keeps the same job.
 */
public final class DeviceStorageTask extends SuspendLambda implements SuspendBlock {
    // Selects which storage operation invokeSuspend performs.
    public final int variant;

    public DeviceStorageTask(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    /**
     * Variants 0 to 2 pass through what invokeSuspend returns: settings, a string or null.
     * Variants 3 and above discard it and always return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit2 = Unit.INSTANCE;
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((DeviceStorageTask) create(coroutineScope, continuation)).invokeSuspend(unit2);
            case 1:
                return ((DeviceStorageTask) create(coroutineScope, continuation)).invokeSuspend(unit2);
            case 2:
                return ((DeviceStorageTask) create(coroutineScope, continuation)).invokeSuspend(unit2);
            case 3:
                DeviceStorageTask deviceStorageTask = (DeviceStorageTask) create(coroutineScope, continuation);
                unit2 = Unit.INSTANCE;
                deviceStorageTask.invokeSuspend(unit2);
                return unit2;
            default:
                DeviceStorageTask deviceStorageTask2 = (DeviceStorageTask) create(coroutineScope, continuation);
                unit2 = Unit.INSTANCE;
                deviceStorageTask2.invokeSuspend(unit2);
                return unit2;
        }
    }

    /**
     * The new instance always gets arity 2 and the current variant, so a task never changes its
     * job.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit2 = Unit.INSTANCE;
        switch (i) {
            // Variant 0 deletes the primary, backup and both temp files for device settings and
            // media information. It then removes the key and name from preferences.
            case 0:
                ResultKt.throwOnFailure(obj);
                try {
                    AppRepository appRepository4 = AppRepository.instance;
                    File filesDirectory = AppRepository.filesDir();
                    File file4 = new File(filesDirectory, "Guzel_1_DeviceSettings.json");
                    file4.delete();
                    File filesDirectory2 = AppRepository.filesDir();
                    File file5 = new File(filesDirectory2, "Guzel_1_DeviceSettings.json.bak");
                    file5.delete();
                    File filesDirectory3 = AppRepository.filesDir();
                    File file6 = new File(filesDirectory3, "Guzel_1_DeviceSettings.json.tmp");
                    file6.delete();
                    File filesDirectory4 = AppRepository.filesDir();
                    File file7 = new File(filesDirectory4, "Guzel_1_DeviceSettings.json.bak.tmp");
                    file7.delete();
                    File filesDirectory5 = AppRepository.filesDir();
                    File file8 = new File(filesDirectory5, "Guzel_2_MediaInformation.json");
                    file8.delete();
                    File filesDirectory6 = AppRepository.filesDir();
                    File file9 = new File(filesDirectory6, "Guzel_2_MediaInformation.json.bak");
                    file9.delete();
                    File filesDirectory7 = AppRepository.filesDir();
                    File file10 = new File(filesDirectory7, "Guzel_2_MediaInformation.json.tmp");
                    file10.delete();
                    File filesDirectory8 = AppRepository.filesDir();
                    File file11 = new File(filesDirectory8, "Guzel_2_MediaInformation.json.bak.tmp");
                    file11.delete();
                    // With no app context the preferences step is skipped and null is returned
                    // instead of Unit, even though the files are already deleted.
                    Context context3 = AppRepository.appContext;
                    SharedPreferences sharedPreferences3 = context3 != null ? context3.getSharedPreferences("watchdog_prefs", 0) : null;
                    SharedPreferences.Editor editorEdit = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
                    SharedPreferences.Editor editorRemove = editorEdit != null ? editorEdit.remove("device_key") : null;
                    SharedPreferences.Editor editorRemove2 = editorRemove != null ? editorRemove.remove("device_name") : null;
                    if (editorRemove2 != null) {
                        editorRemove2.apply();
                        return unit2;
                    }
                    return null;
                } catch (Exception e) {
                    AppLogger.log("ERROR: ".concat("deleteDeviceAndMediaFiles error: " + e.getMessage()));
                }
                return unit2;
            // Variant 1 reads settings from the primary file, then from the backup, then from
            // preferences.
            case 1:
                ResultKt.throwOnFailure(obj);
                AppRepository appRepository = AppRepository.instance;
                File file = new File(AppRepository.filesDir(), "Guzel_1_DeviceSettings.json");
                DeviceSettings deviceSettings = AppRepository.readDeviceSettings(file);
                if (deviceSettings != null) {
                    return deviceSettings;
                }
                File file2 = new File(AppRepository.filesDir(), "Guzel_1_DeviceSettings.json.bak");
                DeviceSettings deviceSettings2 = AppRepository.readDeviceSettings(file2);
                if (deviceSettings2 != null) {
                    AppLogger.log("ERROR: ".concat(("readDeviceSettings: primary missing/corrupt; using backup " + file2.getName())));
                    // A valid backup is written over the primary so the next read succeeds on the
                    // first file. A failed restore is ignored because the backup data is still
                    // returned.
                    try {
                        String backupText = FilesKt.readText(file2, Charsets.UTF_8);
                        if (AppRepository.isValidDeviceSettings(backupText)) {
                            AppRepository.atomicWrite(file, backupText);
                        }
                    } catch (Exception ignored) {
                    }
                    return deviceSettings2;
                }
                Context context = AppRepository.appContext;
                SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("watchdog_prefs", 0) : null;
                String string = sharedPreferences != null ? sharedPreferences.getString("device_key", null) : null;
                Context context2 = AppRepository.appContext;
                SharedPreferences sharedPreferences2 = context2 != null ? context2.getSharedPreferences("watchdog_prefs", 0) : null;
                String string2 = sharedPreferences2 != null ? sharedPreferences2.getString("device_name", null) : null;
                // With no non-blank device_key there is nothing to recover, so null is returned. A
                // missing name becomes an empty string.
                if (string == null || StringsKt.isBlank(string)) {
                    return null;
                }
                AppLogger.log("[DeviceSettings] filesDir missing but SharedPreferences has device_key — recovering");
                // Only the name and key are known. The other fields get zero, empty or null.
                return new DeviceSettings(0, string2 == null ? "" : string2, "", string, "", 0, null);
            // Variant 2 returns the first non-empty last_updated value, trying the primary before
            // the backup. Missing or unparsable files are skipped, and null is returned when
            // neither file has a value.
            case 2:
                ResultKt.throwOnFailure(obj);
                for (String str : new String[] {"Guzel_1_DeviceSettings.json", "Guzel_1_DeviceSettings.json.bak"}) {
                    AppRepository appRepository2 = AppRepository.instance;
                    File file3 = new File(AppRepository.filesDir(), str);
                    if (file3.exists()) {
                        try {
                            String strOptString = new JSONObject(FilesKt.readText(file3, Charsets.UTF_8)).optString("last_updated");
                            // optString returns an empty string for an absent key, so empty counts
                            // as missing.
                            if (!(strOptString.length() > 0)) {
                                strOptString = null;
                            }
                            if (strOptString != null) {
                                return strOptString;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                return null;
            // Variant 3 throws on the main thread, and the catch below swallows that. So when
            // called there, nothing is cleared and nothing is logged.
            case 3:
                ResultKt.throwOnFailure(obj);
                try {
                    Context context4 = AppRepository.appContext;
                    if (context4 != null) {
                        Glide glide = Glide.get(context4);
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            throw new IllegalArgumentException("You must call this method on a background thread");
                        }
                        glide.clearDiskCache();
                        AppLogger.log("[CachePrune] Glide disk cache cleared \u2014 no images in playlist");
                    }
                } catch (Exception ignored) {
                }
                return unit2;
            // Any other variant only resets the stored last error to null.
            default:
                ResultKt.throwOnFailure(obj);
                AppRepository appRepository3 = AppRepository.instance;
                AppRepository.lastError.set(null);
                return unit2;
        }
    }
}
