/*
 * One complaint reason with its id and a String sort value.
 */
package com.pelvilin.module_im.chat.entity

class ComplainReasonBean(var id:String,var reason:String,var sort:String)
