package app.folder.settings

import io.belvinor.android.box.ui.folder.model.ShortcutData

/**
 * A page of the folder settings (FolderSettingPage's AnimatedContent shows the page whose route
 * is the navigation's target). Routes grow with depth, so a larger target slides in from the
 * right and a smaller one slides back.
 */
interface SettingPage {
    val route: Int
}

/** The settings screen itself, the first page. */
object RootSettingPage : SettingPage {
    override val route: Int = 0
}

/** The list of the folder's apps. */
object FolderAppsPage : SettingPage {
    override val route: Int = 1
}

/** The app picker that replaces the selected shortcut. */
object ChangeAppPage : SettingPage {
    override val route: Int = 2
}

/** What a folder setting item asks the page to do (FolderSettingPage's onAction). */
sealed class FolderSettingAction {
    /** Select the shortcut at [index], then open [settingPage] for it. */
    class SelectShortcut(val index: Int, val settingPage: SettingPage) : FolderSettingAction()

    /** Open [settingPage]. */
    class OpenPage(val settingPage: SettingPage) : FolderSettingAction()

    /** Put [shortcutData] in the place of the selected shortcut. */
    class SaveChange(val shortcutData: ShortcutData) : FolderSettingAction()

    /** Take [shortcutData] out of the folder. */
    class RemoveShortcut(val shortcutData: ShortcutData) : FolderSettingAction()

    /** Open the list of the folder's apps. */
    object ShowAllApps : FolderSettingAction()
}

/** Where the settings pages stand: the page shown ([target]) and the routes under it, oldest first. */
class SettingNavContext(val target: Int, val backStack: List<Int>)
