/*
 * Routes the settings fragment's callbacks through one function object, where caseId picks the
 * behaviour. The cases read the arguments bundle, wire the newly inflated binding, apply photo
 * lists, remove a photo by index, request permissions on upload, and check that photos exist.
 * Cases 2 and 3 keep fragment.photoAdapter and fragment.photoPaths holding the same paths before
 * showPhotos redraws the preview. Case 0 reads fragment.item and fragment.position, which case 1
 * fills from the bundle. Case 0 also creates the handlers for cases 2, 3 and 4.
 */
package app.alvadex

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
// Kind 8 of the merged no-argument action opens the gallery for this fragment.
import app.zentenix.ActivityFinisher
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import bundles.BundleHelper
import app.sentry.ComposeScope
import app.sentry.ObserverWrapper
import app.toast.ToastUtils
import app.ui.helpers2.DialogHelper
import app.viewbinding.FragmentAlvaDexSettingBinding
import app.explore.actions.ExploreDataHolder.WidgetDataFactory
import app.widget.settings.ClickDispatchListener
import io.belvinor.android.box.data.ExploreItemData
import androidx.compose.runtime.currentComposer
// The page's compose content (the submit widget of the item) is GifSettingLambda's hosting case.
import app.alvadex.GifSettingLambda as ApplicationItem

class AlvaDexHandler(
    val fragment: AlvaDexSettingFragment,
    val caseId: Int
) : (Any?) -> Any? {

    /**
     * The input type depends on caseId: a binding for 0, a Bundle for 1, a nullable List<String>
     * for 2 and an Int for 3. Any other type fails the cast with ClassCastException. Cases 0 to 4
     * return Unit, and every other caseId returns a Boolean.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseId) {
                0 -> {
                    (input as FragmentAlvaDexSettingBinding).run {
                        ViewCompat.setOnApplyWindowInsetsListener(
                            fragment.binding.container,
                            PictureCallbacks(0)
                        )
                        // Clears the view models held by ComposeScope.context's store. It then
                        // observes the fragment view model's photos with a case-2 handler tied to
                        // the fragment's lifecycle, so each emitted list replaces the adapter
                        // items and photoPaths.
                        ComposeScope.context.viewModelStore
                            .clear()
                        (fragment.viewModel.value as PhotoViewModel).photos
                            .observe(
                                fragment,
                                ObserverWrapper(AlvaDexHandler(fragment, 2) as (Any) -> Unit)
                            )

                        toolbar
                            .setNavigationOnClickListener(
                                ClickDispatchListener(
                                    fragment,
                                    2
                                )
                            )

                        scrollView.setBackground(
                            ImageHelper.createColorRoundedDrawable(
                                20.0f,
                                0.0f,
                                2131100884
                            )
                        )

                        footerText.setBackground(
                            ImageHelper.createRoundedDrawable(
                                2131099908,
                                0,
                                12.0f,
                                0.0f,
                                28
                            )
                        )
                        // Photos scroll sideways, and the third argument false keeps the first
                        // item at the start edge.
                        recyclerView
                            .setLayoutManager(
                                LinearLayoutManager(
                                    fragment.context, RecyclerView.HORIZONTAL,
                                    false
                                )
                            )
                        recyclerView
                            .setAdapter(fragment.photoAdapter)

                        // Case 3 casts its input to Int and indexes photoPaths with it, so this
                        // hook must receive a position inside the current list.
                        fragment.photoAdapter.pendingUpdate = AlvaDexHandler(fragment, 3)

                        // A null item or name leaves the footer empty instead of failing.
                        footerText
                            .setText(
                                fragment.item
                                    ?.name ?: ""
                            )

                        textView
                            .setText(
                                fragment.item
                                    ?.config?.description ?: ""
                            )

                        tvUpload
                            .setClickListenerSafe(AlvaDexHandler(fragment, 4))

                        // hasRecord is true only when the arguments carried an id of 0 or more.
                        // With no id, case 1 stores -1, so the compose content gets false.
                        val exploreData = fragment.item
                        val hasRecord = fragment.position >= 0
                        composeView
                            .setContent(
                                { ApplicationItem(fragment, exploreData, hasRecord).invoke(currentComposer, 0) }
                            )

                        fragment.reloadPhotos()
                    }
                    Unit
                }

                1 -> {
                    // Case 1: reads an ExploreItemData, or null, from the bundle through
                    // BundleHelper and stores it as the item.
                    val bundle = input as Bundle
                    val widgetData = BundleHelper.readParcelable(
                        bundle, "<this>",
                        "show_widget_add_tutorial_if_need_is_from_miui", false, "widget_data"
                    ) as ExploreItemData<*>?
                    fragment.item = widgetData
                    // The helper is only created while the fragment is attached; otherwise
                    // actionHelper keeps its earlier value.
                    if (fragment.isAdded) {
                        fragment.actionHelper = fragment.createHelper()
                    }
                    fragment.anchor = bundle.getInt("widget_id", -1)
                    fragment.position = bundle.getInt("id", -1)
                    // Without a passed item, a blank one is created from the bundle's type and
                    // family. An absent family falls back to "medium" and an absent type to an
                    // empty string.
                    if (fragment.item == null) {
                        fragment.widgetType = bundle.getString("widget_type", "")
                        fragment.widgetFamily = bundle.getString("widget_family", "medium")
                        fragment.item = WidgetDataFactory.shared.current()
                            .create(fragment.widgetType, fragment.widgetFamily, "")
                    }
                    Unit
                }

                2 -> {
                    // Case 2: a null list leaves photoPaths as it is and only redraws it. A
                    // non-null list first replaces both the adapter items and photoPaths.
                    val photoPaths = fragment.photoPaths
                    @Suppress("UNCHECKED_CAST")
                    val paths = input as List<String>?
                    if (paths != null) {
                        fragment.photoAdapter
                            .submitItems(paths)
                        photoPaths
                            .clear()
                        photoPaths
                            .addAll(paths)
                        fragment.showPhotos(paths)
                    } else {
                        fragment.showPhotos(photoPaths)
                    }
                    Unit
                }

                3 -> {
                    // Case 3: the path is read and removed from the adapter before removeAt shifts
                    // the list. For paths [a, b, c] and position 1, the adapter drops b and
                    // photoPaths becomes [a, c]. A position outside the list throws
                    // IndexOutOfBoundsException.
                    val position = input as Int
                    val photoPaths = fragment.photoPaths
                    fragment.photoAdapter
                        .remove(photoPaths[position])
                    photoPaths
                        .removeAt(position)
                    fragment.showPhotos(photoPaths)
                    Unit
                }

                4 -> {
                    // Case 4: the upload tap asks for permissions, and the result goes to the
                    // ActivityFinisher callback for this fragment.
                    DialogHelper
                        .requestAllPermissions(
                            fragment.rootContext,
                            ActivityFinisher(fragment, 8)
                        )
                    Unit
                }

                else -> {
                    // Fallback case: an empty photo list shows a toast and yields false, while one
                    // or more photos yield true.
                    if (fragment.photoPaths
                            .isEmpty()
                    ) {
                        ToastUtils.show(2131888124)
                        false
                    } else {
                        true
                    }
                }
            }
    }
}
