package app.ui.material

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import app.widget.content.ConfigSetter
import app.widget.content.PreviewLayoutHolder
import coil.compose.AsyncImage
import com.ralrero.widgetbox.proto.WidgetSizeType
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.MaterialData
import io.belvinor.android.box.data.MaterialItem
import io.belvinor.android.box.data.User
import io.belvinor.android.box.data.base.Picture
import kotlinx.coroutines.launch
import tracking.EventTracker

/**
 * The material (wallpaper, theme, charging animation, bluetooth popup, audio photo) cards and the
 * pieces around them on the material pages: card tracking, item cards, post state, loading and
 * empty states, the search bar and the feature switches of the recommend page.
 */
object MaterialComposables {

    /** Reports card_click for a material card: type and id as the content, the widget's family and pattern when given. */
    @JvmStatic
    fun WidgetTrackable.logCardClick(
        type: String,
        id: String,
        familyId: String? = null,
        family: String? = null,
        entryPattern: String? = null,
    ) {
        EventTracker.track("card_click", this) { reporter ->
            reporter.contentBuilder = { builder -> fillContent(builder as ConfigSetter, type, id, familyId) }
            if (family != null || entryPattern != null) {
                reporter.widgetBuilder = { builder ->
                    val widget = builder as PreviewLayoutHolder
                    family?.let { widget.setSize(sizeTypeOf(it)) }
                    entryPattern?.let { widget.setStyle(it) }
                }
            }
        }
    }

    /**
     * logCardClick as its Java callers call it: [defaults] marks the arguments left at their default
     * (bit 4 familyId, 8 family, 16 entryPattern), as a Kotlin call leaving them out would.
     */
    @JvmStatic
    fun logCardClick(
        trackable: WidgetTrackable,
        type: String,
        id: String,
        familyId: String?,
        family: String?,
        entryPattern: String?,
        defaults: Int,
    ) = trackable.logCardClick(
        type,
        id,
        if (defaults and 4 != 0) null else familyId,
        if (defaults and 8 != 0) null else family,
        if (defaults and 16 != 0) null else entryPattern,
    )

    /** Reports card_view for a material card that became visible. */
    @JvmStatic
    fun WidgetTrackable.logCardView(type: String, id: String, familyId: String) {
        EventTracker.track("card_view", this) { reporter ->
            reporter.contentBuilder = { builder -> fillContent(builder as ConfigSetter, type, id, familyId) }
        }
    }

    private fun fillContent(content: ConfigSetter, type: String, id: String, familyId: String?) {
        content.setCategory(type)
        content.setId(id)
        if (!familyId.isNullOrEmpty()) {
            content.putExtra("family_id", familyId)
        }
    }

    private fun sizeTypeOf(family: String): WidgetSizeType = when (family) {
        "small" -> WidgetSizeType.SMALL
        "medium" -> WidgetSizeType.MIDDLE
        else -> WidgetSizeType.SIZE_TYPE_UNSPECIFIED
    }

    /** The cover of a material: its preview picture, else its picture, photo or item picture. */
    private fun coverOf(data: MaterialData): Picture? = data.preview ?: data.picture ?: data.photo ?: data.item

    /** Width over height of a picture, or the fallback when its size is unknown. */
    private fun ratioOf(picture: Picture?, fallback: Float): Float =
        if (picture != null && picture.width > 0 && picture.height > 0) picture.width.toFloat() / picture.height else fallback

    /** A rounded cover image that fills the width at the picture's own ratio (or [ratio] when given). */
    @JvmStatic
    @Composable
    fun autoSizeImage(picture: Picture, ratio: Float? = null, visible: Boolean = true) {
        if (!visible) return
        val url = picture.middlePicUrl?.takeIf { it.isNotEmpty() } ?: picture.picUrl
        AsyncImage(
            model = url,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio ?: ratioOf(picture, 0.5625f))
                .clip(RoundedCornerShape(12.dp))
        )
    }

    /** The VIP mark over a card's cover, shown when the material needs VIP. */
    @JvmStatic
    @Composable
    fun BoxScope.MaterialBoxOverlay(data: MaterialData, visible: Boolean = true) {
        if (!visible || data.needVip != true) return
        Text(
            text = "VIP",
            style = TextStyle(color = Color(0xFF5A3A00), fontSize = 10.sp),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(6.dp)
                .background(Color(0xFFFFD37A), RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp, vertical = 1.dp)
        )
    }

    /**
     * A material card: the cover with its VIP mark at the given ratio, then [content] under it.
     * The public cards take the text under the cover as the callers hand it over, a composable
     * lambda of the column scope and the material (the shared ones are in [ExploreCardLambdas]).
     */
    @Composable
    private fun MaterialCover(
        modifier: Modifier,
        data: MaterialData,
        fallbackRatio: Float,
        content: @Composable ColumnScope.(MaterialData) -> Unit,
    ) {
        Column(modifier = modifier.fillMaxWidth()) {
            Box {
                val cover = coverOf(data)
                if (cover != null) {
                    autoSizeImage(cover, ratioOf(cover, fallbackRatio))
                } else {
                    AsyncImage(
                        model = data.previewImg ?: data.previewImage,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth().aspectRatio(fallbackRatio).clip(RoundedCornerShape(12.dp))
                    )
                }
                MaterialBoxOverlay(data)
            }
            content(data)
        }
    }

    @JvmStatic
    @Composable
    fun WallpaperItem(modifier: Modifier, data: MaterialData, content: Function4<ColumnScope, MaterialData, Composer, Int, Any?>) =
        MaterialCover(modifier, data, 0.5625f) { content(this, it, currentComposer, 0) }

    @JvmStatic
    @Composable
    fun MaterialCard(modifier: Modifier, data: MaterialData, content: Function4<ColumnScope, MaterialData, Composer, Int, Any?>) =
        MaterialCover(modifier, data, 1f) { content(this, it, currentComposer, 0) }

    /** A card with the cover only. */
    @JvmStatic
    @Composable
    fun MaterialCard(modifier: Modifier, data: MaterialData) = MaterialCover(modifier, data, 1f) { }

    @JvmStatic
    @Composable
    fun chargingAnimationItem(modifier: Modifier, data: MaterialData, content: Function4<ColumnScope, MaterialData, Composer, Int, Any?>) =
        MaterialCover(modifier, data, 0.5625f) { content(this, it, currentComposer, 0) }

    @JvmStatic
    @Composable
    fun velroZaItem(modifier: Modifier, data: MaterialData, content: Function4<ColumnScope, MaterialData, Composer, Int, Any?>) =
        MaterialCover(modifier, data, 0.75f) { content(this, it, currentComposer, 0) }

    /** A DIY wallpaper template: its cover and title. */
    @JvmStatic
    @Composable
    fun diyWallpaperItem(modifier: Modifier, data: MaterialData) =
        MaterialCover(modifier, data, 0.5625f) { TitleLine(it.title ?: "") }

    /** A bluetooth popup (earpop) image: its cover and title. */
    @JvmStatic
    @Composable
    fun earpopImageDisplay(modifier: Modifier, data: MaterialData) =
        MaterialCover(modifier, data, 1f) { TitleLine(it.title ?: "") }

    /** A theme: its cover and title. */
    @JvmStatic
    @Composable
    fun themeItem(modifier: Modifier, data: MaterialData) =
        MaterialCover(modifier, data, 0.5625f) { TitleLine(it.title ?: "") }

    @Composable
    private fun TitleLine(title: String) {
        Text(
            text = title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(color = colorResource(R.color.body_text_text), fontSize = 13.sp),
            modifier = Modifier.padding(top = 6.dp)
        )
    }

    /** The review status of the user's own post, followed by its title. */
    @JvmStatic
    @Composable
    fun MaterialPostState(publisher: Modifier?, status: String, title: String) {
        Column(modifier = (publisher ?: Modifier).padding(top = 6.dp)) {
            if (status.isNotEmpty()) {
                Text(text = status, style = TextStyle(color = Color(0xFFFFB74D), fontSize = 11.sp))
            }
            TitleLine(title)
        }
    }

    /** The title of a material with its publisher (avatar and nickname) under it. */
    @JvmStatic
    @Composable
    fun MaterialDescription(publisher: Modifier?, user: User?, title: String) {
        Column(modifier = (publisher ?: Modifier).padding(top = 6.dp)) {
            TitleLine(title)
            if (user != null) {
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 4.dp)) {
                    AsyncImage(
                        model = user.avatar?.thumbnailUrl?.takeIf { it.isNotEmpty() } ?: user.avatar?.picUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(16.dp).clip(CircleShape)
                    )
                    Text(
                        text = user.nickname,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(color = Color(0x99FFFFFF), fontSize = 11.sp),
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }
        }
    }

    /** One material of a list, drawn by its type; reports card_view once shown. */
    @JvmStatic
    @Composable
    fun MaterialItemView(fragment: WidgetTrackable, modifier: Modifier, item: MaterialItem, onClick: () -> Unit) {
        val data = item.item
        LaunchedEffect(item) { fragment.logCardView(item.itemType, data.id ?: "", data.widgetFamily ?: "") }
        val clickable = modifier.clickable(onClick = onClick)
        when (item.itemType) {
            "wallpaper" -> WallpaperItem(clickable, data, ExploreCardLambdas.titleLambda)
            "theme" -> themeItem(clickable, data)
            "charging-animation" -> chargingAnimationItem(clickable, data, ExploreCardLambdas.actionLambda)
            "bluetooth-popup" -> MaterialCard(clickable, data, ExploreCardLambdas.dialogLambda)
            "audio-photo" -> velroZaItem(clickable, data, ExploreCardLambdas.bodyLambda)
            else -> MaterialItemCard(modifier, item, onClick)
        }
    }

    /** A plain card for a material of any type: cover and title, clickable. */
    @JvmStatic
    @Composable
    fun MaterialItemCard(modifier: Modifier, item: MaterialItem, onClick: () -> Unit) =
        MaterialCover(modifier.clickable(onClick = onClick), item.item, 0.75f) { TitleLine(it.title ?: it.name ?: "") }

    /** One of the user's own posts: cover, review status and title. */
    @JvmStatic
    @Composable
    fun MyPostMaterialItem(modifier: Modifier, item: MaterialItem, onClick: () -> Unit) =
        MaterialCover(modifier.clickable(onClick = onClick), item.item, 0.5625f) {
            MaterialPostState(null, it.status ?: "", it.title ?: "")
        }

    /** The widgets found for a search, three to a row, on a rounded panel. */
    @JvmStatic
    @Composable
    fun widgetGroupItem(fragment: WidgetTrackable, modifier: Modifier, sortOrder: List<*>) {
        val widgets = sortOrder.filterIsInstance<ExploreItemData<*>>()
        if (widgets.isNotEmpty()) {
            fragment.aggregateWidgetGroupItem(modifier, widgets)
        }
    }

    /** A feature animation at the given height, looping. */
    @JvmStatic
    @Composable
    fun FeatureWithLottie(modifier: Modifier, composition: com.airbnb.lottie.LottieComposition?, height: Float) {
        com.airbnb.lottie.compose.LottieAnimation(
            composition = composition,
            iterations = com.airbnb.lottie.compose.LottieConstants.IterateForever,
            modifier = modifier.fillMaxWidth().height(height.dp)
        )
    }

    /**
     * The three switches of the recommend page: the feature, its auto mode and the auto feature.
     * Each change runs its suspending callback with the new value.
     */
    @JvmStatic
    @Composable
    fun FeatureBlock(
        modifier: Modifier?,
        featureOn: Boolean,
        autoModeOn: Boolean,
        autoFeatureOn: Boolean,
        onFeatureChange: Function2<Any?, Any?, Any?>,
        onAutoModeChange: Function2<Any?, Any?, Any?>,
        onAutoChange: Function2<Any?, Any?, Any?>,
    ) {
        val scope = rememberCoroutineScope()
        val run: (Function2<Any?, Any?, Any?>, Boolean) -> Unit = { callback, value ->
            @Suppress("UNCHECKED_CAST")
            scope.launch { (callback as suspend (Boolean) -> Unit)(value) }
        }
        Column(
            modifier = (modifier ?: Modifier)
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                .background(Color(0x1AFFFFFF), RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            FeatureRow(stringResource(R.string.material_feature), featureOn, true) { run(onFeatureChange, it) }
            FeatureRow(stringResource(R.string.material_feature_auto_mode), autoModeOn, featureOn) { run(onAutoModeChange, it) }
            FeatureRow(stringResource(R.string.material_feature_auto), autoFeatureOn, featureOn && autoModeOn) { run(onAutoChange, it) }
        }
    }

    @Composable
    private fun FeatureRow(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            Text(text = label, style = TextStyle(color = Color.White, fontSize = 14.sp), modifier = Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
        }
    }

    /** The footer of a paged list: a still ring while more is loading. */
    @JvmStatic
    @Composable
    fun LoadMoreContent(enabled: Boolean) {
        if (!enabled) return
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(progress = 0.75f, color = Color.White, strokeWidth = 2.dp, modifier = Modifier.size(24.dp))
        }
    }

    /** The footer of the search results: a spinner while loading (null or false: nothing). */
    @JvmStatic
    @Composable
    fun LoadingFooter(isLoading: Boolean?) = LoadMoreContent(isLoading == true)

    /** A full-page loading ring (still, so a page that stays empty asks for no endless frames). */
    @JvmStatic
    @Composable
    fun LoadingContent(modifier: Modifier) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(progress = 0.75f, color = Color.White, strokeWidth = 2.dp, modifier = Modifier.size(32.dp))
        }
    }

    /** The page shown when loading timed out. */
    @JvmStatic
    @Composable
    fun LoadTimeoutError(modifier: Modifier) = CenteredText(modifier, stringResource(R.string.req_timeout))

    /** The page shown when there is nothing to show. */
    @JvmStatic
    @Composable
    fun emptyContent(modifier: Modifier) = CenteredText(modifier, stringResource(R.string.no_data))

    @JvmStatic
    @Composable
    fun emptyContent() = emptyContent(Modifier)

    @Composable
    private fun CenteredText(modifier: Modifier, text: String) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = text, style = TextStyle(color = colorResource(R.color.body_text_text).copy(alpha = 0.6f), fontSize = 14.sp))
        }
    }

    /** The empty bar at the top of a material page, under the status bar. */
    @JvmStatic
    @Composable
    fun TopBar(modifier: Modifier) {
        Box(modifier = modifier)
    }

    /** The top of the material page: the bar and its search bar. */
    @JvmStatic
    @Composable
    fun MaterialTop(modifier: Modifier) {
        Column(modifier = modifier.fillMaxWidth()) {
            TopBar(Modifier.fillMaxWidth().height(44.dp))
            MaterialSearchBar(Modifier.padding(horizontal = 16.dp))
        }
    }

    /** The search bar shown as a placeholder (it only leads to the search page). */
    @JvmStatic
    @Composable
    fun MaterialSearchBar(modifier: Modifier) {
        SearchBarFrame(modifier) {
            Text(text = stringResource(R.string.please_input_search_keyword), style = TextStyle(color = Color(0x66FFFFFF), fontSize = 14.sp))
        }
    }

    /** The search page's bar: edits the query and searches on the keyboard's search key. */
    @JvmStatic
    @Composable
    fun editableMaterialSearchBar(query: String, onQueryChange: (String) -> Unit, onSearch: () -> Any?) {
        SearchBarFrame(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            if (query.isEmpty()) {
                Text(text = stringResource(R.string.please_input_search_keyword), style = TextStyle(color = colorResource(R.color.body_text_text).copy(alpha = 0.4f), fontSize = 14.sp))
            }
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                singleLine = true,
                textStyle = TextStyle(color = colorResource(R.color.body_text_text), fontSize = 14.sp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch() }),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    @Composable
    private fun SearchBarFrame(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(Color(0x0D000000), RoundedCornerShape(20.dp))
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterStart,
            content = content
        )
    }
}
