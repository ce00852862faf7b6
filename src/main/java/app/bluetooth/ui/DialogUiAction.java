/*
 * Runs one of five actions on a BluetoothHeadsetViewModel, picked by the index given at
 * construction. Index 0 writes a reset copy of the page state, saves the selected device's media
 * paths and window type to its stored animation record, then hides the dialog. Indexes 1 and 2 act
 * on guide state. Index 3 only returns a text description, and it is the only branch that returns
 * something other than Unit. Any other index marks the matching explore item paid and starts a
 * refresh job on the IO dispatcher.
 */
package app.bluetooth.ui;

import androidx.lifecycle.ViewModelKt;

import app.bluetooth.popup.BluetoothHeadsetViewModel;
import app.bluetooth.popup.ExploreEntryRefreshJob;
import app.db.migration.WidgetRepository;
import app.explore.actions.ExploreDataHolder;
import app.ui.helpers2.DialogHelper;
import app.widget.dao.BluetoothAnimationDao;
import app.widget.dao.BluetoothAnimationDaoImpl;
import app.widget.data.BluetoothAnimationDbData;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemConfigPaymentInfo;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.db.AppDb;
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth;

import java.util.ArrayList;

import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import events.EventMapper;
import kotlin.Lazy;

public final class DialogUiAction implements Function0 {
    public final int switchIndex;
    public final BluetoothHeadsetViewModel viewModel;

    public DialogUiAction(BluetoothHeadsetViewModel viewModel, int switchIndex) {
        this.switchIndex = switchIndex;
        this.viewModel = viewModel;
    }

    @Override // invoke
public final Object invoke() {
        int i = switchIndex;
        Unit unit = Unit.INSTANCE;
        final BluetoothHeadsetViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                {
                    MutableStateFlow mutableStateFlow = viewModel.pageStateStore;
                    MutableStateFlow mutableStateFlow2 = viewModel.pageStateHolder;
                    // The new value is built from pageStateHolder's current state with its text
                    // fields blanked, its flags cleared and its window type set to
                    // "window_type_gif". It is written to pageStateStore.
                    mutableStateFlow.setValue(null, BluetoothSettingUiState.copy((BluetoothSettingUiState) mutableStateFlow2.getValue(), null, "", null, null, null, false, false, false, "window_type_gif", "", "", null, 0, 6397));
                    // Read from pageStateHolder, not from the flow just written. With no selected
                    // device nothing is saved, but the dialog is still hidden.
                    Bluetooth bluetooth = ((BluetoothSettingUiState) mutableStateFlow2.getValue()).getSelectedBluetoothDevice();
                    if (bluetooth != null) {
                        Lazy settingsStore = WidgetRepository.instanceLazy;
                        AppDb db = DialogHelper.getInstance().db;
                        BluetoothAnimationDao noticeDao = db.getNoticeDao();
                        String address = bluetooth.getAddress();
                        BluetoothAnimationDbData findByAddress = ((BluetoothAnimationDaoImpl) noticeDao).findByAddress(address);
                        if (findByAddress != null) {
                            BluetoothAnimationDao noticeDao2 = db.getNoticeDao();
                            // Keeps address, names, enhanced mode, music app, theme, dismiss delay
                            // and popup flag from the stored row. Takes video path, window type,
                            // image path and audio path from the current page state. A device with
                            // no stored row is skipped, and no new row is inserted.
                            BluetoothAnimationDbData copy$default = findByAddress.copy(findByAddress.getAddress(), findByAddress.getDeviceName(), ((BluetoothSettingUiState) mutableStateFlow2.getValue()).getVideoPath(), findByAddress.getCustomDeviceName(), findByAddress.isEnhancedModeEnable(), ((BluetoothSettingUiState) mutableStateFlow2.getValue()).getWindowType(), ((BluetoothSettingUiState) mutableStateFlow2.getValue()).getImagePath(), ((BluetoothSettingUiState) mutableStateFlow2.getValue()).getAudioPath(), findByAddress.getMusicApp(), findByAddress.getTheme(), findByAddress.getDismissDelay(), findByAddress.getPopupEnable());
                            ((BluetoothAnimationDaoImpl) noticeDao2).update(new BluetoothAnimationDbData[]{copy$default});
                        }
                    }
                    viewModel.hideBluetoothDialog();
                    break;
                }
            case 1:
                {
                    StateFlow flowHolder = viewModel.guideController;
                    // The guide's events are passed through EventMapper(23), and the returned list
                    // goes into the new guide state with its first flag set to false.
                    ArrayList mapEvents = ((GuideUiState) ((MutableStateFlow) flowHolder.stateFlow).getValue()).mapEvents(new EventMapper(23));
                    MutableStateFlow guideStore = viewModel.guideStore;
                    guideStore.setValue(null, GuideUiState.copy$default((GuideUiState) ((MutableStateFlow) flowHolder.stateFlow).getValue(), false, mapEvents, 7));
                    // Runs only after the new guide state has been written to guideStore.
                    viewModel.checkGuideVisibility();
                    break;
                }
            case 2:
                viewModel.dismissGuide();
                break;
            case 3:
                // Returns a String instead of Unit, built from the holder's string form.
                return "dialogUiState=" + viewModel.uiStateHolder;
            default:
                // Looks up the item by device type and window size with an empty third key. A null
                // item, config or payment info leaves nothing marked paid, but the refresh below
                // still launches.
                ExploreItemData findItem = ExploreDataHolder.WidgetDataFactory.getInstance().findItem(viewModel.getDeviceType(), viewModel.getWindowSize(), "");
                if (findItem != null) {
                    ExploreItemConfig config = findItem.getConfig();
                    if (config != null) {
                        ExploreItemConfigPaymentInfo exploreItemConfigPaymentInfo = config.getPaymentInfo();
                        if (exploreItemConfigPaymentInfo != null) {
                            exploreItemConfigPaymentInfo.setPaid(true);
                        }
                    }
                }
                // Runs in the view model's scope on the IO dispatcher, so it is cancelled with the
                // view model. invoke returns without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExploreEntryRefreshJob(viewModel, null));
                break;
        }
        return unit;
    }
}
