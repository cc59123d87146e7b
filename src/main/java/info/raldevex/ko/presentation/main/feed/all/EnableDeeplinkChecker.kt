/*
 * Checks whether this app opens each link in a fixed list by default and, at the first one it does
 * not, shows an overlay that leads the user to the system's open-by-default settings.
 * checkAndFixLinks walks the links in order and prompts for at most one per call. Before each
 * prompt, a persisted counter is raised, and prompting stops once the counter passes a
 * remote-configured limit. The counter is cleared only when every link resolves to this app. The
 * overlay's select button dismisses the overlay first and then runs the settings-launch block.
 */
package info.raldevex.ko.presentation.main.feed.all

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.app.FbRemoteCfg
import info.raldevex.ko.databinding.OverlayLinkSettingsBinding
import info.raldevex.ko.presentation.main.spotlight.SpotlightHelper
import info.raldevex.ko.utils.Tools

import kotlin.jvm.JvmStatic

object EnableDeeplinkChecker {
	private val links = listOf(
		"https://city-portal.example",
		"https://portal-city.example"
	)

	/**
	 * Resolves a VIEW intent for the url with MATCH_DEFAULT_ONLY and returns true only when the
	 * resolved activity belongs to this package; no handler gives null and thus false.
	 */
	private fun hasPermission(activity: Activity, url: String): Boolean {
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
		// From API 33 the flags must be passed as a ResolveInfoFlags object; older versions take
		// the int overload.
		val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			activity.packageManager.resolveActivity(
				intent,
				PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
			)
		} else {
			@Suppress("DEPRECATION")
			activity.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
		}

		return activity.packageName == info?.activityInfo?.packageName
	}


	private fun keyExpireCount() = "CHECK_DEEPLINK_EXPIRE_COUNT_455"
	private fun resetExpireCount() = App.storage.remove(keyExpireCount()).apply()

	// Counts the prompts shown; true once the remote-configured limit is exceeded
	private fun isExpireCount(): Boolean {
		// With a limit of 3, a stored 0 becomes 1 and is saved; a stored 3 gives 4 > 3, is not
		// saved, so every later call also expires until reset.
		val cnt = App.storage.getLong(keyExpireCount(), 0L) + 1
		val isExpire = cnt > FbRemoteCfg.maxCountCheckEnableDeeplink()
		if (!isExpire) App.storage.put(keyExpireCount(), cnt).apply()
		return isExpire
	}

	@JvmStatic
	fun checkAndFixLinks(activity: Activity) {
		// Only the first link not handled by this app triggers a prompt, because the loop returns
		// after showing it.
		for (link in links) {
			val isPermitted = hasPermission(activity, link)
			if (isPermitted) continue
			// Returning here skips resetExpireCount, so the exhausted counter persists across
			// calls.
			if (isExpireCount()) return

			// Android 12 and later have a dedicated open-by-default screen; older versions fall
			// back to the app details screen, with matching instructions.
			val (action, message) =
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					"android.settings.APP_OPEN_BY_DEFAULT_SETTINGS" to "Включите галочку напротив\n\"Открытие поддерживаемых ссылок\"."
				} else {
					Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "Перейдите в Настройки по умолчанию,\nОткрывать ссылки / Переход к URL,\nвыберите пункт - Всегда / В Этом приложении."
				}
			showSettingOnboard(activity, message) {
				try {
					// The package: URI points either settings action at this app's own page.
					activity.startActivity(
						Intent(action, Uri.parse("package:${activity.packageName}"))
					)
				} catch (e: SecurityException) {
					App.toast("Недостаточно прав на открытие формы")
				} catch (t: Throwable) {
					App.toast("Не удалось открыть форму")
					ErrorReport.log(t)
				}
			}
			return
		}
		// Reached only when every link resolves to this app, so prompting can start again from
		// zero if a default is later lost.
		resetExpireCount()
	}

	private fun showSettingOnboard(activity: Activity, description: String, block: () -> Unit) {
		val ctx: Context = activity
		val binding = OverlayLinkSettingsBinding.inflate(LayoutInflater.from(ctx))
		// Making the root clickable lets it consume taps on the overlay.
		binding.root.isClickable = true
		val screenAndStatusbarHeight =
			Tools.getScreenAndStatusBarHeight(activity.windowManager, ctx)
		val spotlightHelper = SpotlightHelper(screenAndStatusbarHeight)
		spotlightHelper.addTargetWithoutSpot(binding.root)
		val spotlight = spotlightHelper.buildSpotlight(
			activity = activity,
			backgroundColor = ContextCompat.getColor(ctx, R.color.spotlight_background)
		)

		binding.ivCloseLinkSettings.setOnClickListener {
			spotlight.finish()
		}

		// The spotlight is finished before the block runs, so the overlay is gone when the
		// settings screen opens.
		binding.btnSelect.setOnClickListener {
			spotlight.finish()
			block()
		}

		binding.tbDescription.text = description
		// Listeners and text are set before the overlay is started.
		spotlight.start()
	}
}
