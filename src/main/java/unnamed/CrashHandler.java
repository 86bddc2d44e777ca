/*
 * Installs itself as the process-wide uncaught exception handler and, when a thread dies, gathers
 * app, build, storage and memory details, the extras map and the full cause chain into the shared
 * properties object, then ends the process. getInstance returns one lazily created instance, and
 * init must run first to capture the previous default handler and the application context. On a
 * crash, uncaughtException calls collectDeviceInfo, then formatExtras, then builds the stack trace
 * text. Only when DebugLog is enabled does it call saveReport, which writes the properties to a
 * file through writeProperties. Crashlytics gets the exception only when DebugLog is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Crash handler
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Log tag used by every log call in this class.
     */
    private static final String TAG = Strings.get("");

    /**
     * report log file folder name
     */
    private static String logDirName = Strings.get("");

    /**
     * Keys under which the collected values are stored in properties, each resolved through
     * Strings.get when the class loads.
     */
    private static final String versionNameKey = Strings.get("");
    private static final String versionCodeKey = Strings.get("");
    private static final String packageNameKey = Strings.get("");

    private static final String filesDirKey = Strings.get("");

    private static final String modelKey = Strings.get("");
    private static final String osVersionKey = Strings.get("");

    private static final String boardKey = Strings.get("");

    private static final String brandKey = Strings.get("");

    private static final String deviceKey = Strings.get("");

    private static final String displayKey = Strings.get("");

    private static final String fingerprintKey = Strings.get("");

    private static final String hostKey = Strings.get("");

    private static final String buildIdKey = Strings.get("");

    private static final String modelNameKey = Strings.get("");

    private static final String productKey = Strings.get("");

    private static final String tagsKey = Strings.get("");

    private static final String timeKey = Strings.get("");

    private static final String typeKey = Strings.get("");

    private static final String userKey = Strings.get("");

    private static final String totalStorageKey = Strings.get("");
    private static final String availableStorageKey = Strings.get("");

    /**
     * Key for application extra properties
     */
    private static final String customDataKey = Strings.get("");

    /**
     * Key for stack trace
     */
    private static final String stackTraceKey = Strings.get("");


    private static final String densityKey = Strings.get("");
    private static final String maxMemoryKey = Strings.get("");

    /**
     * Key for application signature
     */
    private static final String appSignatureKey = Strings.get("");

    /**
     * Key for device info.
     */
    private static final String deviceInfoKey = Strings.get("");

    /**
     * saveReport adds fileNamePrefix to the report file name only when properties holds a value
     * under fileFlagKey.
     */
    private static String fileFlagKey = Strings.get("");
    private static String fileNamePrefix = Strings.get("");
    private static String fileNameSuffix = Strings.get("");

    /**
     * Collection of device info
     */
    private Properties properties = new Properties();

    /**
     * Application extra properties
     */
    private Map<String, String> extras = new HashMap<>();

    /**
     * application context
     */
    private Context appContext;

    /**
     * report file dir
     */
    private String reportDir = null;

    /**
     * The handler that was the process default before init. It is reinstalled at the start of
     * uncaughtException, so any later uncaught exception goes to it instead of this class.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Created on the first getInstance call under the class lock and reused after that.
     */
    private static CrashHandler instance;

    /**
     * Convert custom properties to string format
     */
    private String formatExtras() {
        // Each entry becomes key, a separator from Strings.get, value and a newline. Order follows
        // HashMap iteration, not insertion order, and an empty map gives an empty string.
        StringBuilder buffer = new StringBuilder();
        for (String key : extras.keySet()) {
            String value = extras.get(key);
            buffer.append(key);
            buffer.append(Strings.get(""));
            buffer.append(value);
            buffer.append("\n");
        }

        return buffer.toString();
    }

    /**
     * Write properties into output
     *
     * @param out output
     */
    private synchronized void writeProperties(
            OutputStream out, Properties properties)
            throws IOException {
        if (properties == null) {
            return;
        }

        // The line separator comes from a system property lookup and falls back to "\n" when that
        // property is absent.
        String lineSeparator = System.getProperty(Strings.get(""));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }

        // A single buffer is reused for every entry and cleared by setLength(0) after each write.
        StringBuilder buffer = new StringBuilder(200);
        // The writer is flushed but not closed here, so the caller still owns and must close out.
        // Without the flush at the end, buffered text could be lost when out is closed.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(out);
        // The header line is a Strings.get text followed by the current date and the separator,
        // written before the key=value lines.
        outputStreamWriter.write(Strings.get(""));
        outputStreamWriter.write(new Date().toString());
        outputStreamWriter.write(lineSeparator);
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            buffer.append(entry.getKey().toString());
            buffer.append('=');
            buffer.append(entry.getValue().toString());
            buffer.append(lineSeparator);

            outputStreamWriter.write(buffer.toString());
            buffer.setLength(0);
        }
        outputStreamWriter.flush();
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    private String saveReport() {
        try {
            Log.d(TAG, Strings.get(""));

            long timestamp = System.currentTimeMillis();
            // When this is non-null, fileNamePrefix goes into the file name.
            String flag = properties.getProperty(fileFlagKey);
            // The directory path is built and created only on the first call, then cached in
            // reportDir for later calls.
            if (null == reportDir) {
                reportDir = appContext.getExternalCacheDir() + File.separator + logDirName + File.separator;
                File reportDirFile = new File(reportDir);
                if (!reportDirFile.exists()) {
                    reportDirFile.mkdirs();
                }
            }
            // The name is the directory, the optional prefix, a Strings.get part, the millisecond
            // timestamp and fileNameSuffix. For example, timestamp 12345 with no flag gives
            // reportDir, the Strings.get part, then "12345" and the suffix.
            String reportFileName = reportDir + (flag != null ? fileNamePrefix : "")
                    + Strings.get("") + timestamp + fileNameSuffix;
            File reportFile = new File(reportFileName);
            // Opened in append mode, so if a file with this name already exists, the new report
            // goes after its content.
            FileOutputStream reportStream = new FileOutputStream(reportFile, true);

            Log.i(TAG, reportFileName);



            // Every match of the Strings.get pattern, a regular expression, is replaced with a
            // newline before writing. A missing stack trace property would throw here, and the
            // catch would make the method return null.
            String stackTrace = properties.getProperty(stackTraceKey);
            stackTrace = stackTrace.replaceAll(Strings.get(""), "\n");
            properties.setProperty(stackTraceKey, stackTrace);


            writeProperties(reportStream, properties);
            reportStream.flush();
            reportStream.close();

            return reportFileName;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Fills properties with package, build, storage, signature, device, directory, density and
     * memory values. Any exception stops the remaining puts and is logged, so keys put before the
     * failure keep their values.
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            if (packageInfo != null) {
                // A null versionName is replaced by a Strings.get fallback, because Properties
                // rejects null values.
                String versionName = packageInfo.versionName == null ? Strings.get("")
                        : packageInfo.versionName;
                String versionCode = "" + packageInfo.versionCode;

                properties.put(versionNameKey, versionName);
                properties.put(versionCodeKey, versionCode);

            } else {
                properties.put(packageNameKey, Strings.get(""));
            }
            properties.put(packageNameKey, context.getPackageName());

            properties.put(modelKey, Build.MODEL);
            properties.put(osVersionKey, Build.VERSION.RELEASE);

            properties.put(boardKey, Build.BOARD);

            properties.put(brandKey, Build.BRAND);

            properties.put(deviceKey, Build.DEVICE);

            properties.put(displayKey, Build.DISPLAY);

            properties.put(fingerprintKey, Build.FINGERPRINT);

            properties.put(hostKey, Build.HOST);

            properties.put(buildIdKey, Build.ID);

            properties.put(modelNameKey, Build.MODEL);

            properties.put(productKey, Build.PRODUCT);

            properties.put(tagsKey, Build.TAGS);

            properties.put(timeKey, "" + Build.TIME);

            properties.put(typeKey, Build.TYPE);

            properties.put(userKey, Build.USER);

            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Both factors are longs, so the product does not overflow int. For example, 1,000,000
            // blocks of 4096 bytes gives 4,096,000,000 bytes.
            long blockSize = stat.getBlockSize();
            long blockCount = stat.getBlockCount();
            properties.put(totalStorageKey, "" + blockCount * blockSize);

            //get available space
            path = Environment.getDataDirectory();
            stat = new StatFs(path.getPath());
            blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            properties.put(availableStorageKey, "" + availableBlocks * blockSize);

            properties.put(appSignatureKey, AppInfo.getAppSignature(context, context.getPackageName()));

            properties.put(deviceInfoKey, DeviceUtils.getDeviceInfo(context));

            properties.put(filesDirKey, context.getFilesDir().getAbsolutePath());

            properties.put(densityKey, String.valueOf(context.getResources().getDisplayMetrics().density));

            // Integer division drops any part of a MiB. For example, 200,000,000 bytes gives
            // 195,312 after the first division and 190 after the second, and the value stored is
            // "190" plus a Strings.get suffix.
            long mb = 1024 * 1024;
            long maxMemory = Runtime.getRuntime().maxMemory() / 1024 / 1024 * mb;
            properties.put(maxMemoryKey, String.valueOf((int) (maxMemory / mb)) + Strings.get(""));

        } catch (Exception error) {
            Log.e(TAG, Strings.get(""), error);
        }
    }


    /**
     * The old default must be read before setDefaultUncaughtExceptionHandler replaces it. Keeping
     * the application context means the handler holds no Activity.
     */
    public final void init(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        DebugLog.log(TAG, Strings.get(""));
        try {
            if (defaultHandler != null) {
                Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
            }

            // A null throwable is replaced by a new Exception so the getMessage and
            // printStackTrace calls below have an object to work on.
            Throwable cause = throwable == null ? new Exception(Strings.get("")) : throwable;
            // Any Error thrown by Crashlytics is swallowed so that collection and the process exit
            // still run.
            if (!DebugLog.isEnabled()) {
                try {
                    Crashlytics.logException(cause);

                } catch (Error ignored) {
                }
            }

            collectDeviceInfo(appContext);
            properties.put(customDataKey, formatExtras());

            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // A null message is written as the text "null", because Writer.append treats a null
            // sequence that way.
            printWriter.append(cause.getMessage());

            // printStackTrace already prints the "Caused by" chain, so each cause's trace appears
            // again. For A caused by B, the output is A's trace including B, then B's trace alone.
            do {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            } while (cause != null);

            String stacktrace = stringWriter.toString();

            properties.put(stackTraceKey, stacktrace);
            printWriter.close();


            // The report file is written only in debug mode, and its path, or null on failure, is
            // logged.
            if (DebugLog.isEnabled()) {
                String logFileString = saveReport();
                Log.i(TAG, logFileString);
            }
        } catch (Exception ignored) {
        }

        // Logs the app label with the crash message. Whatever happens, the finally block always
        // ends the process.
        try {
            CharSequence applicationName;
            ApplicationInfo applicationInfo =
                    appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 0);
            applicationName = applicationInfo.loadLabel(appContext.getPackageManager());
            Log.e(TAG, applicationName + Strings.get("") + throwable.getMessage(), throwable);

        } catch (PackageManager.NameNotFoundException ex) {
            Log.e(TAG, Strings.get(""), ex);
        } finally {
            try {
                // Waits 3000 ms, giving other threads time to run before the process is killed.
                Thread.sleep(3000);
            } catch (InterruptedException ex) {
                Log.e(TAG, Strings.get(""), ex);
            }
            Log.i(TAG, Strings.get("") + Process.myPid());
            Process.killProcess(Process.myPid());
            // Runs only if killProcess returns, and ends the VM with status 10.
            System.exit(10);

        }
    }
}
