/*
 * Shared zero-argument callback that does nothing, used where a cancel action is required.
 */
package app.home.listener

object NoOpAction : Function0<Unit> {

    override fun invoke() {}
}
