package floating

/** The steps of the floating-window guide (BillingUtils kinds 4/17): the guide itself, accessibility, overlay (AF) and notification access. */
enum class FloatingPermission { Guide, Accessibility, AF, Notification }
