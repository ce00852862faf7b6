/*
 * Draws a permission panel with rounded top corners: a title row with a close icon, an instruction
 * line, one row per entry in items, and a confirm button. A state map keyed by each item starts
 * with every value false. The same map is given to CheckedStateUpdater, which ObserveEvents
 * attaches to composition, and to HybridActionTask on confirm. Row taps build an ActionRunner for
 * that item, and the confirm button's opacity follows whether every map value is true.
 */
package app.ads

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.effect.ObserveEvents
import app.dispatch3.ActionRunner
import app.compose.modifier.coloredShadow
import app.permission.CheckedStateUpdater
import app.standby.ui.HybridActionTask
import io.belvinor.android.box.R

@Composable
fun CorePermissionDialogContent(
	items: List<AgreeClickListener>,
	context: Context,
	onDismiss: () -> Unit,
	onConfirm: () -> Unit,
) {
	val localContext = LocalContext.current
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(
				colorResource(R.color.Window_background),
				shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
			)
	) {
		Box(
			modifier = Modifier.fillMaxWidth(),
			contentAlignment = Alignment.Center
		) {
			Text(
				text = stringResource(R.string.permision),
				color = Color.Black,
				fontSize = 17.sp,
				modifier = Modifier.align(Alignment.Center)
			)
			// clickable comes before padding and size, so the tap area includes the padding: 30 +
			// 2 × 16 = 62dp square.
			Image(
				painterResource(R.drawable.ic_cancer),
				contentDescription = null,
				modifier = Modifier
					.align(Alignment.TopEnd)
					.clickable { onDismiss() }
					.padding(16.dp)
					.size(30.dp)
			)
		}
		Spacer(modifier = Modifier.height(24.dp))
		Text(
			text = stringResource(R.string.instructions),
			color = colorResource(2131100115),
			fontSize = 14.sp,
			modifier = Modifier.padding(start = 20.dp)
		)
		Spacer(modifier = Modifier.height(16.dp))

		// The map is filled once, with every item set to false; remember has no keys, so its
		// entries outlive recompositions.
		val checkedMap = remember {
			mutableStateMapOf<AgreeClickListener, Boolean>().apply { items.forEach { put(it, false) } }
		}
		// A new updater is built when items or context change, and it always writes into the same
		// checkedMap instance.
		val checkedStateUpdater = remember(items, context) { CheckedStateUpdater(items, context, checkedMap) }
		ObserveEvents(null, checkedStateUpdater)

		val allSelected = remember { mutableStateOf(false) }
		Column(
			modifier = Modifier
				.padding(horizontal = 20.dp)
				.fillMaxWidth()
				.coloredShadow(Color.Black, 0.1f, 12.dp, 20.dp)
				.background(Color.White, RoundedCornerShape(12.dp)),
			horizontalAlignment = Alignment.Start,
			verticalArrangement = Arrangement.Top
		) {
			// A divider goes before every row but the first, so n items give n − 1 dividers.
			items.forEachIndexed { index, item ->
				if (index > 0) {
					Spacer(
						modifier = Modifier
							.padding(horizontal = 16.dp)
							.fillMaxWidth()
							.height(1.dp)
							.background(colorResource(R.color.color_EEEEEE))
					)
				}
				// An item with no entry in the map shows as unchecked.
				val checked = checkedMap[item] ?: false
				// Each tap builds a fresh ActionRunner from the item, both contexts and 20, then
				// invokes it.
				PermissionItemRow(
					icon = item.iconRes,
					title = item.title,
					checked = checked,
					description = item.description,
					selected = allSelected.value,
					modifier = Modifier.clickable { ActionRunner(item, context, 20, localContext).invoke() }
				)
			}
		}
		Spacer(modifier = Modifier.height(56.dp))
		// With three items and one still false, alpha is 0.3. If every value is true, or the map
		// is empty, alpha is 1.0. Alpha only changes how the button looks, so it stays clickable.
		val alpha = if (checkedMap.isNotEmpty() && checkedMap.values.any { !it }) 0.3f else 1.0f
		// The confirm tap passes the live map, both callbacks and the allSelected state to
		// HybridActionTask.
		Box(
			modifier = Modifier
				.padding(horizontal = 24.dp)
				.fillMaxWidth()
				.alpha(alpha)
				.background(colorResource(2131099748), RoundedCornerShape(12.dp))
				.clickable { HybridActionTask(checkedMap, onConfirm, onDismiss, context, allSelected).invoke() }
		) {
			Text(
				text = stringResource(R.string.for_sure),
				color = colorResource(R.color.color_F0F9FF),
				fontSize = 16.sp,
				modifier = Modifier
					.align(Alignment.Center)
					.padding(vertical = 14.dp)
			)
		}

		Spacer(modifier = Modifier.height(24.dp))
	}
}
