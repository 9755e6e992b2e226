/*
 * Supplies three stateless callbacks from one class: parsing a JSON object into a ThreadReport,
 * computing a horizontal chart scale from bounds, and mapping a Cursor to whether it has rows. The
 * class keeps no fields, so each method depends only on its arguments and any instance can serve
 * any role. The companion's named instances only mark the intended use.
 */
package app.bridge

import android.database.Cursor
import android.graphics.RectF
import android.util.JsonReader
import chart.ChartScaleProvider
import chart.HorizontalDimensions
import chart.RenderContext
import chart.ScalableDimensions
import model.ThreadReport
import reports.ReportJsonTransform
import java.util.ArrayList
import java.util.Collections
import java.util.Objects

class CompositeAdapter :
    EventStore.Function<Any?, Any?>,
    ReportJsonTransform.ObjectParser<Any?>,
    ChartScaleProvider {

    /**
     * Reads one JSON object. Keys other than name, importance and frames are skipped, so extra
     * fields do no harm, and the keys may come in any order.
     */
    override fun readJsonObject(reader: JsonReader): Any? {
        val builder = ThreadReport.Builder()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "name" -> {
                    val name = reader.nextString()
                    Objects.requireNonNull(name, "Null name")
                    builder.name = name
                }
                "importance" -> builder.importance = reader.nextInt()
                "frames" -> {
                    // Each array element is handed to parseFrame, which must consume exactly one
                    // value or the loop and endArray fall out of step.
                    val parsedFrames = ArrayList<Any?>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        parsedFrames.add(ReportJsonTransform.parseFrame(reader))
                    }
                    reader.endArray()
                    val frames = Collections.unmodifiableList(parsedFrames)
                    Objects.requireNonNull(frames, "Null frames")
                    builder.frames = frames
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.build()
    }

    override fun computeScale(
        context: RenderContext,
        dimensions: HorizontalDimensions,
        bounds: RectF
    ): Float {
        val scalableDimensions = dimensions as ScalableDimensions
        val scalableUnit = scalableDimensions.scaleFor(context)
        // A zero unit would divide by zero and give an infinite or NaN scale, so 1 is used
        // instead. Otherwise, for example, width 300, fixedSize 60 and unit 4 give (300 - 60) / 4
        // = 60.
        return if (scalableUnit == 0f) {
            1f
        } else {
            (bounds.width() - scalableDimensions.fixedSize) / scalableUnit
        }
    }

    override fun apply(input: Any?): Any? {
        val cursor = input as Cursor
        // Yields a Boolean: false for an empty result set and true for one or more rows.
        return cursor.count > 0
    }

    companion object {
        // Shared instances, one per callback role.
        @JvmField
        val FRAME_PARSER = CompositeAdapter()

        @JvmField
        val SCALE_CALCULATOR = CompositeAdapter()

        @JvmField
        val HAS_ROWS_MAPPER = CompositeAdapter()
    }
}
