package com.torletor.uibase.event

/**
 * Posted on the app's event bus (app.scheduler.EventEmitter): asks the video feed to reload.
 */
class RefreshFeedVideoEvent
