/*
 * Converts between an auto-clear interval for read messages, in seconds, and its display label and
 * tip sentence. getCountDownSecond turns a label back into seconds, but only for labels also
 * present in the timer_clear_tab string array. getCountDownTxt and getCountDownTip go from seconds
 * to text. All three share the label constants in the companion object, so the resource array must
 * hold identical strings for the reverse lookup to succeed.
 */
package com.pelvilin.module_im.utils

import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R

class TimerClearUtil {


    companion object {

        /**
         * Only getCountDownTxt returns this label, for null or unlisted seconds;
         * getCountDownSecond has no branch for it, so it yields -1 there.
         */
        val close : String = "关闭"
        /**
         * Maps to 0 seconds; its tip describes clearing on leaving the conversation rather than
         * after a delay.
         */
        val now : String = "即刻清理"
        /**
         * Each second_N constant holds the label for N seconds, and the when blocks below key on
         * those same N values.
         */
        val second_10 : String = "10秒"
        val second_30 : String = "30秒"
        val second_60 : String = "1分钟"
        val second_120 : String = "2分钟"
        val second_300 : String = "5分钟"
        val second_600 : String = "10分钟"
        val second_1800 : String = "30分钟"
        val second_3600 : String = "1小时"
        val second_7200 : String = "2小时"
        val second_18000 : String = "5小时"
        val second_43200 : String = "12小时"
        val second_86400 : String = "24小时"


        /**
        * 根据text获取时间对应的秒
        * */
        fun getCountDownSecond(text:String) : Int{
            // The filter keeps only array entries equal to text. Text absent from the array gives
            // an empty list and then -1, even if it equals a constant. Example: a text of "30秒"
            // that is in the array becomes [30], which returns 30. If the array repeats a label,
            // only the first match is used.
            return  ResUtils.getStringArray(R.array.timer_clear_tab).filter { it == text }.map {
                // An array entry that matches no constant, such as the close label, maps to -1.
                when(it){
                    now->0
                    second_10->10
                    second_30->30
                    second_60->60
                    second_120->120
                    second_300->300
                    second_600->600
                    second_1800->1800
                    second_3600-> 3600
                    second_7200->7200
                    second_18000->18000
                    second_43200->43200
                    second_86400->86400
                    else->{
                        -1
                    }
                }
            }.firstOrNull() ?: -1
        }

        /**
        *根据传入的秒数获取对应的tab文字
        * */

        fun getCountDownTxt(second:Int?) : String{

            // A null or unlisted value, such as 45, falls to else and returns the close label.
            return when(second){
                0 ->{
                    now
                }
                10->{
                    second_10
                }
                30->{
                    second_30
                }
                60->{
                    second_60
                }
                120->{
                    second_120
                }
                300 ->{
                    second_300
                }
                600->{
                    second_600
                }
                1800->{
                    second_1800
                }
                3600->{
                    second_3600
                }
                7200 ->{
                    second_7200
                }
                18000->{
                    second_18000
                }
                43200->{
                    second_43200
                }
                86400->{
                    second_86400
                }
                else->{
                    close
                }
            }
        }

        /**
        * 根据传入的秒数获取Tip
        * */
        fun getCountDownTip(second:Int?) : String{
            // Each branch formats the same label getCountDownTxt returns; null or unlisted values
            // return an empty string instead of the close label.
            return when(second){
                0 ->{
                    // Zero uses a different sentence because nothing is timed.
                    String.format("设置了已读消息%s，消息将会在退出会话时自动清理",now)
                }
                10->{
                    String.format("设置了已读消息在%s后自动清理",second_10)
                }
                30->{
                    String.format("设置了已读消息在%s后自动清理",second_30)
                }
                60->{
                    String.format("设置了已读消息在%s后自动清理",second_60)
                }
                120->{
                    String.format("设置了已读消息在%s后自动清理",second_120)
                }
                300 ->{
                    String.format("设置了已读消息在%s后自动清理",second_300)
                }
                600->{
                    String.format("设置了已读消息在%s后自动清理",second_600)
                }
                1800->{
                    String.format("设置了已读消息在%s后自动清理",second_1800)
                }
                3600->{
                    String.format("设置了已读消息在%s后自动清理",second_3600)
                }
                7200 ->{
                    String.format("设置了已读消息在%s后自动清理",second_7200)
                }
                18000->{
                    String.format("设置了已读消息在%s后自动清理",second_18000)
                }
                43200->{
                    String.format("设置了已读消息在%s后自动清理",second_43200)
                }
                86400->{
                    String.format("设置了已读消息在%s后自动清理",second_86400)
                }
                else->{
                    ""
                }
            }
        }
    }

}
