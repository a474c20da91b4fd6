/*
 * A checked exception for failed command execution. Each constructor passes its message and cause
 * straight to Exception.
 */
package com.huawei.hms.common.system;

/**
 * Command execution exception classes.
 *
 */
public class COMException extends Exception {
    public static final long serialVersionUID = 1L;

    public COMException() {
        super();
    }

    public COMException(String message) {
        super(message);
    }

    public COMException(Throwable throwable) {
        super(throwable);
    }

    public COMException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
