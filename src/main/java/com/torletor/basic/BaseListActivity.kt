package com.torletor.basic

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the paged-list screens (pull to refresh, load more), CallRecordActivity and
 * BlackUserActivity, which app.call.RecordRefreshListener drives through their view models.
 */
abstract class BaseListActivity : AppCompatActivity()
