/*
 * Shows a CallRecordMessage as one line of text, and adds a minutes:seconds duration only when the
 * duration is positive. The click listener is attached once, when the view is created, because it
 * does not depend on the message.
 */
package com.torletor.chat.view.im

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.TitleTextBinding
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.CallRecordMessage

@CustomChattingAnnotation(direction = 1, targetClass = CallRecordMessage::class)
class CallRecordLeftView: CustomChattingView {

    private lateinit var binding : TitleTextBinding

   override fun onBindChattingData(positionInList: Int, message: Msg) {


       // A zero or negative duration shows the message content alone.
       if( (message.message as CallRecordMessage).duration >0){
           // append the call duration as mm:ss
           val duration = (message.message as CallRecordMessage).duration.toInt()
           // For example, 125 gives 2 and 5, so the text ends in "02:05". 3725 gives 62 and 5,
           // which shows as "62:05" because minutes never roll into hours.
           val mins = duration / 60
           val seconds = duration % 60
           val time = String.format("%02d:%02d",  mins, seconds)
           binding.titleText.text = "${(message.message as CallRecordMessage).message_content} $time"
       }else{
           binding.titleText.text = (message.message as CallRecordMessage).message_content.toString()
       }



   }

    override fun onGenerateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        // This assignment must happen before onBindChattingData, which reads the binding.
        binding = TitleTextBinding.inflate(inflater,parent)
        // A tap opens the call history.
        binding.root.setOnClickListener(ImClickListener(1))
        return binding.root
    }

}
