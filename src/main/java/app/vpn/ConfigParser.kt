/*
 * Turns OpenVPN configuration text into option vectors and server lists. A caller splits each line
 * with parseLine and lets readInlineBlock fold a following block into one option. It then gathers
 * the options by name, and buildConnections reads the remote, port and proxy entries. An unclosed
 * quote or block raises ConfigParseError, and the reader's IOException passes through.
 */
package app.vpn

import java.io.BufferedReader
import java.io.IOException
import java.util.Vector

/**
 * Reads the lines of an OpenVPN configuration (OpenVPNService walks the file and collects the
 * options) and the connections it names.
 */
object ConfigParser {

    class ConfigParseError(message: String) : Exception(message)

    /** The `remote`s of a configuration: the first one, and all of them. */
    class Connections(val server: ProxyServer?, val servers: Array<ProxyServer>?)

    /** "# OVPN_ACCESS_SERVER_NAME=value" gives [NAME, value]. */
    fun parseMeta(line: String): Vector<String> {
        /**
         * Lines without the prefix pass through whole; without '=' the value is empty, e.g. "NAME"
         * gives [NAME, ""].
         */
        val meta = line.removePrefix("# OVPN_ACCESS_SERVER_")
        val equals = meta.indexOf('=')
        /**
         * Splits at the first '=', so "A=b=c" gives [A, b=c].
         */
        return if (equals < 0) Vector(listOf(meta, "")) else Vector(listOf(meta.substring(0, equals), meta.substring(equals + 1)))
    }

    /**
     * Splits a line into the option and its arguments at whitespace; double or single quotes keep
     * an argument together, a backslash escapes the next character, and '#' or ';' outside quotes
     * starts a comment.
     */
    fun parseLine(line: String): Vector<String> {
        val args = Vector<String>()
        val current = StringBuilder()
        var inArgument = false
        var quote: Char? = null
        var i = 0
        while (i < line.length) {
            val c = line[i]
            when {
                // A backslash escapes outside single quotes, and only when a character follows it.
                // A trailing backslash falls through to the else branch and is kept as a plain
                // character.
                c == '\\' && quote != '\'' && i + 1 < line.length -> {
                    current.append(line[i + 1])
                    inArgument = true
                    // Skips the escaped character here; the loop's own i++ then moves past it.
                    i++
                }
                // Inside quotes everything except the matching quote is literal, including
                // whitespace, '#', ';' and the other quote kind.
                quote != null -> if (c == quote) quote = null else current.append(c)
                c == '"' || c == '\'' -> {
                    quote = c
                    // inArgument is set even for empty quotes, so "" yields one empty argument.
                    inArgument = true
                }
                // A run of whitespace ends an argument only once; the following spaces find
                // inArgument false.
                c.isWhitespace() -> if (inArgument) {
                    args.add(current.toString())
                    current.setLength(0)
                    inArgument = false
                }
                (c == '#' || c == ';') && !inArgument -> break
                else -> {
                    // '#' or ';' in the middle of a token, as in "a#b", stays part of it; only at
                    // a token start does it end the line.
                    current.append(c)
                    inArgument = true
                }
            }
            i++
        }
        // Reaching the end of the line inside quotes is an error rather than a silently cut
        // argument.
        if (quote != null) throw ConfigParseError("No closing quote in: $line")
        // Flushes the last argument, which no whitespace follows. For example, remote "my host"
        // 1194 gives [remote, my host, 1194].
        if (inArgument) args.add(current.toString())
        return args
    }

    /**
     * An inline block `<name>` ... `</name>` becomes the option name with the block's text as its
     * one argument.
     */
    @Throws(IOException::class, ConfigParseError::class)
    fun readInlineBlock(args: Vector<String>, reader: BufferedReader) {
        // An empty line has no option and no block to read.
        val first = args.firstOrNull() ?: return
        // Only an opening tag such as "<ca>" starts a block; closing tags and ordinary options
        // return unchanged.
        if (!(first.startsWith("<") && first.endsWith(">")) || first.startsWith("</")) return
        val name = first.substring(1, first.length - 1)
        val end = "</$name>"
        val content = StringBuilder()
        while (true) {
            // Reads until a line that equals the closing tag once trimmed; running out of input
            // first is an error.
            val line = reader.readLine() ?: throw ConfigParseError("No closing tag $end")
            if (line.trim() == end) break
            // Each block line keeps its text and gains a '\n', so the content ends with a newline.
            content.append(line).append('\n')
        }
        // The tag vector is changed in place, so the caller's vector becomes [name, content].
        args.clear()
        args.add(name)
        args.add(content.toString())
    }

    /** The `remote host port` options, each with the `http-proxy` or `socks-proxy` given. */
    fun buildConnections(options: Map<String, Vector<Vector<String>>>): Connections {
        // The last http-proxy wins, and socks-proxy is used only when no http-proxy is given.
        val proxy = options["http-proxy"]?.lastOrNull()?.let { it to ProxyServer.Type.HTTP }
            ?: options["socks-proxy"]?.lastOrNull()?.let { it to ProxyServer.Type.SOCKS }
        // A remote without its own port takes the second argument of the last port option, or 1194
        // when there is none.
        val defaultPort = options["port"]?.lastOrNull()?.getOrNull(1) ?: "1194"
        val servers = options["remote"].orEmpty().mapNotNull { remote ->
            val host = remote.getOrNull(1) ?: return@mapNotNull null
            // auto is true when any argument of the proxy option, including the option name,
            // equals "auto".
            ProxyServer(
                host = host,
                port = remote.getOrNull(2) ?: defaultPort,
                proxyHost = proxy?.first?.getOrNull(1),
                proxyPort = proxy?.first?.getOrNull(2),
                type = proxy?.second ?: ProxyServer.Type.NONE,
                auto = proxy?.first?.contains("auto") == true,
            )
        }
        // With no usable remotes, both fields are null rather than an empty array.
        return if (servers.isEmpty()) Connections(null, null) else Connections(servers.first(), servers.toTypedArray())
    }
}
