/*
 * Wraps one voter's avatar string as a mutable AbsViewModel item.
 */
package com.pelvilin.android.phoneapp.business.group.vm

import com.pelvilin.app.uiframework.base.bean.AbsViewModel

class VoteUserViewModel ( var avatar: String) : AbsViewModel(){

}
