/*
 * Turns a RedPocketDTO into observable fields for binding, copying the sender, amount, status and
 * title, and builds a status line from the status code and amount.
 */
package com.pelvilin.module_im.leancloud.vm

import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.module_im.leancloud.entity.RedPocketDTO

class RedPocketViewModel {

    var nickName: ObservableField<String> = ObservableField()
    var avatar: ObservableField<String> = ObservableField()
    var pskAmount: ObservableDouble = ObservableDouble()
    var status: ObservableInt = ObservableInt()
    var title: ObservableField<String> = ObservableField()
    var statusTip: ObservableField<String> = ObservableField()

    companion object {
        // Returns a new instance on each call, so callers must bind to the returned object.
        fun transform(dto: RedPocketDTO): RedPocketViewModel {
            return RedPocketViewModel().apply {
                nickName.set(dto.nickName)
                avatar.set(dto.avatar)
                pskAmount.set(dto.pskAmount)
                status.set(dto.status)
                title.set(dto.title)
                // Codes 1 to 4 each give a message with the amount rounded to two decimals, so
                // 3.456 gives "红包金额3.46PSC…". Any other code leaves statusTip null. String.format
                // uses the default locale, so the decimal separator follows it.
                when(dto.status){
                    1->{ statusTip.set(String.format("红包金额%.2fPSC，等待好友领取",dto.pskAmount)) }
                    2->{ statusTip.set(String.format("红包金额%.2fPSC，已领取完",dto.pskAmount)) }
                    3->{ statusTip.set(String.format("红包金额%.2fPSC，未领取完待退款",dto.pskAmount)) }
                    4->{ statusTip.set(String.format("红包金额%.2fPSC，未领取完已退款",dto.pskAmount)) }
                }
            }
        }
    }
}
