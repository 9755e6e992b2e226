/*
 * Builds a one-shot weekly usage summary for the current locale week. It first makes a skeleton
 * with one entry per weekday. Traffic for the skeleton's range, mapped by ShortcutUiMapper, and
 * the current connection, turned into usage by WeeklyUsageMapper, are then zipped and merged by
 * UsageMerger. UsageMerger sums matching days, caps totals and lays the result over the skeleton
 * with today flagged.
 */
package app.connection

import app.model.AppUsageEntry
import app.model.ConnectionState2
import app.model.MetricsState
import app.model.VpnState
import app.support.getSupportedLocale
import app.usecase.MaybeUseCase
import app.vpn.MainViewModel
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import app.api.model.toStatus
import io.reactivex.Maybe

class WeeklyUsageFlow(private val shortcutService: MainViewModel) : MaybeUseCase<MetricsState>() {
    override fun createMaybe(): Maybe<MetricsState> {
        // The instant and the last status are read once, when createMaybe runs, not on each
        // subscription.
        val now = Instant.now()
        val nowZone = LocalDateTime.ofInstant(now, ZoneId.systemDefault())
        val weekFields = WeekFields.of(getSupportedLocale())
        val dayOfWeek = weekFields.dayOfWeek()
        // Предзаполняем дни текущей недели, чтобы в результате были все дни.
        val weeklySkeleton = buildList {
            // The localized day-of-week field spans 1 to 7 from the locale's first day, giving
            // seven entries in week order.
            for (day in dayOfWeek.range().minimum..dayOfWeek.range().maximum) {
                val weekDay = nowZone.with(dayOfWeek, day)
                // Truncating an Instant works in UTC, so the keys are UTC midnights; todayEpochSec
                // follows the same rule, so the keys match.
                val dayStartEpoch = weekDay.atZone(ZoneId.systemDefault())
                    .toInstant()
                    .truncatedTo(ChronoUnit.DAYS)
                    .epochSecond
                add(AppUsageEntry(
                    day = dayStartEpoch,
                    label = weekDay.dayOfWeek.getDisplayName(TextStyle.SHORT, getSupportedLocale()),
                ))
            }
        }

        // Мёрджим два источника: трафик за неделю и время текущего подключения.
        // Если оба Loaded — суммируем ежедневные entries, затем раскладываем их по дням skeleton.
        val todayEpochSec = now.truncatedTo(ChronoUnit.DAYS).epochSecond
        val nodeUsageFlow = shortcutService.observeTraffic(
            weeklySkeleton.first().day,
            weeklySkeleton.last().day,
            todayEpochSec,
        ).map(ShortcutUiMapper()::invoke)
            .defaultIfEmpty(MetricsState.Loading)

        val current = shortcutService.getLastStatus()
        val status = Triple(current.first, current.second, current.third.toStatus())
        // A missing id or host, or a state that is not live, yields Inactive without a node
        // lookup.
        val connectionState: Maybe<VpnState> = if (
            current.first.isEmpty() ||
            current.second.isEmpty() ||
            status.third == ConnectionState2.Initial ||
            status.third == ConnectionState2.Disconnected
        ) {
            Maybe.just(VpnState.Inactive)
        } else {
            shortcutService.fetchNodeInfo(current.second)
                .map(SettingFilterMapper(status, shortcutService)::invoke)
                .defaultIfEmpty(VpnState.Inactive)
        }
        val appUsageFlow = connectionState.map(WeeklyUsageMapper(now)::invoke).defaultIfEmpty(MetricsState.Loading)
        // Traffic arrives as UsageMerger's appUsage and connection usage as its shortcutUsage;
        // with Loading defaults on both sides, zip gets two values unless a source errors.
        return Maybe.zip(nodeUsageFlow, appUsageFlow, UsageMerger(weeklySkeleton, todayEpochSec)::invoke).defaultIfEmpty(MetricsState.Loading)
    }

    private class UsageMerger(
        private val thisWeek: List<AppUsageEntry>,
        private val todayEpochSecond: Long,
    ) : (MetricsState, MetricsState) -> MetricsState {
        override fun invoke(appUsage: MetricsState, shortcutUsage: MetricsState): MetricsState {
            // Example: 50000 s on the same day from each side sums to 90000 and is capped at
            // 86400; today caps at 86400, thisWeek at 604800, and the other fields come from
            // appUsage.
            val effectiveUsage = when {
                appUsage is MetricsState.Loaded && shortcutUsage is MetricsState.Loaded -> {
                    // Суммируем дни с одинаковой датой, не больше суток на день.
                    val combinedDays = (appUsage.days + shortcutUsage.days)
                        .groupBy { it.day }
                        .map { (day, entries) ->
                            val first = entries.first()
                            if (entries.size == 1) {
                                first
                            } else {
                                val total = entries.sumOf { it.duration }.coerceAtMost(24L * 60 * 60)
                                first.copy(duration = total)
                            }
                        }
                    appUsage.copy(
                        today = (appUsage.today + shortcutUsage.today).coerceAtMost(24L * 60 * 60),
                        thisWeek = (appUsage.thisWeek + shortcutUsage.thisWeek).coerceAtMost(7L * 24 * 60 * 60),
                        days = combinedDays,
                        achievement24Unlocked = appUsage.achievement24Unlocked || shortcutUsage.achievement24Unlocked,
                    )
                }
                // If only one side is Loaded it is used alone; two Loading sides give Loading.
                shortcutUsage == MetricsState.Loading -> appUsage
                else -> if (appUsage == MetricsState.Loading) shortcutUsage else MetricsState.Loading
            }
            return if (effectiveUsage == MetricsState.Loading) {
                effectiveUsage
            } else {
                // A state that is neither Loading nor Loaded throws NoWhenBranchMatchedException
                // here.
                val usage = effectiveUsage as? MetricsState.Loaded ?: throw NoWhenBranchMatchedException()
                // The result holds exactly the skeleton days: merged days outside this week are
                // dropped, and days without data keep the skeleton's duration.
                val fixedWeek = thisWeek.map { entry ->
                    val duration = usage.days.firstOrNull { it.day == entry.day }?.duration ?: entry.duration
                    entry.copy(duration = duration, isToday = entry.day == todayEpochSecond)
                }
                usage.copy(days = fixedWeek)
            }
        }
    }
}
