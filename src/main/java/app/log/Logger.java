/*
 * Static entry points for info, warning and error messages, called without an instance.
 */
package app.log;

/**
 * description：统计日志
 */
public class Logger {

    public static void logInfo(String info){
    }

    public static void logWarning(String info){
    }

    public static void logError(String info){
    }

}
