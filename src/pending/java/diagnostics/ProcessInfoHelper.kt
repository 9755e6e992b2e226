package diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import model.CrashReport.Session.Event.Application.ProcessDetails
import model.ProcessDetailsValue.Builder

object ProcessInfoHelper {
    /**
     * Создает ProcessInfo с заданным именем процесса и PID.
     * Важность 0, процесс не считается процессом по умолчанию.
     */
    fun createProcessInfo(processName: String, pid: Int = 0): ProcessDetails {
        // Used for processes that are not in the running list, so importance is always 0 and the
        // process is never marked as the default one.
        return buildProcessInfo(
            processName = processName,
            pid = pid,
            importance = 0,
            isDefault = false
        )
    }

    /**
     * Получает список всех процессов с тем же UID (приложением), что и текущий процесс.
     * Если ActivityManager недоступен — возвращает пустой список.
     */
    fun getSameUidProcesses(context: Context): List<ProcessDetails> {
        // Only processes sharing this UID belong to the same app, and the filter below relies on
        // that.
        val myUid = context.applicationInfo.uid
        val mainProcessName = context.applicationInfo.processName

        // A safe cast lets a missing or unexpected service yield an empty list instead of
        // throwing.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // runningAppProcesses may return null or contain null entries; both are reduced to an
        // empty or filtered list.
        return activityManager?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == myUid }
            .map {
                // A process counts as the default one only when its name equals the application's
                // main process name.
                buildProcessInfo(
                    processName = it.processName,
                    pid = it.pid,
                    importance = it.importance,
                    isDefault = it.processName == mainProcessName
                )
            }
    }

    /**
     * Получает информацию о текущем процессе.
     * Если не удалось найти в списке — создаёт "виртуальный" ProcessInfo.
     */
    fun getCurrentProcessInfo(context: Context): ProcessDetails {
        // The PID is compared against the running list; if no entry matches, a fallback entry is
        // built from the platform name APIs below.
        val currentPid = Process.myPid()

        // Returns early with the full entry, which keeps its real importance and default flag.
        getSameUidProcesses(context).firstOrNull { it.pid == currentPid }?.let {
            return it
        }

        // Fallback: процесс не найден в списке, имя берётся из API платформы
        val processName = when {
            // On API 33 and above the name comes from Process, on API 28 to 32 from Application;
            // below 28 it is empty.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }

        // The fallback keeps the real PID, even when the name is empty.
        return createProcessInfo(processName, currentPid)
    }

    /**
     * Собирает ProcessInfo через Builder.
     */
    private fun buildProcessInfo(
        processName: String,
        pid: Int,
        importance: Int,
        isDefault: Boolean
    ): ProcessDetails = Builder()
        .withProcessName(processName)
        .withPid(pid)
        .withImportance(importance)
        .withDefaultProcess(isDefault)
        .build()
}
