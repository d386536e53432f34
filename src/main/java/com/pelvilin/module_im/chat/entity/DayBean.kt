/*
 * One calendar day, flagged by whether it is in the current month.
 */
package com.pelvilin.module_im.chat.entity

class DayBean(var mYear:Int,var mMonth:Int,var mDay:Int,var mIsCurrentMonth: Boolean)
