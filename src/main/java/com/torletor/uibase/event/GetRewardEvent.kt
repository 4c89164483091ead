package com.torletor.uibase.event

/**
 * Posted on the app's event bus (app.scheduler.EventEmitter): tells that the user got a reward (coins), so the service reloads its offers.
 */
class GetRewardEvent
