package com.torletor.uibase.event

/**
 * Posted on the app's event bus (app.scheduler.EventEmitter): asks the main screen to show its first tab.
 */
class ChangeMainTabEvent
