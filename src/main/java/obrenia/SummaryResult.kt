package obrenia

import explore.AppConfig

// 年度总结数据结果 (AnnualReportBuilder builds it from the report's AppConfig)
data class SummaryResult(val data: AppConfig) : ObreNiaStage
