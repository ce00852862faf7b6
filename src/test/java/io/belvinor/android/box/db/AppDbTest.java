package io.belvinor.android.box.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.test.core.app.ApplicationProvider;

import app.utils.DimenUtils;
import app.widget.dao.DesktopWidgetDaoImpl;
import app.widget.dao.MyLocalWidgetListQuery;
import app.widget.data.CountWidgetData;
import app.widget.data.MyLocalWidget;
import app.widget.data.WidgetEditState;
import app.widget.data.WidgetStyle;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The widget database (AppDb through its generated AppDb_Impl, schema delegate and DAOs): it opens,
 * and the rows a placed widget depends on are written and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDbTest {
    private AppDb db;

    @Before
    public void open() {
        Context context = ApplicationProvider.getApplicationContext();
        db = Room.inMemoryDatabaseBuilder(context, AppDb.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void placedWidgetRowIsStoredAndFoundByItsAppWidgetId() {
        CountWidgetData row = new CountWidgetData();
        row.setCount(42);          // appWidgetId column
        row.setType("common_2x2");
        row.setName("small");      // family column
        row.setPosition(7);        // widgetDataId column
        DesktopWidgetDaoImpl dao = db.desktopWidgetDao();
        dao.insertAndRefresh(row);

        CountWidgetData found = dao.getWidgetByAppWidgetId(42);
        assertNotNull(found);
        assertEquals("common_2x2", found.getType());
        assertEquals("small", found.getName());
        assertEquals(7, found.getPosition());
        // The insert refreshes the cached list of desktop widgets.
        assertEquals(1, DimenUtils.desktopWidgets.size());
        assertEquals(1, dao.getWidgetsByTypeAndFamily("common_2x2", "small").size());
        assertNull(dao.getWidgetByAppWidgetId(43));
    }

    @Test
    public void aStoredDatabaseFileReopensWithItsRows() {
        Context context = ApplicationProvider.getApplicationContext();
        AppDb file = Room.databaseBuilder(context, AppDb.class, "widget_box.db").allowMainThreadQueries().build();
        CountWidgetData row = new CountWidgetData();
        row.setCount(9);
        row.setType("common_4x4");
        row.setName("large");
        file.desktopWidgetDao().insert(row);
        file.close();
        // Reopening checks the schema identity stored on creation against AppDb_Impl's.
        AppDb reopened = Room.databaseBuilder(context, AppDb.class, "widget_box.db").allowMainThreadQueries().build();
        assertEquals("common_4x4", reopened.desktopWidgetDao().getWidgetByAppWidgetId(9).getType());
        reopened.close();
    }

    @Test
    public void removingAWidgetDeletesItsRowByAppWidgetId() {
        CountWidgetData row = new CountWidgetData();
        row.setCount(5);
        row.setType("common_4x2");
        row.setName("medium");
        db.desktopWidgetDao().insert(row);
        // The host reports removed widgets by appWidgetId, and deleteById takes that id.
        assertEquals(1, db.desktopWidgetDao().deleteById(5));
        assertNull(db.desktopWidgetDao().getWidgetByAppWidgetId(5));
    }

    @Test
    public void localWidgetAndItsStyleRowsRoundTrip() {
        WidgetEditState style = new WidgetEditState();
        style.setDataId(3);
        style.setLabel("common_2x2");
        style.setStyle(WidgetStyle.TRANSPARENT);
        long styleId = db.widgetStyleDao().insert(style);

        MyLocalWidget local = new MyLocalWidget();
        local.setType("common_2x2");
        local.setFamily("small");
        local.setWidgetDataId(3);
        local.setWidgetStyleId((int) styleId);
        db.myLocalWidgetDao().insert(local);

        MyLocalWidget found = db.myLocalWidgetDao().findByTypeAndFamily("common_2x2", "small");
        assertNotNull(found);
        assertEquals((int) styleId, found.getWidgetStyleId());
        assertNull(found.getName());
        // The background is stored by ordinal and read back as the same constant.
        WidgetEditState foundStyle = db.widgetStyleDao().findById((int) styleId);
        assertEquals(WidgetStyle.TRANSPARENT, foundStyle.getStyle());
    }

    @Test
    public void localWidgetListQueryReadsTheSavedWidgets() {
        MyLocalWidget local = new MyLocalWidget();
        local.setType("common_2x2");
        local.setFamily("small");
        local.setWidgetDataId(3);
        local.setName("Mine");
        db.myLocalWidgetDao().insert(local);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MyLocalWidget where family = ?", 1);
        query.bindString(1, "small");

        List<?> rows = new MyLocalWidgetListQuery(db.myLocalWidgetDao(), query).call();
        MyLocalWidget found = (MyLocalWidget) rows.get(0);
        assertEquals("Mine", found.getName());
        assertEquals(3, found.getWidgetDataId());
    }
}
