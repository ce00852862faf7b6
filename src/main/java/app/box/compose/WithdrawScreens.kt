@file:JvmName("WithdrawScreens")

package app.box.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.host.Toolbar
import app.explore3.AppPrefs
import auth.HttpFacade
import io.belvinor.android.box.data.PyramidFinancialDataResponse
import io.belvinor.android.box.data.PyramidWithdrawalDataResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import toast.ToastUtils

/*
 * The pyramid withdraw page (PyramidWithdrawActivity, through PyramidWithdrawContent): the income
 * figures, the payee form and the result of the last withdrawal, all on IncomeViewModel, whose
 * WithdrawResultHandler fills it. The texts are the ones the tree states (the income fields'
 * notes in PyramidFinancialData, the form's checks in WithdrawAction kind 0); the form's fields
 * carry no label of their own, as no source names them.
 */

/**
 * The whole page: the back bar, then the failed result, the pending/succeeded result or the form.
 * The income is loaded once the page is shown; the tree never states that request's address, so it
 * is read from the setting `pyramid.financial.url` (default: this machine).
 */
@Composable
@JvmName("pyramidWithdraw")
fun PyramidWithdraw(modifier: Modifier?, viewModel: IncomeViewModel?, onBack: () -> Unit) {
    val vm = viewModel ?: viewModel<IncomeViewModel>()
    DisposableEffect(vm) {
        val url = System.getProperty("pyramid.financial.url", "http://localhost/")
        val disposable = HttpFacade.get2(PyramidFinancialDataResponse::class.java, url).build()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ WithdrawResultHandler(vm, 1).invoke((it as PyramidFinancialDataResponse).data) }, { })
        onDispose { disposable.dispose() }
    }
    val status = observe(vm.withdrawStatus)
    Column((modifier ?: Modifier).fillMaxSize().background(Color.White)) {
        Toolbar(title = "", onClick = onBack)
        when (status.value) {
            WithdrawState.WITHDRAW_FAILED -> WithdrawFailed(vm) { vm.withdrawStatus.value = null }
            WithdrawState.IN_PROGRESS, WithdrawState.WITHDRAW_SUCCESS -> {
                val title = observe(vm.incomeTitle)
                IncomeFigures(vm)
                title.value?.takeIf { it.isNotEmpty() }?.let { CustomTipsText(it) }
            }
            null -> WithdrawForm(vm)
        }
    }
}

/** The failed withdrawal: the server's reason (the income title) and the way back to the form. */
@Composable
@JvmName("withdrawFailed")
fun WithdrawFailed(viewModel: IncomeViewModel, onRetry: () -> Unit) {
    val title = observe(viewModel.incomeTitle)
    Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        title.value?.let { CustomTipsText(it) }
        Spacer(Modifier.height(20.dp))
        ActionButton("提现", onRetry)
    }
}

/**
 * The form: the income figures, the payee's name, Alipay account and identity number (restored
 * from the last withdrawal), the agreement box and the submit, with WithdrawAction's checks.
 */
@Composable
@JvmName("withdrawForm")
fun WithdrawForm(viewModel: IncomeViewModel) {
    val context = LocalContext.current
    val amount = observe(viewModel.incomeAmount)
    val realName = remember { mutableStateOf(AppPrefs.getPref("", "key_withdraw_real_name")) }
    val alipayId = remember { mutableStateOf(AppPrefs.getPref("", "key_withdraw_alipay_id")) }
    val identity = remember { mutableStateOf(AppPrefs.getPref("", "key_withdraw_identity_number")) }
    val agreed = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp)) {
        IncomeFigures(viewModel)
        Spacer(Modifier.height(20.dp))
        InputField(realName)
        InputField(alipayId)
        InputField(identity)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = agreed.value, onCheckedChange = { agreed.value = it })
            Text("《共享经济合作》", fontSize = 12.sp)
        }
        Spacer(Modifier.height(20.dp))
        ActionButton("提现") { submitWithdraw(context, viewModel, amount, realName, alipayId, identity, agreed) }
    }
}

/** One figure row: the value over its note. */
@Composable
@JvmName("stepItem")
fun StepItem(title: String, subtitle: String) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color.Black))
        Text(subtitle, style = TextStyle(fontSize = 12.sp, color = Color.Gray))
    }
}

/** A small grey note under the page's content. */
@Composable
@JvmName("customTipsText")
fun CustomTipsText(text: String) {
    Text(text, modifier = Modifier.fillMaxWidth().padding(20.dp), style = TextStyle(fontSize = 12.sp, color = Color.Gray))
}

/** The income figures of the loaded record, with the notes PyramidFinancialData gives them. */
@Composable
private fun IncomeFigures(viewModel: IncomeViewModel) {
    val record = observe(viewModel.incomeRecord).value
    val amount = observe(viewModel.incomeAmount).value ?: 0.0
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalArrangement = Arrangement.Top) {
        StepItem(String.format("%.2f", amount), "可提现金额")
        if (record != null) {
            StepItem(String.format("%.2f", record.inAccountAmount / 100.0), "待入账")
            StepItem(String.format("%.2f", record.usedAmount / 100.0), "已提现金额")
        }
    }
}

@Composable
private fun InputField(state: MutableState<String>) {
    BasicTextField(
        value = state.value,
        onValueChange = { state.value = it },
        singleLine = true,
        textStyle = TextStyle(fontSize = 16.sp),
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
            .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp)).padding(12.dp),
    )
}

@Composable
private fun ActionButton(text: String, onClick: () -> Unit) {
    Box(
        Modifier.fillMaxWidth().height(48.dp).background(Color(0xFF3478F6), RoundedCornerShape(24.dp)).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, style = TextStyle(color = Color.White, fontSize = 16.sp))
    }
}

/** A LiveData of the view model as compose state, observed while the page is shown. */
@Composable
private fun <T> observe(data: LiveData<T>): State<T?> {
    val owner = LocalLifecycleOwner.current
    val state = remember(data) { mutableStateOf(data.value) }
    DisposableEffect(data, owner) {
        val observer = Observer<T> { state.value = it }
        data.observe(owner, observer)
        onDispose { data.removeObserver(observer) }
    }
    return state
}

/** Whether a withdraw request is still awaiting its answer. */
private var withdrawInFlight = false

/**
 * The withdrawal submit, as WithdrawAction kind 0 does it: the checks in its order (amount, payee
 * fields, agreement), the payee saved, then the withdraw request, whose answer WithdrawResultHandler
 * 0 writes into the page's state.
 */
private fun submitWithdraw(
    context: Context,
    viewModel: IncomeViewModel,
    amount: State<Double?>,
    realName: State<String>,
    alipayId: State<String>,
    identity: State<String>,
    agreed: State<Boolean>,
) {
    if ((amount.value ?: 0.0) <= 0.0) {
        ToastUtils.show("金额不足")
    } else if (realName.value.isEmpty() || alipayId.value.isEmpty() || identity.value.isEmpty()) {
        ToastUtils.show("请先完善收款人信息")
    } else if (!agreed.value) {
        ToastUtils.show("请阅读并勾选《共享经济合作》")
    } else {
        if (withdrawInFlight) return
        withdrawInFlight = true
        AppPrefs.put("key_withdraw_identity_number", identity.value)
        AppPrefs.put("key_withdraw_real_name", realName.value)
        AppPrefs.put("key_withdraw_alipay_id", alipayId.value)
        val request = HttpFacade.http.newRequest(
            PyramidWithdrawalDataResponse::class.java,
            "/1.0/widget-pyramid/transaction/withdraw",
        )
        request.param(alipayId.value, "alipayId")
        request.param(identity.value, "identityNumber")
        request.param(realName.value, "realName")
        request.param("YUNZHANGHU", "withdrawType")
        request.build()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { withdrawInFlight = false; WithdrawResultHandler(viewModel, 0).invoke(it) },
                { withdrawInFlight = false; ToastUtils.show(it.message ?: "提现失败") },
            )
    }
}
