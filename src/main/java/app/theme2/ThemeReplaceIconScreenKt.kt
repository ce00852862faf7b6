/*
 * Builds a screen for replacing a theme icon: a toolbar, a header that previews the icon image and
 * lets the user edit its name, and a searchable list of installed applications. themeReplaceScreen
 * creates the shared state and passes it down. That state is the app selector, the name field
 * value and the image path, with the last two seeded from the ThemeInstallIconItem.
 * applicationEditTop and applicationSelector read and write the same state objects, so a change
 * made in one part shows in the other. The toolbar content receives every one of those states
 * together with onFinishClick.
 */
package app.theme2

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.box.compose.BackPressAction
import app.box.compose.StateSetterAction
import app.bluetooth.ui.FocusKeyboardHandler
import app.chart.dispatch.AppSelectorState
import app.chart.dispatch.rememberAppSelectorState
import app.chart.dispatch.ApplicationSearchBar
import app.compose.host.Toolbar
import app.desktop.viewmodel.AppSelectorViewModel
import app.theme2.IconFieldFocusCallback
import app.language.ui.TextStateUpdater
import app.language.ui.UiHelpers
import app.ui.theme.BoxColorsLocal
import app.widget.preview.HomeDialogHandler
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import coil.compose.AsyncImage

/**
 * Header showing the icon preview, an edit badge on the preview, the name as static text or an
 * inline text field, and a pill-shaped button on the right. nameState and imagePathState belong to
 * the caller, so edits made here reach the toolbar content and the app list.
 */
@Composable
public fun applicationEditTop(
    item: ThemeInstallIconItem,
    controller: SoftwareKeyboardController?,
    nameState: MutableState<TextFieldValue>,
    imagePathState: MutableState<String?>,
) {
    // Chooses which branch the name row draws: false shows a read-only Text, true shows a
    // BasicTextField.
    val isEditing = remember { mutableStateOf(false) }
    // The requester is attached to the text field only while the editing branch is composed.
    val focusRequester = remember { FocusRequester() }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Holds the model shown by AsyncImage. It starts as null, so the preview shows nothing until
    // the effect below writes a value.
    val cachedPath = remember { mutableStateOf<String?>(null) }

    // Keyed on the item and the current image path, so the load job is cancelled and restarted
    // each time either changes. The job is handed cachedPath, the only state the AsyncImage below
    // reads.
    LaunchedEffect(item, imagePathState.value, block = LaunchThemeLoadJob(coroutineScope, imagePathState, item, context, cachedPath, null) as suspend CoroutineScope.() -> Unit)

    Box {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    modifier = Modifier
                        .width(75.dp)
                        .height(75.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The 70dp-wide square sits inside a 75dp box, and its top and end padding
                    // leave room for the badge aligned to the top end.
                    val modifier7 = UiHelpers.clipToRoundedCorners(
                        Modifier
                            .width(70.dp)
                            .padding(top = 5.dp, end = 5.dp)
                            .aspectRatio(1f),
                        12f
                    )
                    // Crop with TopCenter alignment fills the rounded square and trims any
                    // overflow from the bottom and the sides.
                    AsyncImage(
                        model = cachedPath.value,
                        contentDescription = null,
                        modifier = modifier7,
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.Crop
                    )
                    // Aligned to the box's top end, so the badge overlaps the preview's corner.
                    // Its click handler is given the context and imagePathState.
                    val modifier3 = Modifier
                        .align(Alignment.TopEnd)
                        .clickable(onClick = ThemePickerAction(2, context, imagePathState) as () -> Unit)
                        .padding(end = 5.dp, bottom = 5.dp)
                    Box(modifier = modifier3) {
                        Image(
                                painter = painterResource(id = 2131231820),
                                contentDescription = "edit"
                        )
                    }
                }
                Spacer(modifier = Modifier.height(5.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The two branches use the same colour, size, weight and alignment, so
                    // switching between them does not change how the name looks.
                    if (isEditing.value) {
                        // IntrinsicSize.Min sizes the field to its content, capped at 200dp. The
                        // zero minimum overrides the default minimum size of BasicTextField.
                        val modifier6 = Modifier
                            .width(IntrinsicSize.Min)
                            .widthIn(max = 200.dp)
                            .defaultMinSize(minWidth = 0.dp, minHeight = 0.dp)
                            .focusable()
                            .focusRequester(focusRequester)
                        // The focus-change handler receives the keyboard controller, so keyboard
                        // handling follows the field's focus.
                        val modifier4 = modifier6.onFocusChanged(FocusKeyboardHandler(controller, 5))
                        val textStyle = TextStyle(
                            color = Color.Black,
                            fontSize = 11.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center
                        )
                        // Every keystroke goes through TextStateUpdater into nameState, which the
                        // caller also holds. The keyboard action receives the controller, item,
                        // name state and isEditing, so it can end editing from the IME.
                        BasicTextField(
                            value = nameState.value,
                            onValueChange = TextStateUpdater(nameState as MutableState<Any?>, 11),
                            modifier = modifier4,
                            textStyle = textStyle,
                            keyboardActions = KeyboardActions(HomeDialogHandler(controller, item, nameState, isEditing, 17) as KeyboardActionScope.() -> Unit),
                            singleLine = true,
                            maxLines = 1
                        )
                    } else {
                        // wrapContentWidth with the 200dp cap, together with maxLines 1 and
                        // Ellipsis, cuts long names short at the cap.
                        val modifier7 = Modifier
                            .padding(0.dp)
                            .widthIn(max = 200.dp)
                            .wrapContentWidth()
                        val textStyle2 = TextStyle(
                            color = Color.Black,
                            fontSize = 11.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = nameState.value.text,
                            modifier = modifier7,
                            style = textStyle2,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    // The pencil image's click handler gets isEditing, the focus requester, the
                    // name state and a coroutine scope. Any focus request must wait until the
                    // editing branch has been composed, because only then is the requester
                    // attached.
                    Image(
                        painter = painterResource(id = 2131231821),
                        contentDescription = "edit",
                        modifier = Modifier
                            .height(18.dp)
                            .width(18.dp)
                            .clickable(onClick = IconFieldFocusCallback(isEditing, coroutineScope, focusRequester, nameState, 9))
                    )
                }
            }
        }
        // The outer Box stacks this button over the centred column, pinned to the vertical centre
        // of the right edge. Its click handler receives only imagePathState.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 20.dp)
                .clickable(onClick = StateSetterAction(imagePathState, 12) as () -> Unit)
        ) {
            Text(
                text = stringResource(id = 2131888102),
                modifier = Modifier
                    .border(1.dp, Color(4290558134L), RoundedCornerShape(50.dp))
                    .padding(start = 12.dp, top = 7.dp, end = 12.dp, bottom = 7.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(4290558134L),
                    fontSize = 11.sp,
                    fontWeight = FontWeight(500)
                )
            )
        }
    }
}

/**
 * One 48dp-tall row of the application list: the icon, then the name, then a check mark when the
 * entry is selected.
 */
@Composable
public fun applicationItem(modifier: Modifier, data: ApplicationData) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(model = data.icon, contentDescription = null, modifier = Modifier.size(48.dp))
        Spacer(modifier = Modifier.width(20.dp))

        // Name text
        val colors = BoxColorsLocal.current
        val textStyle = TextStyle(color = colors.primaryText, fontSize = 16.sp)
        // Weight 1f gives the name all the width left after the icon and spacer, which pushes the
        // check icon to the row's end.
        Text(
            text = data.name,
            modifier = Modifier.weight(1f),
            style = textStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // Selected check icon
        if (data.isSelected) {
            Image(
                painter = painterResource(id = 2131231822),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
        }
    }
}


/**
 * Search bar above either a placeholder or the lazy list of filtered applications, all driven by
 * the selector's query, loading flag and filtered result.
 */
@Composable
public fun applicationSelector(
    selector: AppSelectorState,
    controller: SoftwareKeyboardController?,
    nameState: MutableState<TextFieldValue>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(start = 20.dp, end = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The query is read from the selector and written back through updateQuery, so
        // filteredApps is recomputed from the selector itself.
        ApplicationSearchBar(Modifier, selector.getQuery(), selector::updateQuery)
        UiHelpers.addSpacer(2f, Modifier)

        val filteredApps = selector.filteredApps
        // With no matches there are three cases. While loading, only the loading text shows. After
        // loading with a non-empty query, an image and the query-specific message show. After
        // loading with an empty query, the plain message shows.
        if (filteredApps.isEmpty()) {
            // Empty/loading state

            Box(modifier = Modifier.fillMaxSize()) {
                if (selector.loading.value) {
                    Text(
                        text = stringResource(id = 2131888425),
                        modifier = Modifier.align(Alignment.Center)
                    )
                } else {
                    if (selector.getQuery().length != 0) {
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(bottom = 150.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = 2131231985),
                                contentDescription = "image"
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            val colors = BoxColorsLocal.current
                            // The string resource is formatted with the current query as its
                            // argument.
                            Text(
                                text = stringResource(id = 2131886410, selector.getQuery()),
                                style = TextStyle(color = colors.hintColor, fontSize = 14.sp)
                            )
                        }
                    } else {
                        Text(
                            text = stringResource(id = 2131886409),
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
            }
        } else {
            // Using the selector's listState keeps the scroll position with the selector rather
            // than with this composable. PaddingValues(0.dp, 18.dp) means 0dp horizontal and 18dp
            // vertical padding, matching the 18dp gap between items. The item content receives the
            // name state and controller, so choosing an app can affect the name field.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = selector.listState,
                contentPadding = PaddingValues(0.dp, 18.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                content = HomeDialogHandler(filteredApps, selector, nameState, controller, 16) as LazyListScope.() -> Unit
            )
        }
    }
}

/**
 * Root of the screen. It owns the selector and the name and image states, auto-selects once the
 * app list has entries, and stacks the toolbar, header and list.
 */
@Composable
public fun themeReplaceScreen(
    selectorViewModel: AppSelectorViewModel?,
    themeIconData: ThemeInstallIconItem,
    onFinishClick: (ThemeInstallIconItem) -> Unit,
) {
    rememberCoroutineScope()
    val selector = rememberAppSelectorState()
    // rememberSaveable keeps this flag across configuration changes, so the automatic selection is
    // not repeated after recreation.
    val hasAutoSelected = rememberSaveable { mutableStateOf(false) }

    val filteredCount = selector.filteredApps.size
    // The effect is composed only while there are results and no automatic selection has happened
    // yet. Keying it on the result count restarts it whenever the count changes.
    if (filteredCount > 0 && !hasAutoSelected.value) {
        LaunchedEffect(selector.filteredApps.size) {
            ApplyAppSelection(selector, themeIconData, hasAutoSelected)
        }
    }

    LocalContext.current
    val controller = LocalSoftwareKeyboardController.current
    // The cursor starts at the end of the name. For a name of five characters, the selection is
    // TextRange(5), just after the last character.
    val nameState = remember { mutableStateOf(TextFieldValue(text = themeIconData.name, selection = TextRange(themeIconData.name.length))) }
    // Starts from the item's stored image file path. The header's effect then reacts to every
    // change of this value.
    val imagePathState = remember { mutableStateOf<String?>(themeIconData.imageFilePath) }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {
        Column {
            val focusManager = LocalOnBackPressedDispatcherOwner.current

            // ReplaceButtonContent builds a composable lambda from the controller, selector, item,
            // finish callback, name state and image state, and it is invoked at once inside the
            // toolbar slot. The back handler is given the back-press dispatcher owner read just
            // above.
            Toolbar(
                title = stringResource(id = 2131888103),
                content = { ReplaceButtonContent(controller, selector, themeIconData, onFinishClick, nameState, imagePathState)() },
                onClick = BackPressAction(focusManager, 4) as () -> Unit
            )
            UiHelpers.addSpacer(15f, Modifier)
            // The header comes before the list, and both share nameState and the keyboard
            // controller. The edit field and the list handlers therefore work on the same text
            // value.
            applicationEditTop(themeIconData, controller, nameState, imagePathState)
            UiHelpers.addSpacer(15f, Modifier)
            applicationSelector(selector, controller, nameState)
        }
    }
}
