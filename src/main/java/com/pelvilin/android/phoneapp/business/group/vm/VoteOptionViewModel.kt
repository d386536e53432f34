/*
 * Holds observable data-binding state for one vote option row: the option model, an int vote flag
 * and a checked boolean.
 */
package com.pelvilin.android.phoneapp.business.group.vm

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.module_im.leancloud.entity.VoteOptionModel

class VoteOptionViewModel{
    val model = ObservableField<VoteOptionModel>()
    val isVote = ObservableInt()
    val checked = ObservableBoolean()
}
