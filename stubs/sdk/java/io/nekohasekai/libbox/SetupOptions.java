// Stand-in for the sing-box libbox Go library (gomobile bindings), which no registry serves:
// the paths Libbox.setup works in.
package io.nekohasekai.libbox;

public class SetupOptions {
    public String basePath;
    public String workingPath;
    public String tempPath;
    public boolean fixAndroidStack;
}
