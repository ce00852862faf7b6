package io.belvinor.android.box.ui.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ImageView;
import app.db.migration.WidgetRepository;
import app.explore3.ExploreItemAction;
import app.folder.coroutine.FolderWidgetViewModel;
import io.belvinor.android.box.data.ExploreItemData;
import app.widget.data.FolderWidgetData;
import app.widget9.WidgetManager;
import io.belvinor.android.box.R;
import io.belvinor.android.box.db.entity.FolderWidgetShortcutData;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.folder.Folder2x2Widget;
import io.belvinor.android.box.HostSigning;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Job 27: the explore list's folder item opens the folder page; its save stores the folder's grid and
 * apps in AppDb, and the placed folder widget shows an app's icon whose tap starts the app.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderSettingTest {
    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void savingStoresTheFolderRowAndThePlacedWidgetStartsItsApp() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        // An app the user has installed, with a launcher page: the folder page lists it.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.name = "Notes";
        packages.installPackage(notes);
        ComponentName notesMain = new ComponentName(notes.packageName, "com.example.notes.Main");
        packages.addActivityIfNotPresent(notesMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(notesMain, launcher);
        idle();
        // A folder item of the explore list, opened as the list's item action does.
        ExploreItemData<?> item = new ExploreItemData<android.os.Bundle>("widget", "Folder", "folder", "small", null);
        new ExploreItemAction(RuntimeEnvironment.getApplication(), item, 0).invoke();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FolderSettingActivity page = Robolectric.buildActivity(FolderSettingActivity.class, tap).setup().get();
        idle();

        FolderWidgetViewModel model = page.getDataViewModel();
        for (int i = 0; i < 50 && model.getShortcuts().getValue().stream()
                .noneMatch(it -> it.getAppPackage().equals("com.example.notes")); i++) {
            Thread.sleep(100); // the page reads the installed apps on a worker thread
            idle();
        }
        model.getColumns().setValue(model.getColumns().getValue() + 1); // the user picks one more icon per row
        model.getWidgetTitle().setValue("Tools");
        int id = (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.saveWidget(cont));

        FolderWidgetData row = (FolderWidgetData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> WidgetRepository.getInstance().getDatabase().folderWidgetDao().query(id, cont));
        assertNotNull(row);
        assertEquals((int) model.getColumns().getValue(), row.getCountLevel());
        int place = -1;
        for (int i = 0; i < row.getShortcuts().size(); i++) {
            FolderWidgetShortcutData shortcut = row.getShortcuts().get(i);
            if (shortcut.getAppPackage().equals("com.example.notes")) place = i;
        }
        assertTrue(place >= 0);

        // The saved folder placed on the home screen: the app's place shows its icon, a tap starts it.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_7f0d0044);
        WidgetRepository.getInstance().recordWidget("folder", "small", appWidgetId, id, true);
        WidgetManager.sendUpdateBroadcast(app);
        int slot = new Folder2x2Widget(app).resolveLayouts(row).getSecond()[place];
        ImageView icon = null;
        for (int i = 0; i < 50 && (icon == null || icon.getDrawable() == null); i++) {
            idle();
            icon = widgets.getViewFor(appWidgetId).findViewById(slot);
            if (icon == null || icon.getDrawable() == null) Thread.sleep(100);
        }
        assertNotNull(icon);
        assertNotNull(icon.getDrawable());
        assertTrue(icon.performClick());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(notesMain, started.getComponent());
    }

    @Test
    public void reopeningASavedFolderListsEachInstalledAppOnce() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        for (String name : new String[] {"notes", "calc", "clock"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.name = name;
            packages.installPackage(info);
            ComponentName main = new ComponentName(info.packageName, info.packageName + ".Main");
            packages.addActivityIfNotPresent(main);
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(main, launcher);
        }
        ExploreItemData<?> item = new ExploreItemData<android.os.Bundle>("widget", "Folder", "folder", "small", null);
        // A folder saved earlier with one of the apps; the page reopens it to edit.
        FolderWidgetData saved = new FolderWidgetData(java.util.Collections.singletonList(
                new FolderWidgetShortcutData("com.example.notes", "notes", "/nonexistent.png", null, true)), 0, 2, 2);
        long id = (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> WidgetRepository.getInstance().getDatabase().folderWidgetDao().insert(saved, cont));
        FolderWidgetViewModel fresh = new FolderWidgetViewModel(-1, item);
        FolderWidgetViewModel reopened = new FolderWidgetViewModel((int) id, item);
        for (int i = 0; i < 50 && (fresh.getShortcuts().getValue().size() < 3 || reopened.getShortcuts().getValue().isEmpty()); i++) {
            Thread.sleep(100); // the installed apps are read on a worker thread
            idle();
        }
        java.util.List<String> installed = new java.util.ArrayList<>();
        fresh.getShortcuts().getValue().forEach(it -> installed.add(it.getAppPackage()));
        java.util.List<String> listed = new java.util.ArrayList<>();
        reopened.getShortcuts().getValue().forEach(it -> listed.add(it.getAppPackage()));
        java.util.Collections.sort(installed);
        java.util.Collections.sort(listed);
        assertEquals(installed, listed);
    }
}
