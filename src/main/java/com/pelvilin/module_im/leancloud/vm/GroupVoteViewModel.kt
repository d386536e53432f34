/*
 * Turns vote entities into observable view models for data binding, through three transform
 * overloads in the companion object. A VoteVo gives a summary with only id, theme and status, and
 * a list of them is converted item by item. A GroupVoteModel gives the detail form with creator,
 * times, options, voters and a summed vote count. Fields a transform does not set keep their
 * defaults.
 */
package com.pelvilin.module_im.leancloud.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.pelvilin.android.phoneapp.business.group.vm.VoteOptionViewModel
import com.pelvilin.android.phoneapp.business.group.vm.VoteUserViewModel
import com.pelvilin.app.uiframework.base.bean.AbsViewModel
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.module_im.leancloud.entity.GroupVoteModel
import com.pelvilin.module_im.leancloud.entity.VoteOptionModel
import com.pelvilin.module_im.leancloud.entity.VoteVo

class GroupVoteViewModel : AbsViewModel() {

    val id = ObservableField<String>()

    var theme = ObservableField<String>()

    var status = ObservableInt()

    var nickName = ObservableField<String>()

    var avatar = ObservableField<String>()

    var createTime = ObservableField<String>()

    var finishTime = ObservableField<String>()

    var isVote = ObservableInt()

    var voteType = ObservableInt()

    var totalVoteCount = ObservableInt()

    var voteAccount = ObservableArrayList<VoteUserViewModel>()

    var voteOptions = ObservableArrayList<VoteOptionViewModel>()

    //投票原始实体信息
    var model = ObservableField<GroupVoteModel>()

    companion object {

        /**
         * VoteVo实体转换为ViewModel
         */
        fun transform(voteVo: VoteVo): GroupVoteViewModel {
            val model = GroupVoteViewModel()
            model.id.set(voteVo.id)
            model.theme.set(voteVo.theme)
            model.status.set(voteVo.status)
            return model
        }

        /**
         * 多个VoteVo实体转换为ViewModel
         */
        fun transform(list: List<VoteVo>?): ArrayList<GroupVoteViewModel> {
            val list1 = ArrayList<GroupVoteViewModel>()
            // A null list yields an empty list; order is kept.
            list?.forEach {
                list1.add(transform(it))
            }
            return list1
        }

        /**
         * 群组投票实体转GroupVoteViewModel
         */
        fun transform(groupVoteModel: GroupVoteModel?): GroupVoteViewModel {
            val model = GroupVoteViewModel()
            // A null entity returns a view model with every field at its default.
            if (groupVoteModel != null) {
                // The original entity is kept alongside the copied fields.
                model.model.set(groupVoteModel)
                model.nickName.set(groupVoteModel.nickName)
                model.avatar.set(groupVoteModel.avatar)
                // Only createTime is formatted through DateUtil; finishTime is copied unchanged.
                model.createTime.set(DateUtil.getFormatTime(groupVoteModel.createTime))
                model.theme.set(groupVoteModel.theme)
                model.status.set(groupVoteModel.status)
                model.finishTime.set(groupVoteModel.finishTime)
                model.isVote.set(groupVoteModel.isvote)
                model.voteType.set(groupVoteModel.voteType)
                groupVoteModel.options?.forEach { option: VoteOptionModel ->
                    val voteOptionViewModel = VoteOptionViewModel()
                    voteOptionViewModel.model.set(option)
                    // Every option gets the vote-level isvote, not a per-option value.
                    voteOptionViewModel.isVote.set(groupVoteModel.isvote)

                    // The total starts at 0 on the new model and adds each option's count, e.g.
                    // counts 3, 5 and 2 give 10.
                    model.totalVoteCount.set(model.totalVoteCount.get() + option.count)

                    model.voteOptions.add(voteOptionViewModel)
                }
                // Each voter entry is wrapped in its own VoteUserViewModel, in list order.
                groupVoteModel.voteAccount?.forEach {
                    model.voteAccount.add(VoteUserViewModel(it))
                }
            }
            return model
        }
    }

}
