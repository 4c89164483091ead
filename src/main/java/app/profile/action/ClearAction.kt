/*
 * A stateless TagRequest singleton, so every use is the same object.
 */
package app.profile.action


object ClearAction : TagRequest()
