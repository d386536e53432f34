/*
 * Data record for one member who received a red packet, with a computed display name.
 */
package com.pelvilin.module_im.redpocket.bean

data class ReceiveMemberListBean(
    var id: String,
    var accountId: String,
    var nickName: String,
    var receiveTime: String,
    var redAmount: String,
    var avatar: String,
    var remarkName:String?,
    var groupNickName:String?
){
    /**
     * The getter never reads the stored field. It returns remarkName if that is non-empty, else
     * groupNickName if non-empty, else nickName. For example, a null remark and group name "A"
     * give "A".
     */
    var nickname:String?=""
        get() {
            return if(remarkName.isNullOrEmpty()){
                if(groupNickName.isNullOrEmpty()){
                    nickName
                }else{
                    groupNickName
                }
            }else{
                remarkName
            }
        }
}
