package com.pelvilin.module_im.contacts.activity

/**
 * ChooseFriendsListActivity 里用到的回调名，对应同包下已有的实现类。
 */
typealias GroupCreateCallback = ChooseFriendsListActivityGroupCreate1

typealias ForwardMessageListener1 = ChooseFriendsListActivityForwardMessageLambda1

typealias ForwardMessageListener2 = ChooseFriendsListActivityForwardMessageLambda2

typealias AddForwardsCallback = ChooseFriendsListActivityAddForwards2
