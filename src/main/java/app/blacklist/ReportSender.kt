package app.blacklist

import app.callback2.RemoveParams

suspend fun sendReport(viewModel: LoginResult, params: RemoveParams) {
    // Fire and forget: the result is not checked or reported.
    viewModel.holderB.sendReport(params.score, params.reason, params.content, params.extra)
}
