package com.torletor.uibase.event

/**
 * Posted on the app's event bus (app.scheduler.EventEmitter): a notice the server pushed.
 */
class CloudNotifyEvent
