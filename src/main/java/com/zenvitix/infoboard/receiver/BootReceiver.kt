/*
 * Reacts to the boot, locked-boot, package-replaced and quick-boot broadcasts by starting
 * BootOrchestratorService in the foreground. If that start throws, it tries to open MainActivity
 * directly, and a second failure is only logged.
 */
package com.zenvitix.infoboard.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvitix.infoboard.service.BootOrchestratorService
import com.zenvitix.infoboard.ui.MainActivity
import unnamed.AppContext
import unnamed.AppLogger

/**
 * BroadcastReceiver that triggers after the device boots or the app is updated.
 * It starts BootOrchestratorService and falls back to launching MainActivity directly.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Any other action is ignored. The quick-boot action is matched as a plain string because
        // it has no Intent constant.
        if (action in listOf(
                Intent.ACTION_BOOT_COMPLETED,
                Intent.ACTION_LOCKED_BOOT_COMPLETED,
                Intent.ACTION_MY_PACKAGE_REPLACED,
                "android.intent.action.QUICKBOOT_POWERON"
            )
        ) {
            val appCtx = context.applicationContext
            // AppContext is initialised with the application context before either launch, so it
            // is set even if both launches fail.
            AppContext.init(appCtx)

            val orchestratorIntent = Intent(appCtx, BootOrchestratorService::class.java)
            try {
                appCtx.startForegroundService(orchestratorIntent)
            } catch (e: Exception) {
                AppLogger.log("ERROR: BootReceiver: startForegroundService failed: ${e.message}")
                try {
                    // FLAG_ACTIVITY_NEW_TASK is required because the start comes from a receiver,
                    // not an activity.
                    appCtx.startActivity(
                        Intent(appCtx, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e2: Exception) {
                    AppLogger.log("ERROR: BootReceiver: fallback MainActivity launch failed: ${e2.message}")
                }
            }
        }
    }
}
