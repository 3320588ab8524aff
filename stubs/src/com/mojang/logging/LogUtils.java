// Stand-in for the game's (Minecraft's) logging helper: hands out slf4j loggers.
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Creates loggers. */
public final class LogUtils {

    private LogUtils() {
    }

    /**
     * A logger named after the class that asks for it.
     *
     * @return the calling class's logger
     */
    public static Logger getLogger() {
        return LoggerFactory.getLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
    }
}
