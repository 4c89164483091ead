package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.parax.chat.maker.lite.R;
import com.torletor.uibase.media.audio.AudioRecordView;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Holds the views of layout_chat_bottom, the chat screen's input bar (com.torletor.chat.ChatInputView):
 * voice switch, text input, voice recorder, emoji, picture and send.
 */
public final class ChatBottomBinding implements ViewBinding {

  public final View rootView;

  public final ImageView ivVoiceSwitch;

  public final EmojiEditText etInput;

  public final AudioRecordView arvRecord;

  public final ImageView ivEmoji;

  public final ImageView ivPicture;

  public final ImageView ivSend;

  private ChatBottomBinding(View rootView) {
    this.rootView = rootView;
    this.ivVoiceSwitch = rootView.findViewById(R.id.iv_voice_switch);
    this.etInput = rootView.findViewById(R.id.et_input);
    this.arvRecord = rootView.findViewById(R.id.arv_record);
    this.ivEmoji = rootView.findViewById(R.id.iv_emoji);
    this.ivPicture = rootView.findViewById(R.id.iv_picture);
    this.ivSend = rootView.findViewById(R.id.iv_send);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** [rootView] is the view the merge layout was inflated into. */
  public static ChatBottomBinding bind(View rootView) {
    return new ChatBottomBinding(rootView);
  }
}
