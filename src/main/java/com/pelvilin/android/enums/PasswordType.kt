package com.pelvilin.android.enums

/**
 *     desc   : 密码界面类型
 */
enum class PasswordType {
    //首次
    PASSWORD_SETTING,
    //重置
    PASSWORD_RESET,
    //忘记
    PASSWORD_FORGET
}
