package app.explore2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sentence.viewmodel.SentenceViewModel
import app.ui.theme.boxTheme
import io.belvinor.android.box.R
import io.belvinor.android.box.data.SearchResultData
import modifiers.backgroundRounded

/**
 * The explore search page (ExploreSearchActivity's content): a back button and a search field on
 * top, focused 200 ms after the page opens (FocusRequestDelay); the keyboard's search key hands the
 * typed keyword to [onSearch] (SearchActionHandler 0: it asks for a keyword, then stores the
 * answer in [viewModel]). Below it the result groups the view model holds, each row opening its
 * group through [onResultClick] (SearchResultClick, by the group's type).
 */
@Composable
fun SearchScreen(
    viewModel: SentenceViewModel,
    onSearch: (String) -> Unit,
    onBack: () -> Unit,
    onResultClick: (SearchResultData) -> Unit,
) {
    var keyword by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(focusRequester) {
        FocusRequestDelay(focusRequester).requestFocusAfterDelay()
    }
    val results = viewModel.searchResultData.value
    Column(
        Modifier
            .fillMaxSize()
            .background(boxTheme().background)
            .statusBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same back arrow and touch area as the app's toolbar.
            Image(
                painter = painterResource(2131231684),
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = onBack)
                    .padding(vertical = 10.dp, horizontal = 15.dp)
                    .width(10.dp)
                    .height(18.dp)
            )
            Row(
                modifier = backgroundRounded(
                    12,
                    Modifier
                        .weight(1f)
                        .height(40.dp),
                    colorResource(id = R.color.colorBoxTabSelectedItem)
                ).padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_search_white),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = boxTheme().iconTint
                )
                Spacer(modifier = Modifier.width(8.dp))
                BasicTextField(
                    value = keyword,
                    onValueChange = { keyword = it },
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequester),
                    textStyle = TextStyle(color = boxTheme().textPrimary, fontSize = 15.sp),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearch(keyword.trim()) }),
                    decorationBox = { innerTextField ->
                        Box {
                            if (keyword.isEmpty()) {
                                Text(
                                    text = stringResource(R.string.please_input_search_keyword),
                                    color = boxTheme().iconTint,
                                    fontSize = 15.sp
                                )
                            }
                            innerTextField()
                        }
                    }
                )
            }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(results) { result ->
                // The row's click is SearchResultClick of the group's kind (audio photo,
                // earphone popup, charging animation).
                val kind = when (result.type) {
                    SearchResultData.TYPE_AUDIO_PHOTO -> 0
                    SearchResultData.TYPE_BLUETOOTH_POPUP -> 1
                    else -> 2
                }
                val click = remember(result, onResultClick) { SearchResultClick(onResultClick, result, kind) }
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { click.invoke() }
                        .padding(horizontal = 20.dp, vertical = 12.dp)
                ) {
                    Text(
                        text = result.name,
                        color = boxTheme().textPrimary,
                        fontSize = 16.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    val first = result.items.firstOrNull()
                    if (first != null && first.title.isNotEmpty()) {
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = first.title,
                            color = boxTheme().textSecondary,
                            fontSize = 13.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
    }
}
