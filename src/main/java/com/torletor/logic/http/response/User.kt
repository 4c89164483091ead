package com.torletor.logic.http.response

/**
 * Fields shared by every user or anchor item of a list; the list items extend it.
 */
open class User {
    var id: Long = 0
    var name: String = ""
    var avatar: String = ""
    var age: Int = 0
    var gender: Int = 0
}
