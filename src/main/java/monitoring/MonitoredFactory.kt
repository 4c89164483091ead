package monitoring

import components.RegisteredComponent

/**
 * Wraps the factory of a named component (kind picks the wrapping), so its creation can be traced
 * under that name.
 */
class MonitoredFactory(val name: String, val component: RegisteredComponent, val kind: Int)
