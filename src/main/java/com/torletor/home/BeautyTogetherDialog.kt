package com.torletor.home

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.parax.chat.maker.lite.R

/** The anchor page's message pop-up: asks the user to chat with the anchor. */
class BeautyTogetherDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.str_beauty_together)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        fun newInstance() = BeautyTogetherDialog()
    }
}
