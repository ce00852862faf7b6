/*
 * Builds one data-access object on each invoke call, choosing its class from an index fixed at
 * construction and passing the database to its constructor. Indexes 0 through 28 each map to a
 * distinct class, and every other value falls to StandbyPresentDaoImpl, so invoke never fails on
 * an unknown index. No instance is kept: each call constructs a new object, so any reuse of the
 * result is up to the caller.
 */
package app.db.migration;

import io.belvinor.android.box.db.AppDb_Impl;

import app.widget.dao.AliveWidgetDaoImpl;
import app.widget.dao.DesktopWidgetDaoImpl;
import app.widget.dao.DistanceWidgetDaoImpl;
import app.widget.dao.DrinkWidgetDaoImpl;
import app.widget.dao.RenleVelWidgetDaoImpl;
import app.widget.dao.EnglishSentenceWidgetDaoImpl;
import app.widget.dao.FolderWidgetDaoImpl;
import app.widget.dao.InvocationImageWidgetDaoImpl;
import app.widget.dao.IpodMusicWidgetDaoImpl;
import app.widget.dao.LocalWidgetDaoImpl;
import app.widget.dao.MbtiWidgetDaoImpl;
import app.widget.dao.MoodDao;
import app.widget.dao.NormalWidgetDaoImpl;
import app.widget.dao.BatteryWidgetDaoImpl;
import app.widget.dao.PhotoWidgetDaoImpl;
import app.widget.dao.ShortcutToolDaoImpl;
import app.widget.dao.ZalbeNiaDaoImpl;
import app.widget.dao.NucleicAcidDaoImpl;
import app.widget.dao.StandbyPresentDaoImpl;
import app.widget.dao.SubsidyWidgetDaoImpl;
import app.widget.dao.SystemInfoWidgetDaoImpl;
import app.widget.dao.CalendarWidgetDaoImpl;
import app.widget.dao.WealthGodImageWidgetDaoImpl;
import app.widget.dao.WidgetAppearanceDaoImpl;
import app.widget.dao.ShareMusicWidgetDaoImpl;
import app.widget.dao.SentenceWidgetDaoImpl;
import app.widget.dao.WidgetStyleDaoImpl;
import app.widget.dao.MoonWidgetDaoImpl;
import app.widget.dao.InvocationTempleDaoImpl;
import app.widget.dao.WordWidgetDao;

import kotlin.jvm.functions.Function0;

// Creates the DAO selected by index for the given database.
public final class MainDaoFactory implements Function0 {
    /**
     * Selects the class that invoke builds. It is final, so one factory always yields the same
     * class; a different DAO needs a different factory instance with its own index.
     */
    public final int index;
    /**
     * Handed unchanged to every DAO constructor; the factory itself does not check it for null.
     */
    public final AppDb_Impl db;

    /**
     * Only stores the two arguments, database first and index second; nothing is created until
     * invoke runs.
     */
    public MainDaoFactory(AppDb_Impl db, int index) {
        this.index = index;
        this.db = db;
    }

    @Override
    public final Object invoke() {
        int idx = index;
        AppDb_Impl database = db;
        // Cases run densely from 0 to 28 with no fall-through: each block returns, so exactly one
        // constructor runs per call. For example, index 14 constructs a PhotoWidgetDaoImpl and
        // returns it at once.
        switch (idx) {
            case 0:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new LocalWidgetDaoImpl(database);
                }
            case 1:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new InvocationImageWidgetDaoImpl(database);
                }
            case 2:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new DesktopWidgetDaoImpl(database);
                }
            case 3:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new FolderWidgetDaoImpl(database);
                }
            case 4:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new InvocationTempleDaoImpl(database);
                }
            case 5:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new SystemInfoWidgetDaoImpl(database);
                }
            case 6:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new ShortcutToolDaoImpl(database);
                }
            case 7:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new IpodMusicWidgetDaoImpl(database);
                }
            case 8:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new ZalbeNiaDaoImpl(database);
                }
            case 9:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new DrinkWidgetDaoImpl(database);
                }
            case 10:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new WidgetAppearanceDaoImpl(database);
                }
            case 11:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new NucleicAcidDaoImpl(database);
                }
            case 12:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new DistanceWidgetDaoImpl(database);
                }
            case 13:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new RenleVelWidgetDaoImpl(database);
                }
            case 14:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new PhotoWidgetDaoImpl(database);
                }
            case 15:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new BatteryWidgetDaoImpl(database);
                }
            case 16:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new ShareMusicWidgetDaoImpl(database);
                }
            case 17:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new SubsidyWidgetDaoImpl(database);
                }
            case 18:
                {
                    // Index 18 builds MoodDao, a class named without the Impl suffix, through the
                    // same one-argument constructor as the others.
                    int version = AppDb_Impl.cachedVersion;
                    return new MoodDao(database);
                }
            case 19:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new SentenceWidgetDaoImpl(database);
                }
            case 20:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new EnglishSentenceWidgetDaoImpl(database);
                }
            case 21:
                {
                    int version = AppDb_Impl.cachedVersion;
                    // Index 21 likewise builds WordWidgetDao, which has no Impl suffix but takes
                    // the same database argument.
                    return new WordWidgetDao(database);
                }
            case 22:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new WidgetStyleDaoImpl(database);
                }
            case 23:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new AliveWidgetDaoImpl(database);
                }
            case 24:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new CalendarWidgetDaoImpl(database);
                }
            case 25:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new WealthGodImageWidgetDaoImpl(database);
                }
            case 26:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new NormalWidgetDaoImpl(database);
                }
            case 27:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new MbtiWidgetDaoImpl(database);
                }
            case 28:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new MoonWidgetDaoImpl(database);
                }
            // Reached for any index outside 0–28, negatives included. For example, 29, 100 and -1
            // all return a StandbyPresentDaoImpl rather than throwing, so a mistyped index quietly
            // yields this class instead of an error.
            default:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new StandbyPresentDaoImpl(database);
                }
        }
    }
}
