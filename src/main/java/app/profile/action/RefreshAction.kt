/*
 * A stateless Action singleton with no data, so every use is the same object.
 */
package app.profile.action


object RefreshAction : Action()
