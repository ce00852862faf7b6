/*
 * Builds one data-access object per invoke call in the same way as MainDaoFactory, but over its
 * own set of classes. Indexes 0 through 17 each pick a distinct class, and any other value yields
 * InvocationTextWidgetDaoImpl. The database and index are fixed when the factory is built, and
 * each call returns a fresh instance.
 */
package app.db.migration;

import io.belvinor.android.box.db.AppDb_Impl;

import app.widget.dao.CircleFolderWidgetDaoImpl;
import dao.DesktopItemDao;
import app.widget.dao.DigitalClockWidgetDaoImpl;
import app.widget.dao.WatermarkPhotoWidgetDaoImpl;
import app.widget.dao.PaintingWidgetDaoImpl;
import app.widget.dao.TrendWidgetDaoImpl;
import app.widget.dao.WidgetSlotDaoImpl;
import app.widget.dao.WeatherWidgetDaoImpl;
import app.widget.dao.TimeWidgetDao;
import app.widget.dao.GenshinWidgetDaoImpl;
import app.widget.dao.CountDownWidgetDaoImpl;
import app.widget.dao.CountDownEventDaoImpl;
import app.widget.dao.FilmMusicWidgetDaoImpl;
import app.widget.dao.FileIdentifierDaoImpl;
import app.widget.dao.BirthWidgetDaoImpl;
import app.widget.dao.AlvaDexDaoImpl;
import app.widget.dao.BluetoothAnimationDaoImpl;
import app.widget.dao.NotificationDaoImpl;
import app.widget.dao.InvocationTextWidgetDaoImpl;

import kotlin.jvm.functions.Function0;

// Creates the DAO selected by index for the given database.
public final class SecondaryDaoFactory implements Function0 {
    /**
     * Chooses the class to build. An index that is valid in MainDaoFactory, such as 20, lands in
     * the default branch here, so indexes cannot be moved between the two factories.
     */
    public final int index;
    /**
     * Passed as is to every constructor below.
     */
    public final AppDb_Impl db;

    public SecondaryDaoFactory(AppDb_Impl db, int index) {
        this.index = index;
        this.db = db;
    }

    @Override
    public final Object invoke() {
        int idx = index;
        AppDb_Impl database = db;
        // Every case returns, so there is no fall-through. Index 8, for example, builds a
        // TimeWidgetDao and stops there.
        switch (idx) {
            case 0:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new CircleFolderWidgetDaoImpl(database);
                }
            case 1:
                {
                    int version = AppDb_Impl.cachedVersion;
                    // Index 1 builds DesktopItemDao, which is imported from the dao package rather
                    // than app.widget.dao like the other classes here.
                    return new DesktopItemDao(database);
                }
            case 2:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new DigitalClockWidgetDaoImpl(database);
                }
            case 3:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new WatermarkPhotoWidgetDaoImpl(database);
                }
            case 4:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new PaintingWidgetDaoImpl(database);
                }
            case 5:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new TrendWidgetDaoImpl(database);
                }
            case 6:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new WidgetSlotDaoImpl(database);
                }
            case 7:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new WeatherWidgetDaoImpl(database);
                }
            case 8:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new TimeWidgetDao(database);
                }
            case 9:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new GenshinWidgetDaoImpl(database);
                }
            case 10:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new CountDownWidgetDaoImpl(database);
                }
            case 11:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new CountDownEventDaoImpl(database);
                }
            case 12:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new FilmMusicWidgetDaoImpl(database);
                }
            case 13:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new FileIdentifierDaoImpl(database);
                }
            case 14:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new BirthWidgetDaoImpl(database);
                }
            case 15:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new AlvaDexDaoImpl(database);
                }
            case 16:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new BluetoothAnimationDaoImpl(database);
                }
            case 17:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new NotificationDaoImpl(database);
                }
            // Covers every index outside 0–17, negatives included. Both 18 and -1 return an
            // InvocationTextWidgetDaoImpl, so a bad index never raises an exception here.
            default:
                {
                    int version = AppDb_Impl.cachedVersion;
                    return new InvocationTextWidgetDaoImpl(database);
                }
        }
    }
}
