package app.home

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.border
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R

/**
 * The consent page: title, the agreement text, the tick that accepts it and the agree-and-next
 * button. onAccept marks the agreement as accepted; onAgree runs the start-up steps.
 */
@Composable
fun AgreementScreen(accepted: MutableState<Boolean>, onAccept: () -> Unit, onAgree: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(vertical = 24.dp)
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(R.string.agreement_title),
            style = TextStyle(color = Color.Black, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        )
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 20.dp, vertical = 16.dp)
                .verticalScroll(rememberScrollState()),
            text = stringResource(R.string.agreement_content),
            style = TextStyle(color = Color.DarkGray, fontSize = 14.sp)
        )
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .clickable { onAccept() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .border(1.dp, colorResource(R.color.gradient_start), CircleShape)
                    .padding(4.dp)
                    .background(if (accepted.value) colorResource(R.color.gradient_start) else Color.Transparent, CircleShape)
            )
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(R.string.agreement_check),
                style = TextStyle(color = Color.DarkGray, fontSize = 13.sp)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        AgreementNextButton(accepted, onAgree)
    }
}
