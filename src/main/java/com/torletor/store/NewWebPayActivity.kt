package com.torletor.store

import com.torletor.pay.WebviewPayActivity

/**
 * The web pay page as PayManager opens it (extra "pay_url"; "source" is where the purchase
 * started): the page of [WebviewPayActivity], whose leaving checks the order with the server.
 */
class NewWebPayActivity : WebviewPayActivity()
