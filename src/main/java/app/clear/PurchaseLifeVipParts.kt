package app.clear

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.explore.viewmodel.MainViewModel
import app.explore.viewmodel.SuccessState
import app.compose.host.ActivityContentHost.getTextSize as dpToSp
import io.belvinor.android.box.R
import modifiers.backgroundRounded

/**
 * The membership page's plan list (PurchaseLifeVipScreen, under the benefits card): every plan the
 * store gave (MainViewModel.itemsState) with its name and price; the chosen one (selectedItem) is
 * framed, and a tap chooses another (selectPlan). Nothing shows before the plans are loaded.
 */
@Composable
fun PaymentMethodSelectView(viewModel: MainViewModel) {
    val state = viewModel.itemsState.collectAsState().value as? SuccessState ?: return
    val selected = viewModel.selectedItem.collectAsState().value
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp)) {
        state.data.forEach { product ->
            val isSelected = product == selected
            Row(
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .fillMaxWidth()
                    .backgroundRounded(12f, colorResource(id = R.color.color_purchase_card_bg))
                    .border(
                        if (isSelected) 2.dp else 0.dp,
                        if (isSelected) colorResource(id = R.color.btn_bg_enable) else Color.Transparent,
                        RoundedCornerShape(12.dp),
                    )
                    .clickable {
                        viewModel.selectedItem.value = product
                        viewModel.selectPlan(product)
                    }
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = product.name,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(fontSize = dpToSp(16), color = colorResource(id = R.color.textColorPrimary)),
                )
                Text(
                    text = product.currency + product.formatPrice(),
                    style = TextStyle(
                        fontSize = dpToSp(16),
                        fontWeight = FontWeight.Bold,
                        color = colorResource(id = R.color.textColorPrimary),
                    ),
                )
            }
        }
    }
}

/**
 * The membership page's buy button (PurchaseLifeVipScreen, below the scrolling part): the chosen
 * plan is bought (MainViewModel.requestPurchase). [isYin] is the page variant its caller passes;
 * the button looks and works the same in both.
 */
@Composable
fun BottomButtons(viewModel: MainViewModel, isYin: Boolean, context: Context) {
    val selected = viewModel.selectedItem.collectAsState().value
    Button(
        onClick = { viewModel.requestPurchase(context) },
        enabled = selected != null,
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .fillMaxWidth()
            .height(52.dp),
        colors = ButtonDefaults.buttonColors(colorResource(id = R.color.btn_bg_enable)),
    ) {
        Text(
            text = stringResource(R.string.page_purchase_button_vip),
            style = TextStyle(
                fontSize = dpToSp(16),
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.textColorPrimary),
            ),
        )
    }
}
