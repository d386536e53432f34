/*
 * Forwards clicks raised by one chat item's view model to the adapter's shared mListener, so the
 * screen handles every item's events in one place. Nothing is forwarded when the adapter has no
 * listener. Link clicks and group-apply clicks are ignored. Voice clicks also drive the speaker
 * animation, which the adapter holds in curPlayAnim so that one animation is tracked across all
 * items.
 */
package com.pelvilin.android.phoneapp.business.leancloud.ui

import android.graphics.drawable.AnimationDrawable

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.module_im.databinding.ItemChatMineAudioBinding
import com.pelvilin.module_im.databinding.ItemChatOtherAudioBinding
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

/**
 * 监听chatMsgItemViewModel 并转换成adapter的点击事件
 */
class ConvertMsgListener(private val binding: ViewDataBinding,
                         private val adapter: ChatMultiMsgAdapter,
                         private val helper: BaseViewHolder,
                         private val item: ChatMsgItemViewModel) : ChatMsgItemViewModel.Listener {
  override fun onAvatarClick(model: ChatMsgItemViewModel) {
    adapter.mListener?.onAvatarClick(model)
  }

  override fun onRedPacketClick(model: ChatMsgItemViewModel) {
    adapter.mListener?.onRedPacketClick(model)
  }

  override fun onAddressClick(model: ChatMsgItemViewModel) {
    adapter.mListener?.onAddressClick(model)
  }

  override fun onCardClick(model: ChatMsgItemViewModel) {
    adapter.mListener?.onCardClick(model)
  }

  override fun onTransferClick(model: ChatMsgItemViewModel) {
    adapter.mListener?.onTransferClick(model)
  }

  override fun onRecallEditClick() {
    adapter.mListener?.onRecallEditClick()
  }

  override fun onForwardRecordClick(model: ChatMsgItemViewModel) {
    adapter.mListener?.onForwardRecordClick(model)
  }

  override fun onVideoClick(model: ChatMsgItemViewModel) {
    adapter.mListener?.onVideoClick(model)
  }

  /**
   * Left empty, so link clicks from an item never reach the adapter's listener.
   */
  override fun onHttpClick(url: String?) {
  }

  override fun onItemClick(model: ChatMsgItemViewModel) {
    adapter.mListener?.onItemClick(model)
  }

  override fun onThirdShareClick(url: String?) {
    adapter.mListener?.onThirdShareClick(url)
  }

  override fun onApplyAddFriend(model: ChatMsgItemViewModel) {
    adapter.mListener?.onApplyAddFriend(model)
  }

  /**
   * Left empty, so group-apply clicks are dropped here.
   */
  override fun onApplyToGroup(model: ChatMsgItemViewModel) {
  }

  override fun onResendClick(model: ChatMsgItemViewModel) {
    adapter.mListener?.onResendClick(model)
  }

  override fun onVoiceClick(model: ChatMsgItemViewModel) {
    // Only items with a voice file react; a null or empty path makes the click do nothing.
    if (!model.voiceFilePath.get().isNullOrEmpty()) {
      //删除上次动画效果
      adapter.stopVoiceAnim()
      // The speaker icon is the right-hand drawable (index 2) in the user's own bubble and the
      // left-hand one (index 0) in the other side's bubble. Each side has a separate text view for
      // voice from a video. Any binding that isn't the mine-audio type is cast to the other-audio
      // type.
      var animator = if (binding is ItemChatMineAudioBinding) {
        //usernode
        if (item.isVideoVoice.get()) binding.txtMyVideoVoice.compoundDrawables[2] as AnimationDrawable
        else binding.txtMyVoice.compoundDrawables[2] as AnimationDrawable
      } else {
        //peernode
        if (item.isVideoVoice.get()) (binding as ItemChatOtherAudioBinding).txtChatVideoVoice.compoundDrawables[0] as AnimationDrawable
        else (binding as ItemChatOtherAudioBinding).txtChatVoice.compoundDrawables[0] as AnimationDrawable
      }
      // Recorded on the adapter before starting, so the adapter knows which animation is playing
      // when stopVoiceAnim is next called.
      adapter.curPlayAnim = animator
      adapter.curPlayAnim?.start()
      adapter.mListener?.onVoiceClick(model)
    }
  }

  override fun onImageClick(imgUrl: String?) {
    adapter.mListener?.onImageClick(imgUrl)
  }
}
