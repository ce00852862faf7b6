/*
 * No-argument actions on the widget settings view model, chosen by index. Index 0 records a
 * sign-in for the current widget in the database and refreshes the sign widgets; indexes 1 to 4
 * clear or set the loading and saving flags; any other index returns a failure message naming the
 * widget index instead of Unit.
 */
package sign.compose;

import time.TimeUtils;

import app.widget.dao.ZalbeNiaDao;
import app.widget.dao.ZalbeNiaDaoImpl;

import app.language.ui.UiHelpers;

import app.widget5.RenleVelSettingViewModel;

import app.widget9.WidgetManager;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.widget.data.ZalbeNiaDbData;

public final class ZalbeNiaActions implements Function0 {

    public final int index;

    public final RenleVelSettingViewModel owner;

    public ZalbeNiaActions(RenleVelSettingViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        RenleVelSettingViewModel viewModel = this.owner;
        switch (this.index) {
            case 0:
                StateFlow selectedIndexHolder = viewModel.getSelectedIndexHolder();
                ZalbeNiaDao zalbeNiaDao = viewModel.getExploreWidgetDao();
                int appWidgetId = (((Number) viewModel.getWidgetIndexHolder().getValue()).intValue());
                // The DAO must be a ZalbeNiaDaoImpl, because any other implementation makes this
                // cast throw ClassCastException.
                ZalbeNiaDaoImpl baseZalbeNiaDao = (ZalbeNiaDaoImpl) zalbeNiaDao;
                ZalbeNiaDbData zalbeNiaDbData = baseZalbeNiaDao.loadZalbeNia(appWidgetId);
                // When no record is stored for this widget id, nothing is written and no widget is
                // refreshed.
                if (zalbeNiaDbData != null) {
                    int signDays = zalbeNiaDbData.getSignedDays();
                    boolean today = TimeUtils.isToday(zalbeNiaDbData.getSignedTimeInMilliseconds());
                    // Only records a sign-in when the widget was not signed today yet
                    if (!today || signDays == 0) {
                        // Example: three days signed with the last one yesterday gives a write
                        // with four days, three days signed today is skipped, and zero days passes
                        // even when the stored time is today.
                        long currentMs = System.currentTimeMillis();
                        MutableStateFlow timeState = viewModel.getTimeState();
                        Object expectedTime;
                        // The compare-and-set loop retries until the time flow holds the current
                        // milliseconds, even if another writer changes it between the read and the
                        // set.
                        do {
                            expectedTime = timeState.getValue();
                        }
                        while (!timeState.compareAndSet(expectedTime, currentMs));
                        viewModel.setSelectedIndex(((Number) selectedIndexHolder.getValue()).intValue() + 1);
                        // The index is read back after setSelectedIndex so the flag flow gets the
                        // value the holder now reports.
                        int selectedIndex = ((Number) selectedIndexHolder.getValue()).intValue();
                        MutableStateFlow flagState = viewModel.getFlagState();
                        Object expectedFlag;
                        do {
                            expectedFlag = flagState.getValue();
                        }
                        while (!UiHelpers.compareAndSetValue((Number) expectedFlag, selectedIndex, flagState, expectedFlag));
                        int newSignDays = signDays + 1;
                        // The stored sign time comes from the view model's time holder, not
                        // directly from currentMs above.
                        long signedTime = ((Number) viewModel.getTimeHolder().getValue()).longValue();
                        baseZalbeNiaDao.update(zalbeNiaDbData.copy(zalbeNiaDbData.getId(), zalbeNiaDbData.getFamily(), zalbeNiaDbData.getType(), zalbeNiaDbData.getName(), zalbeNiaDbData.getSelectedStyle(), zalbeNiaDbData.getRepeatMode(), zalbeNiaDbData.getTitle(), zalbeNiaDbData.getTarget(), newSignDays, signedTime, zalbeNiaDbData.getNextResetTimeInMilliseconds()));
                        // Widgets refresh only after the updated record has been written.
                        WidgetManager.INSTANCE.refreshSignWidgets();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                viewModel.getLoadingState().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                viewModel.getSavingState().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                viewModel.getLoadingState().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                viewModel.getSavingState().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // The default case returns this message string rather than Unit.
                StringBuilder stringBuilder1 = new StringBuilder("restore widget appearance from #");
                stringBuilder1.append(viewModel.getWidgetIndexHolder().getValue());
                stringBuilder1.append(" failed");
                return stringBuilder1.toString();
        }
    }
}
