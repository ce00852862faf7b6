package sign.compose

import io.belvinor.android.box.ui.sign.SignSettingActivity

// Supplies the activity's view model store (index 0) or its default creation extras (any other index).
fun SignActivityViewModelLambda(activity: SignSettingActivity, index: Int): () -> Any = {
    when (index) {
        // Only index 0 gives the store. Every other value, negatives included, falls through to
        // the extras.
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
