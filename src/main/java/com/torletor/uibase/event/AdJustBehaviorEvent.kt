package com.torletor.uibase.event

/**
 * Posted on the app's event bus (app.scheduler.EventEmitter): tells that Adjust delivered a deep link for the service to open.
 */
class AdJustBehaviorEvent
