package app.birth.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class PagerSyncCallback implements Function1 {
    // 标记：0=电量阈值，其他=模式
    public final int variant;
    // 外部类引用（用于修改外部类状态）
    public final BatterySettingHandler this$0;

    public /* synthetic */ PagerSyncCallback(BatterySettingHandler viewModel, int variant) {
        this.variant = variant;
        this.this$0 = viewModel;
    }

    // 重写Function1.invoke，处理不同回调逻辑
    @Override
    public final Object invoke(Object obj) {
        // Variant 0 forwards the value as the battery threshold; every other variant treats it as
        // a mode change.
        switch (this.variant) { // 根据标记执行不同逻辑
            case 0: { // 电量阈值回调
                this.this$0.getBatteryThreshold().setIntValue(((Integer) obj).intValue()); // 设置电量阈值
                break;
            }
            default: { // 模式回调
                // The argument must be an Integer; any other type throws ClassCastException.
                int debugMode = ((Integer) obj).intValue(); // 获取模式
                // 模式为2或4时视为调试模式
                boolean isDebugMode;
                if (debugMode != 2) {
                    isDebugMode = debugMode == 4;
                } else {
                    isDebugMode = true;
                }
                // 调用模式变化监听器
                if (this.this$0.modeChangeListener != null) {
                    // The listener runs before setMode, so it observes the mode value from before
                    // this change.
                    this.this$0.modeChangeListener.invoke(isDebugMode);
                }
                this.this$0.setMode(debugMode); // 设置模式
                break;
            }
        }
        return Unit.INSTANCE; // 返回Unit
    }
}
