package obrenia

import io.belvinor.android.box.data.ExploreItemData

// 年度总结数据结果
data class SummaryResult(val data: ExploreItemData<*>) : ObreNiaStage
