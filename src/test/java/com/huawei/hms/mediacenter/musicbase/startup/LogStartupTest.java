/*
 * Starts LogStartup in debug mode with temporary dev and release folders, logs one line through
 * LogManager, and runs the log thread's looper so the queued write happens. It then checks that
 * the run log under the dev folder holds both that line and the startup's own initialization line.
 */
package com.huawei.hms.mediacenter.musicbase.startup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import app.log.LogThread;
import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LogStartupTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void debugStartupWritesLogLinesToTheRunLogUnderTheDevPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Environment.subscribeApplication(app);
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        File dev = tmp.newFolder("dev");
        File release = tmp.newFolder("release");

        // The third argument is true, and the log is expected under the dev path, not the release
        // one.
        LogStartup.getInstance().startup(dev.getPath(), release.getPath(), true);
        LogManager.info("LogStartupTest", "a line for the file");
        // Idling LogThread's looper runs the queued writes before the file is read.
        shadowOf(LogThread.thread.getLooper()).idle();

        // Expected at run_log/runTime_1.0.log inside the dev folder.
        File runLog = new File(dev, "run_log/runTime_1.0.log");
        assertTrue(runLog + " missing", runLog.isFile());
        String text = new String(Files.readAllBytes(runLog.toPath()), StandardCharsets.UTF_8);
        // Lines take the form "I/<tag>: <message>".
        assertTrue(text, text.contains("I/LogStartupTest: a line for the file"));
        assertTrue(text, text.contains("I/LogStartup: Initialized appver:"));
    }
}
