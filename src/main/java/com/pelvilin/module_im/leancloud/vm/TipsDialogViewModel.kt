/*
 * Observable text for a two-button tips dialog; the button labels have defaults, while the title
 * and content stay null until set.
 */
package com.pelvilin.module_im.leancloud.vm

import androidx.databinding.ObservableField

class TipsDialogViewModel {

    val tipsTitle: ObservableField<String> = ObservableField()
    val tipsContent: ObservableField<String> = ObservableField()
    val btnComplete: ObservableField<String> = ObservableField("确认")
    val btnCancel: ObservableField<String> = ObservableField("取消")

}
