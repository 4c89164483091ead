/*
 * Fetches the coin balance and shows it in the dialog, falling back to "0" without data.
 */
package app.flow

import com.parax.chat.maker.lite.R

internal suspend fun UnlockDialog.BalanceLoadCoroutine() {
    val result = viewModel.getBalance()
    binding.tvMyCoins.text = getString(
        R.string.str_my_coins_with_balance,
        result.data?.balance ?: "0"
    )
}
