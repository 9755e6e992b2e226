/*
 * Answers every command with no reply lines, ignoring its text.
 */
package app.monitor

class NoOpCommandHandler : CommandHandler {
    override fun execute(command: String): Array<String> {
        return emptyArray()
    }
}
