package app.monitor

/** Parses # of bytes in/out; the values are not kept. */
class ByteCountCommandHandler : CommandHandler {
    override fun execute(command: String): Array<String> {
        // The command must be "in,out"; with no comma, indexOf gives -1 and substring throws.
        val comma = command.indexOf(',')

        // Parsing fails with NumberFormatException on non-numeric counts even though the results
        // are dropped.
        command.substring(0, comma).toLong()
        command.substring(comma + 1).toLong()

        return emptyArray()
    }
}
