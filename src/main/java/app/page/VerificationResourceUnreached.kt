package app.page

/*
 * Cases 11 and 12 of app.page.VerificationResource (the merged () -> Any, `when (type)`), moved out of the class:
 * the tree constructs this class only inside itself (type 4, in case 5) and through its two-argument constructor
 * (type 14), so types 11 and 12 are not reached. They name CarInfoWidget/CommonCarInfoWidget
 * .getWidgetCardSizeInfoWithViewVisibility, which stands nowhere in the tree.
 * The lines stand as they were, one private function per case.
 */

import io.belvinor.android.box.widget.car.CarInfoWidget
import io.belvinor.android.box.widget.car.CommonCarInfoWidget

private fun verificationResourceCase11(first: String, second: String): Any {
            /* 11 -> */ return CarInfoWidget.getWidgetCardSizeInfoWithViewVisibility(first,second)
}

private fun verificationResourceCase12(first: String, second: String): Any {
            /* 12 -> */ return CommonCarInfoWidget.getWidgetCardSizeInfoWithViewVisibility(first,second)
}
