package com.torletor.uibase.event

/**
 * Posted on the app's event bus (app.scheduler.EventEmitter): asks the feed list to reload.
 */
class RefreshFeedListEvent
