package countdown.ui

import androidx.appcompat.view.menu.OooO00o_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.OooO0O0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bluetooth.ui.ActionInvoker
import app.support.ModifierSupport
import app.ui.theme.BoxColors
import app.ui.theme.BoxColorsLocal

/**
 * Tappable bar with a centered text label followed by a small icon.
 */
class CountDownWidgetContent(private val onClick: () -> Unit) : (Composer, Int) -> Unit {
  override operator fun invoke(composer: Composer, changed: Int) {
    // The lowest two bits equal to 2 mean nothing changed, so the whole body is skipped when the
    // composer is skipping.
    if ((changed and 0b0011) != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          1363890601,
          changed,
          -1,
          "io.belvinor.android.box.ui.countdown.CountDownWidgetSetting.<anonymous>.<anonymous> (CountDown.kt:124)"
        )
      }
      val companion = Modifier
      val modifier = companion.fillMaxSize().height(56.dp)
      // Remember the click action for as long as onClick stays the same
      composer.startReplaceableGroup(-885427552)
      val onClickChanged = composer.changed(onClick)
      var remembered = composer.rememberedValue()
      // A new action is built only when onClick changed or nothing is remembered yet, so the
      // clickable modifier keeps the same lambda across recompositions.
      if (onClickChanged || remembered == Composer.Empty) {
        remembered = ActionInvoker(onClick, 24)
        composer.updateRememberedValue(remembered)
      }
      val clickAction = remembered as () -> Unit
      composer.endReplaceableGroup()
      // Rounding is applied after clickable, so the tap area is the full modifier before the
      // corners are clipped.
      val modifier1 = ModifierSupport.rounded(
        12,
        modifier.clickable(onClick = clickAction),
        composer,
        -943207085
      )
      if (isTraceInProgress()) {
        traceEventStart(-943207085, 6, -1, "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)")
      }
      // The colors are read from the composition local, so the background follows the current
      // theme.
      val colors: BoxColors = composer.consume(BoxColorsLocal)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
      // This closes the group opened inside the rounded call before the box starts.
      composer.endReplaceableGroup()
      val modifier2 = modifier1.background(colors.background)

      // Outer box node
      composer.startReplaceableGroup(733328855)
      val companion1 = Alignment
      val policy = OooO00o_2.OooO0Oo(companion1, false, composer, 0, -1323940314)
      val currentCompositeKeyHash = composer.compoundKeyHash
      val currentCompositionLocalMap = composer.currentCompositionLocalMap
      val companion2 = ComposeUiNode
      val constructor = companion2.Constructor
      val materializer = modifierMaterializerOf(modifier2)
      // A missing applier cannot build UI nodes, so composition is stopped here.
      if (composer.applier == null) {
        invalidApplier()
      }
      composer.startReusableNode()
      // A new node is created on first composition; later passes reuse the existing one.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      val composer1 = composer
      val setKeyHash = OooO00o_2.OooOo0O(companion2, composer1, policy, composer1, currentCompositionLocalMap)
      // The key hash is written again only on insert or when it differs from the remembered one.
      if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
        OooO00o_2.OooOo(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setKeyHash)
      }
      OooO00o_2.OooOoOO(composer, materializer, composer, 0, 2058660585)

      // Centered row node
      val modifier3 = with(BoxScopeInstance) { companion.align(companion1.Center) }
      val centerVertically = companion1.CenterVertically
      composer.startReplaceableGroup(693286680)
      val policy1 = OooO0O0_2.OooOO0o(Arrangement, centerVertically, composer, 48, -1323940314)
      val currentCompositeKeyHash1 = composer.compoundKeyHash
      val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
      val constructor1 = companion2.Constructor
      val materializer1 = modifierMaterializerOf(modifier3)
      if (composer.applier == null) {
        invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor1)
      } else {
        composer.useNode()
      }
      val composer2 = composer
      val setKeyHash1 = OooO00o_2.OooOo0O(companion2, composer2, policy1, composer2, currentCompositionLocalMap1)
      if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash1) {
        OooO00o_2.OooOo(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, setKeyHash1)
      }
      OooO00o_2.OooOoOO(composer, materializer1, composer, 0, 2058660585)

      // Text and icon share the 14 size so they line up in the row.
      val text = stringResource(2131887785, composer, 6)
      val fontSize = 14.sp
      Text(
        text, null, Color(4285229931L), fontSize, null, null, null, 0L, null, null, 0L, 0, false,
        0, 0, null, null, composer, 3456, 0, 131058
      )
      // Six units of space separate the label from the icon.
      androidx.compose.material3.OooO00o_2.OooOoO0(6, companion, composer, 6)
      Image(
        painterResource(2131231348, composer, 6),
        null,
        companion.size(14.dp),
        null,
        null,
        0.0f,
        null,
        composer,
        432,
        120
      )
      if (androidx.compose.material3.OooO00o_2.OooOoo(composer)) {
        traceEventEnd()
      }
      return
    }
    composer.skipToGroupEnd()
  }
}
