package widget

/** Holds the widget model whose type the VIP dialog is shown for (BillingUtils kind 5). */
class WidgetModelHolder(val model: Model) {
    class Model(val widgetType: Int)
}
