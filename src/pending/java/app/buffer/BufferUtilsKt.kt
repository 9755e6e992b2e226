/*
 * Byte-level helpers that walk a buffer's segments, which are linked through next and wrap back to
 * the head. They compare bytes across segment boundaries, read a line whose newline index is
 * already known, and match buffered bytes against an Options trie.
 */
package app.buffer

import stream.BufferedSource
import stream.Options
import stream.Segment

public val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(charset = Charsets.UTF_8)

/**
 * Compares bytes[1] up to bytesLimit - 1 with the data starting at segmentPos. On reaching a
 * segment's limit it moves to next and continues from that segment's pos. It returns false at the
 * first mismatch, and it expects enough following segments to exist.
 */
public fun rangeEquals(segment: Segment, segmentPos: Int, bytes: ByteArray, bytesLimit: Int): Boolean {
  var segment = segment
  var segmentPos = segmentPos
  var limit = segment.limit
  var data = segment.data

  for (i in 1..<bytesLimit) {
    if (segmentPos == limit) {
      segment = segment.next!!
      data = segment.data
      segmentPos = segment.pos
      limit = segment.limit
    }

    if (data[segmentPos] != bytes[i]) return false
    segmentPos++
  }
  return true
}

/**
 * newline is the index of the '\n'. For "ab\r\n", newline is 3: the code reads "ab" and skips 2
 * bytes. For "ab\n", newline is 2: it reads "ab" and skips 1 byte.
 */
public fun BufferedSource.readUtf8Line(newline: Long): String {
  if (newline > 0 && this.getByte(newline - 1) == '\r'.code.toByte()) {
    val result = this.readUtf8(newline - 1L)
    this.skip(2L)
    return result
  } else {
    val result = this.readUtf8(newline)
    this.skip(1L)
    return result
  }
}

/**
 * Each trie node starts with a prefixCount and an outcome index, with -1 meaning none. A negative
 * count means that many bytes must match in sequence. A positive count lists the choice bytes
 * followed by their next steps. A step of 0 or more is the chosen option's index; a negative step
 * is the negated offset of the next node. The result is the last outcome passed, -1 if there is
 * none, or -2 when the data runs out and selectTruncated is set.
 */
public fun BufferedSource.selectPrefix(options: Options, selectTruncated: Boolean): Int {
  var head = this.head
  if (head == null) return if (selectTruncated) -2 else -1

  val trie = options.trie

  var headEnd: Segment? = head!!
  var headPos: Int = headEnd.pos
  var headLimit: Int = headEnd.limit

  var node = 0
  var nextStep = 0
  var bufferedHit = -1
  outer@ while (true) {
    val prefixCount = trie[node++]
    val outcomeHit = trie[node++]
    if (outcomeHit != -1) {
      bufferedHit = outcomeHit
    }

    // Consume prefixCount bytes from the buffer.
    if (headEnd == null) {
      break // We've exhausted the buffer.
    }

    if (prefixCount < 0) {
      // Search a range of bytes.
      val rangeLimit = node + prefixCount * -1
      while (true) {
        val byteB = headEnd!!.data[headPos++].toInt() and 0xff
        if (byteB != trie[node++]) return bufferedHit
        val scanComplete = node == rangeLimit

        if (headPos == headLimit) {
          headEnd = headEnd!!.next
          headPos = headEnd!!.pos
          headLimit = headEnd!!.limit
          if (headEnd === head) {
            if (!scanComplete) break@outer // The buffer ran out before the scan completed.
            headEnd = null // Wrapped around to the head: no more segments.
          }
        }

        if (scanComplete) {
          nextStep = trie[node]
          break
        }
      }
    } else {
      // Search a single byte.
      val b0 = headEnd!!.data[headPos++].toInt() and 0xff
      val selectChoiceCount = prefixCount
      var scanByteCount = 0
      while (true) {
        // No choice matched this byte, so the best outcome found so far is returned.
        if (scanByteCount == selectChoiceCount) return bufferedHit
        if (b0 == trie[node + scanByteCount]) {
          // For example, with choices [0x61, 0x62] and steps [3, -10], the byte 0x62 continues at
          // node 10, while 0x61 returns option 3.
          nextStep = trie[node + scanByteCount + selectChoiceCount]
          break
        }
        scanByteCount++
      }

      if (headPos == headLimit) {
        headEnd = headEnd!!.next
        headPos = headEnd!!.pos
        headLimit = headEnd!!.limit
        if (headEnd === head) {
          headEnd = null // Wrapped around to the head: no more segments.
        }
      }
    }

    if (nextStep >= 0) return nextStep
    node = -nextStep
  }

  // Reached only when the buffer ran out mid-trie, which signals that more bytes could still
  // change the match.
  if (selectTruncated) return -2

  return bufferedHit
}
