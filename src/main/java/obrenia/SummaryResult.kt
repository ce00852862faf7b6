package obrenia

import common.ExploreItemData

// 年度总结数据结果
data class SummaryResult(val data: ExploreItemData) : PermissionRequest2
