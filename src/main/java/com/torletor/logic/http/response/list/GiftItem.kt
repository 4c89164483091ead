package com.torletor.logic.http.response.list

/**
 * 礼物列表封装HELP
 */
data class GiftItem(var giftCount:Int,var gift:Gift?,var giftType:Int=0,var giftId:Int?=0)
