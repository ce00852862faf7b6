/*
 * Slider callback whose kind picks the effect: kinds 0, 1 and 2 copy the slider value straight
 * into the owner's step index, while any other kind stores it as the selection type and then
 * clamps the current selected index to the highest step that type allows.
 */
package app.folder.preview;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SliderValueHandler implements Function1 {
    public final int kind;
    public final CircleFolderSettingHandler owner;

    public SliderValueHandler(CircleFolderSettingHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // A value that is not an Integer throws ClassCastException before any state changes.
        int sliderValue = ((Integer) value).intValue();

        switch (this.kind) {
            case 0:
                this.owner.setStepIndex(sliderValue);
                break;
            case 1:
                this.owner.setStepIndex(sliderValue);
                break;
            case 2:
                this.owner.setStepIndex(sliderValue);
                break;
            default:
                CircleFolderSettingHandler handler = this.owner;
                MutableIntState stateInt = handler.getSelectionTypeState();
                // Written before the read below, so selectionType equals the new slider value.
                stateInt.setIntValue(sliderValue);

                int selectedIndex = ((Number) handler.getSelectedIndex().getValue()).intValue();
                int selectionType = stateInt.getIntValue();
                int maxIndex;

                // Each selection type allows a different number of steps; clamp the current index to it.
                switch (selectionType) {
                    case 0:
                        maxIndex = 25 - 1;
                        break;
                    case 1:
                        maxIndex = 16 - 1;
                        break;
                    case 2:
                        maxIndex = 27 - 1;
                        break;
                    default:
                        maxIndex = 25 - 1;
                        break;
                }

                // Only the upper end is clamped: with type 1 and a selected index of 20 the step
                // becomes 15, while a negative index passes through unchanged.
                handler.setStepIndex(selectedIndex > maxIndex ? maxIndex : selectedIndex);
                break;
        }
        return Unit.INSTANCE;
    }
}
