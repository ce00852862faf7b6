/*
 * Lays out a list of shortcut icons inside a ConstraintLayout scope in one of three arrangements
 * picked by switchIndex: a centre icon with two rings (0), a single ring of sixteen (1), or a
 * seven-column heart-shaped grid (any other value). The class is itself a composable function
 * value, so a caller passes an instance where content is expected and Compose runs invoke. Every
 * branch reads the scope's helpersHashCode, resets the scope, creates refs and constrains each
 * icon, then calls onUpdate if the hash changed. Each icon is drawn by style.circleIcon, reports
 * its index through onSelect when clicked and is marked selected when that index equals
 * selectedIndex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.folder.preview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import io.belvinor.android.box.ui.folder.model.ShortcutData
import kotlin.math.cos
import kotlin.math.sin

/**
 * Holds the scope whose refs are rebuilt on each composition, the shortcuts in display order and
 * the callbacks that report selection and layout changes.
 */
class ShortcutFolderContent(
    private val layoutScope: ConstraintLayoutScope,
    private val onUpdate: () -> Unit,
    private val shortcuts: List<ShortcutData>,
    private val selectedIndex: Int,
    private val style: CircleFolderSettingHandler,
    private val onSelect: (Int) -> Unit,
    private val switchIndex: Int,
) : @Composable () -> Unit {

    /**
     * Takes the same values in a different order and fixes switchIndex at 2, which falls to the
     * else branch and draws the heart-shaped grid.
     */
    constructor(
        layoutScope: ConstraintLayoutScope,
        onUpdate: () -> Unit,
        style: CircleFolderSettingHandler,
        shortcuts: List<ShortcutData>,
        onSelect: (Int) -> Unit,
        selectedIndex: Int,
    ) : this(layoutScope, onUpdate, shortcuts, selectedIndex, style, onSelect, 2)

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke() {
        val scaleRatio = style.scale
        // Values other than 0 and 1, including negative ones, all take the grid branch.
        when (switchIndex) {
            0 -> {
                // circle
                val constraint = layoutScope.helpersHashCode
                // Clears earlier refs so the createRef calls below start from a fresh scope on
                // every recomposition.
                layoutScope.reset()
                // One ref per shortcut, so refs and shortcuts share the same indices.
                val refs = shortcuts.map { layoutScope.createRef() }
                refs.forEachIndexed { index, item ->
                    when {
                        // Index 0 is the large 61dp icon pinned to the centre of the parent.
                        index == 0 -> Modifier
                            .then(
                                other = with(layoutScope) {
                                    Modifier.constrainAs(
                                        ref = item,
                                        constrainBlock = {
                                            centerTo(parent)
                                        }
                                    )
                                }
                                    .size(61.dp * scaleRatio)
                            )
                            .run {
                                style.circleIcon(
                                    modifier = this.clickable {
                                        onSelect(index)
                                    },
                                    shortcut = shortcuts.getOrNull(index),
                                    selected = index == selectedIndex
                                )
                            }
                        (1..8).contains(index) -> Modifier
                            .then(
                                other = with(layoutScope) {
                                    Modifier.constrainAs(
                                        ref = item,
                                        constrainBlock = {
                                            // inner ring around the centre icon
                                            val angle = Math.toRadians(45.0 * (index - 1))
                                            centerTo(parent)
                                            translationX = 51.dp * style.scale * cos(angle).toFloat()
                                            translationY = 51.dp * style.scale * sin(angle).toFloat()
                                        }
                                    )
                                }
                                    .size(41.dp * scaleRatio)
                            )
                            .run {
                                style.circleIcon(
                                    modifier = this.clickable {
                                        onSelect(index)
                                    },
                                    shortcut = shortcuts.getOrNull(index),
                                    selected = index == selectedIndex
                                )
                            }
                        // Indexes 9 to 24 fill an outer ring of radius 90dp, sixteen icons at 22.5
                        // degree steps starting from the right. Index 13 gives 90 degrees and
                        // lands below the centre. Index 24 gives 337.5 degrees. A shortcut at
                        // index 25 or later gets a ref but matches no case, so it draws no icon.
                        index < 25 -> Modifier
                            .then(
                                other = with(layoutScope) {
                                    Modifier.constrainAs(
                                        ref = item,
                                        constrainBlock = {
                                            // outer ring
                                            val angle = Math.toRadians(22.5 * (index - 9))
                                            centerTo(parent)
                                            translationX = 90.dp * style.scale * cos(angle).toFloat()
                                            translationY = 90.dp * style.scale * sin(angle).toFloat()
                                        }
                                    )
                                }
                                    .size(36.dp * scaleRatio)
                            )
                            .run {
                                style.circleIcon(
                                    modifier = this.clickable {
                                        onSelect(index)
                                    },
                                    shortcut = shortcuts.getOrNull(index),
                                    selected = index == selectedIndex
                                )
                            }
                    }
                }

                // A changed hash means the constraint set differs from the previous pass, and
                // onUpdate lets the owner react to that.
                if (layoutScope.helpersHashCode != constraint) {
                    onUpdate()
                }
            }
            1 -> {
                val constraint = layoutScope.helpersHashCode
                layoutScope.reset()
                val refs = shortcuts.map { layoutScope.createRef() }
                // The centre ref is created after the shortcut refs, so the shortcut refs keep
                // indexes 0 to n-1.
                val centerRef = layoutScope.createRef()

                // An invisible 1dp spacer fixed at the parent's centre serves as the anchor the
                // ring is measured from.
                Spacer(
                    modifier = Modifier
                        .then(
                            other = with(layoutScope) {
                                Modifier.constrainAs(
                                    ref = centerRef,
                                    constrainBlock = {
                                        centerTo(parent)
                                    }
                                )
                            }
                                .size(1.dp)
                        )
                )

                // Only the first sixteen shortcuts are drawn. shortcuts[index] cannot go out of
                // range because refs has exactly as many entries as shortcuts.
                refs.forEachIndexed { index, item ->
                    when {
                        (0..15).contains(index) -> {
                            val data = shortcuts[index]
                            val isSelected = index == selectedIndex

                            Modifier
                                .then(
                                    other = with(layoutScope) {
                                        // The radius is half of 140, so 70dp times the scale.
                                        // Subtracting 90 degrees puts index 0 at the top, because
                                        // sine of -90 is -1 and moves up. Index 4 gives 0 degrees
                                        // and sits to the right. Index 8 gives 90 degrees and sits
                                        // below.
                                        Modifier.constrainAs(
                                            ref = item,
                                            constrainBlock = {
                                                // evenly spaced around the centre spacer
                                                val cirWidth = 140f
                                                val angle = Math.toRadians(index * 360.0 / 16 - 90)
                                                val radius = (cirWidth / 2f).dp * style.scale
                                                centerTo(centerRef)
                                                translationX = radius * cos(angle).toFloat()
                                                translationY = radius * sin(angle).toFloat()
                                            }
                                        )
                                    }
                                        .size(36.dp * scaleRatio)
                                )
                                .run {
                                    style.circleIcon(
                                        modifier = this.clickable {
                                            onSelect(index)
                                        },
                                        shortcut = data,
                                        selected = isSelected,
                                    )
                                }
                        }
                    }
                }

                if (layoutScope.helpersHashCode != constraint) {
                    onUpdate()
                }
            }
            else -> {
                val constraint = layoutScope.helpersHashCode
                layoutScope.reset()
                // This branch needs only a single ref, for the FlowRow that holds the whole grid.
                val folderRef = layoutScope.createRef()

                // With at most seven items per row, the 42 mask entries wrap into six rows. Every
                // cell is 37dp plus 5dp padding, so each row is 294dp times the scale wide.
                FlowRow(
                    modifier = Modifier
                        .then(
                            other = with(layoutScope) {
                                // The grid is centred horizontally and sits 5dp, scaled, below the
                                // top of the parent.
                                Modifier.constrainAs(
                                    ref = folderRef,
                                    constrainBlock = {
                                        centerHorizontallyTo(parent)
                                        top.linkTo(parent.top, margin = 5.dp * style.scale)
                                    }
                                )
                            }
                                .fillMaxWidth()
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalArrangement = Arrangement.Top,
                    maxItemsInEachRow = 7,
                ) {
                    // 7x6 slot mask in the shape of a heart: 1 holds a shortcut, 0 an empty slot
                    val margins = listOf(
                        0, 1, 1, 0, 1, 1, 0,
                        1, 1, 1, 1, 1, 1, 1,
                        1, 1, 1, 1, 1, 1, 1,
                        0, 1, 1, 1, 1, 1, 0,
                        0, 0, 1, 1, 1, 0, 0,
                        0, 0, 0, 1, 0, 0, 0
                    )

                    // The counter advances only on filled slots, so the 27 filled cells take
                    // shortcuts 0 to 26 in reading order. Zeros consume no shortcut.
                    var index = -1

                    margins.forEach { s ->
                        when (s) {
                            1 -> {
                                index += 1
                                // The current value is copied into a val so each click lambda
                                // keeps its own position. The lambda would otherwise read the
                                // shared var after the loop had moved it on.
                                val position = index
                                // When fewer shortcuts exist than filled slots, getOrNull returns
                                // null and that slot emits no child at all.
                                shortcuts
                                    .getOrNull(position)
                                    ?.let { data ->
                                        Modifier
                                            .then(
                                                other = Modifier
                                                    .padding(
                                                        end = 5.dp * scaleRatio,
                                                        bottom = 5.dp * scaleRatio
                                                    )
                                                    .size(37.dp * scaleRatio)
                                            )
                                            .run {
                                                style.circleIcon(
                                                    modifier = this.clickable {
                                                        onSelect(position)
                                                    },
                                                    shortcut = data,
                                                    selected = position == selectedIndex
                                                )
                                            }
                                    }
                            }
                            else -> {
                                // An empty slot becomes a spacer with the same padding and size as
                                // an icon. It takes up a full cell, which keeps the seven-column
                                // heart outline in place.
                                Modifier
                                    .then(
                                        other = Modifier
                                            .padding(
                                                end = 5.dp * scaleRatio,
                                                bottom = 5.dp * scaleRatio
                                            )
                                            .size(37.dp * scaleRatio)
                                    )
                                    .run {
                                        Spacer(this)
                                    }
                            }
                        }
                    }
                }

                // The same check as in the other branches: onUpdate runs only when this pass left
                // a different helpersHashCode.
                if (layoutScope.helpersHashCode != constraint) {
                    onUpdate()
                }
            }
        }
    }
}
