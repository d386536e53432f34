/*
 * Holds the observable form state for releasing a red pocket: a preset title, an amount, a
 * quantity and the entered PSC amount, with totalAmount kept in step with pskAmount by the
 * callback registered in init.
 */
package com.pelvilin.module_im.leancloud.vm

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class RedPocketReleaseViewModel {

    var title: ObservableField<String> = ObservableField("恭喜发财")
    var amount: ObservableInt = ObservableInt()
    var quantity: ObservableField<String> = ObservableField()
    var pskAmount: ObservableField<String> = ObservableField()
    /**
     * Starts at "0.00" because the callback below only runs after pskAmount is first set.
     */
    var totalAmount: ObservableField<String> = ObservableField("0.00")
    /**
     * 给psc数量添加一个监听，如果不输入默认为0.00,如果输入返回输入的值
     */
    init {
        pskAmount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
              if (pskAmount.get().isNullOrEmpty()){
                  totalAmount.set("0.00")
              }else{
                  // The entered text is copied as is, so "12.5" shows as "12.5", not "12.50".
                  totalAmount.set(pskAmount.get())
              }
            }
        })
    }

}
